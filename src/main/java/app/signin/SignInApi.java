/*
 * Constants for two sign-in APIs, each built from a name, a client builder and its own key, plus
 * Scope constants for the profile and email scopes.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

public final class SignInApi {
    public static final c5.a_2.g_2<u5.a_2> CLIENT_KEY = new c5.a_2.g_2<>();
    public static final c5.a_2.g_2<u5.a_2> INTERNAL_CLIENT_KEY = new c5.a_2.g_2<>();
    public static final c5.a_2.a_3<u5.a_2, SignInOptions> CLIENT_BUILDER = new SignInClientBuilder();
    static final c5.a_2.a_3<u5.a_2, InternalOptions> INTERNAL_CLIENT_BUILDER = new InternalClientBuilder();
    public static final Scope PROFILE_SCOPE = new Scope("profile");
    public static final Scope EMAIL_SCOPE = new Scope("email");
    /**
     * Static fields initialize in textual order, so the builders and keys above must come first or
     * these would receive null.
     */
    public static final c5.a_2<SignInOptions> API = new c5.a_2<>("SignIn.API", CLIENT_BUILDER, CLIENT_KEY);
    public static final c5.a_2<InternalOptions> INTERNAL_API = new c5.a_2<>("SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, INTERNAL_CLIENT_KEY);
}
