// Stand-in for the ad SDK (shrunk name g4.p_2): the SDK's start and its request configuration.
package g4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.HashMap;
import java.util.Map;

public class p_2 {
    private static t_2 configuration;

    /** Reports the status of its one adapter on the main looper. */
    public static void a(Context context, l4.c_2 listener) {
        Map<String, l4.a_2> statuses = new HashMap<>();
        // One fixed Ready status with latency 0 is reported, while the real start reports each
        // adapter's actual state and latency.
        statuses.put(AdMobAdapter.class.getName(), new l4.a_2("Ready", 0));
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new l4.b_2(statuses)));
    }

    public static void b(t_2 requestConfiguration) {
        configuration = requestConfiguration;
    }
}
