// Stand-in for the sign-in SDK (shrunk name c5.a_2): an API with its name, client builder and
// client key; its nested types are the client builder, the options and the client.
package c5;

import android.content.Context;
import android.os.Looper;

public final class a_2<O extends a_2.d_2> {
    private final String name;
    private final a_3<?, O> clientBuilder;
    private final g_2<?> clientKey;

    public <C extends f_2> a_2(String name, a_3<C, O> clientBuilder, g_2<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public abstract static class a_3<T extends f_2, O> {
        public abstract T a(Context context, Looper looper, e5.d_2 settings, O options, c5.f_2.a_2 callbacks, c5.f_2.b_2 listener);
    }

    public interface d_2 {
    }

    public interface f_2 {
    }

    public static final class g_2<C extends f_2> {
    }
}
