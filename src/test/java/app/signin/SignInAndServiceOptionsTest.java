/*
 * Robolectric checks of three option types: the defaults of ServiceOptions' builder and the copy
 * made at build, the client that SignInApi.CLIENT_BUILDER makes for each options type, and
 * SignInOptions' equality, which holds whatever the field values.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import app.config.ServiceOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInAndServiceOptionsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void serviceOptionsHaveDefaultsAndCopyTheBuilderAtBuild() {
        ServiceOptions.Builder builder = new ServiceOptions.Builder();
        ServiceOptions defaults = builder.build();
        assertFalse(defaults.isEnabled());
        assertEquals(0, defaults.getRetryCount());
        assertNull(defaults.getListener());
        assertFalse(defaults.isPersistent());
        assertEquals(1, defaults.getParallelism());
        assertFalse(defaults.isVerbose());

        g4.w_2 listener = new g4.w_2() { };
        ServiceOptions built = builder.setEnabled(true).setRetryCount(3).setListener(listener).setPersistent(true).setParallelism(4).setVerbose(true).build();
        // The builder is changed after build, and built must keep its own values, so build copies
        // them instead of reading the builder later. The listener and the persistent flag are left
        // unchanged here, so only the other four fields test the copy.
        builder.setEnabled(false).setRetryCount(9).setParallelism(8).setVerbose(false);
        assertTrue(built.isEnabled());
        assertEquals(3, built.getRetryCount());
        assertSame(listener, built.getListener());
        assertTrue(built.isPersistent());
        assertEquals(4, built.getParallelism());
        assertTrue(built.isVerbose());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void clientBuilderBuildsASignInClientFromSignInOptionsOnly() {
        // With SignInOptions.DEFAULT_OPTIONS as the options argument, a returns a SignInClient.
        c5.a_2.f_2 client = SignInApi.CLIENT_BUILDER.a(context, Looper.getMainLooper(), new e5.d_2("user"), SignInOptions.DEFAULT_OPTIONS, null, null);
        assertTrue(client instanceof SignInClient);
        // Through the raw type, any options object compiles, so passing InternalOptions fails only
        // at run time, with ClassCastException.
        c5.a_2.a_3 builder = SignInApi.CLIENT_BUILDER;
        assertThrows(ClassCastException.class, () -> builder.a(context, Looper.getMainLooper(), null, new InternalOptions(), null, null));
    }

    @Test
    public void signInOptionsAreAllEqualWithOneHash() {
        // Options built from arbitrary values still equal DEFAULT_OPTIONS and share its hash, so
        // equals looks at no field. Only an object of another type, such as a String, is unequal.
        SignInOptions other = new SignInOptions(true, true, "server", true, "account", "hint", true, 1L, 2L);
        assertEquals(SignInOptions.DEFAULT_OPTIONS, other);
        assertEquals(SignInOptions.DEFAULT_OPTIONS.hashCode(), other.hashCode());
        assertFalse(other.equals("account"));
    }
}
