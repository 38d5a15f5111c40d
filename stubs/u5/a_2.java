// Stand-in for the sign-in SDK (shrunk name u5.a_2): the sign-in client. It keeps its callbacks
// and connects to no service.
package u5;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import app.signin.SignInClient;

public class a_2 implements SignInClient {
    private f_2 callbacks;

    /**
     * Every argument is ignored and no connection is made, while the real client keeps its
     * settings and options to reach the service.
     */
    public a_2(Context context, Looper looper, boolean requiresSignIn, e5.d_2 settings, Bundle signInOptions, c5.f_2.a_2 connectionCallbacks, c5.f_2.b_2 failedListener) {
    }

    /** The options Bundle of the settings: their account name under "accountName". */
    public static Bundle k0(e5.d_2 settings) {
        Bundle bundle = new Bundle();
        if (settings != null) bundle.putString("accountName", settings.a());
        return bundle;
    }

    @Override
    public void registerCallbacks(f_2 callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void disconnect() {
        callbacks = null;
    }
}
