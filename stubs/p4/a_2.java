// Stand-in for the ad SDK (shrunk name p4.a_2): an interstitial ad; a plain placeholder that
// reports shown, then dismissed, or fails to show on a finishing activity.
package p4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.mediation.admob.AdMobAdapter;

import g4.f_2;
import g4.l_2;
import g4.m_2;
import g4.u_2;

public class a_2 {
    private final u_2 responseInfo = new u_2(AdMobAdapter.class.getName());
    private l_2 callbacks;

    /** Answers on the main looper, as the SDK does. */
    public static void b(Context context, String adUnitId, f_2 request, b_2 callback) {
        m_2 error = m_2.d(context, adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) callback.a(error);
            else callback.b(new a_2());
        });
    }

    public u_2 a() {
        return responseInfo;
    }

    public void c(l_2 callbacks) {
        this.callbacks = callbacks;
    }

    public void e(Activity activity) {
        if (callbacks == null) return;
        if (activity.isFinishing()) {
            callbacks.c(new g4.a_2("The activity is finishing"));
            return;
        }
        // Shown and dismissed fire back to back, while the real interstitial reports dismissal
        // only once the user closes the ad.
        callbacks.e();
        callbacks.b();
    }
}
