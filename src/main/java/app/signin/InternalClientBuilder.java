/*
 * Client builder paired with INTERNAL_API in SignInApi. Its factory method first casts the options
 * argument to InternalOptions, so any other options type raises ClassCastException.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

final class InternalClientBuilder extends c5.a_2.a_3 {
    InternalClientBuilder() {
    }

    @Override
    public final c5.a_2.f_2 a(Context context, Looper looper, e5.d_2 settings, Object options, c5.f_2.a_2 callbacks, c5.f_2.b_2 listener) {
        InternalOptions internalOptions = (InternalOptions) options;
        // Building this client always fails.
        throw null;
    }
}
