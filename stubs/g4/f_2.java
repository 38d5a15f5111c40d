// Stand-in for the ad SDK (shrunk name g4.f_2): an ad request and its builder f_2.a_2.
package g4;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class f_2 {
    private final Map<Class<?>, Bundle> networkExtras;

    private f_2(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    public static class a_2 {
        private final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();

        public a_2 b(Class<?> adapter, Bundle extras) {
            networkExtras.put(adapter, extras);
            return this;
        }

        public f_2 c() {
            return new f_2(new LinkedHashMap<>(networkExtras));
        }
    }
}
