/*
 * Sign-in options whose fields are fixed whatever the constructor is given: the booleans are
 * false, and the strings and Longs are null. DEFAULT_OPTIONS is built once by the static
 * initializer with the same empty values. equals and hashCode pass only constants to the n_2
 * helpers, not fields.
 */
package app.signin;

import androidx.annotation.RecentlyNonNull;

import e5.n_2;

public final class SignInOptions implements c5.a_2.d_2 {
    @RecentlyNonNull
    public static final SignInOptions DEFAULT_OPTIONS;
    private final boolean forceCodeForRefreshToken = false;
    private final boolean serverAuthRequested = false;

    private final String serverClientId;
    private final boolean hidePopups = false;
    private final boolean forceAccountPicker = false;

    private final String accountName;

    private final String idTokenHint;
    private final Long sessionLifetime;
    private final Long sessionExpiry;

    static {
        DEFAULT_OPTIONS = new SignInOptions(false, false, null, false, null, null, false, null, null);
    }

    // The arguments are ignored; every field keeps its default value.
    SignInOptions(boolean forceCodeForRefreshToken, boolean serverAuthRequested, String serverClientId, boolean hidePopups, String accountName, String idTokenHint, boolean forceAccountPicker, Long sessionLifetime, Long sessionExpiry) {
        this.serverClientId = null;
        this.accountName = null;
        this.idTokenHint = null;
        this.sessionLifetime = null;
        this.sessionExpiry = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SignInOptions)) {
            return false;
        }
        // Every argument is null, so the result does not depend on either instance's fields.
        return n_2.a(null, null) && n_2.a(null, null) && n_2.a(null, null) && n_2.a(null, null) && n_2.a(null, null);
    }

    @Override
    public final int hashCode() {
        // Only constants are hashed, so the value does not depend on the instance.
        return n_2.b(false, false, null, false, false, null, null, null, null);
    }
}
