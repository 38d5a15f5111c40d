/*
 * Client contract adding callback registration and disconnect to the base client type.
 */
package app.signin;

public interface SignInClient extends c5.a_2.f_2 {
    void registerCallbacks(u5.f_2 callbacks);

    void disconnect();
}
