// Stand-in for the ad SDK (shrunk name g4.c_2): a native ad and its load; a plain placeholder ad.
package g4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class c_2 {
    public interface a_2 {
        void a(m_2 adError);

        void b(c_2 ad);
    }

    private final String headline;

    private c_2(String headline) {
        this.headline = headline;
    }

    public String a() {
        return headline;
    }

    /** Answers on the main looper, as the SDK does. */
    public static void b(Context context, String adUnitId, f_2 request, a_2 callback) {
        m_2 error = m_2.d(context, adUnitId);
        // No request is sent, and every successful load yields the same headline "Test ad", unlike
        // the real SDK, which fetches ads over the network.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) callback.a(error);
            else callback.b(new c_2("Test ad"));
        });
    }
}
