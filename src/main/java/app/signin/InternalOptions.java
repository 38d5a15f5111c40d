/*
 * Options type used by INTERNAL_API in SignInApi; it has no fields.
 */
package app.signin;

public final class InternalOptions implements c5.a_2.d_2 {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
