// Stand-in for the sign-in SDK (shrunk name e5.n_2): null-safe equality and hashing.
package e5;

import java.util.Arrays;

public final class n_2 {
    public static boolean a(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static int b(Object... values) {
        return Arrays.hashCode(values);
    }
}
