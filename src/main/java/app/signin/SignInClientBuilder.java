/*
 * Client builder for SignInApi.API. It casts the options to SignInOptions and builds a u5.a_2 from
 * the given arguments, passing the settings both as they are and through u5.a_2.k0.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

final class SignInClientBuilder extends c5.a_2.a_3 {
    SignInClientBuilder() {
    }

    @Override
    public final c5.a_2.f_2 a(Context context, Looper looper, e5.d_2 settings, Object options, c5.f_2.a_2 callbacks, c5.f_2.b_2 listener) {
        SignInOptions signInOptions = (SignInOptions) options;
        return new u5.a_2(context, looper, true, settings, u5.a_2.k0(settings), callbacks, listener);
    }
}
