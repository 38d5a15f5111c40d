/*
 * Wraps one interstitial ad slot, named by an ad unit id and a network name that appears only in
 * log messages. The static initialize(...) has to run before any load or show: it builds the
 * request shared by every instance, passes the context and a status callback to p_2.a, and
 * registers test devices. Until it runs, loadAd and showAd return without doing anything. Each
 * instance holds at most one loaded ad in loadedAd. loadAd fills it from the asynchronous success
 * callback, the show callbacks clear it, and showAd displays it only while the app's process is in
 * the foreground.
 */
package info.syviren.anime;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.ads.AdSettings;
import com.google.ads.mediation.admob.AdMobAdapter;

import g4.f_2;
import g4.l_2;
import g4.m_2;
import g4.p_2;

import java.util.List;
import java.util.Map;

import l4.b_2;

import p4.a_2;

public class InterstitialMediation {
    /**
     * Static, so every instance sends the same request built by the most recent initialize call.
     */
    private static f_2 adRequest;
    /**
     * Doubles as the "initialized" flag: it is non-null only after initialize, and the
     * constructor, loadAd and showAd each test it.
     */
    private static Bundle adRequestExtras;
    private final String adUnitId;
    private final String networkName;

    /**
     * Non-null from a successful load until the ad is shown or fails to show; while it is set,
     * loadAd issues no new request.
     */
    private a_2 loadedAd;


    public InterstitialMediation(String adUnitId, String networkName) {
        // The constructor only logs, so an instance made before initialize still works once
        // initialize has run before its first loadAd.
        if (adRequestExtras == null) Log.i("XXX", "InterstitialMediation.initialize(...) must be called first!!");
        this.adUnitId = adUnitId;
        this.networkName = networkName;
    }


    public static void initialize(Context context, boolean isAdPersonalized, List<String> admob_testDevices, List<String> fb_testDevices) {
        // Google Admob
        adRequestExtras = new Bundle();
        // "0" is stored when personalized ads are allowed and "1" when they are not.
        adRequestExtras.putString("npa", (isAdPersonalized) ? "0" : "1"); // Consent for personalized ads
        adRequest = new f_2.a_2()
                .b(AdMobAdapter.class, adRequestExtras) // Consent for personalized ads
                .c();

        // A non-null list is passed through the builder to p_2.b, and the call is logged at error
        // level as a reminder.
        if (admob_testDevices != null) {
            Log.e("XXX", "In production, admobTestDevices must be null. Call InterstitialMediation.initialize(context, null, facebookTestDevices);");

            p_2.b(new g4.t_2.a_2().b(admob_testDevices).a());
        }

        p_2.a(context, status -> {
            logAdapterStatuses(status);
        });

        if (fb_testDevices != null)
            AdSettings.addTestDevices(fb_testDevices);
    }

    public static boolean isAppInForeground(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
            if (procInfos == null) return false;

            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                // Only a process whose name equals the package name counts, so app processes with
                // a different name are ignored.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && processInfo.processName.equals(packageName))
                    return true;
            }
        } catch (Exception e) { }

        // Reached when no matching foreground process exists, when the process list is null, or
        // when any exception was swallowed above.
        return false;
    }

    private static void logAdapterStatuses(b_2 initStatus) {
        Map<String, l4.a_2> statuses = initStatus.a();

        for (String adapterClass : statuses.keySet()) {
            l4.a_2 status = statuses.get(adapterClass);
            Log.i("XXX", String.format("Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.a(), status.b()));
        }
    }

    public void loadAd(Context context) {
        // A loaded but unshown ad blocks a new request, so repeated calls don't pile up loads. The
        // reference is cleared once the ad is shown or fails to show, which lets the next call
        // fetch another.
        if (loadedAd != null) return;
        if (adRequestExtras == null) return;

        Log.i("XXX", "Request to load " + networkName + " Interstitial ad.");

        try {
            a_2.b(context, adUnitId, adRequest,
                    new p4.b_2() {
                        @Override
                        public void a(m_2 adError) {
                            // Handle the error
                            Log.i("XXX", "The " + networkName + " interstitial ad failed to load: " + adError.c());
                            // Leaving the field null lets the next loadAd call try again.
                            loadedAd = null;
                        }

                        @Override
                        public void b(a_2 ad) {
                            // Assigned only when the success callback arrives, so the guard at the
                            // top of loadAd takes effect only from then on.
                            loadedAd = ad;
                            Log.i("XXX", "onAdLoaded. " + networkName + " Interstitial ad has been loaded. Adapter: " + loadedAd.a().a());

                            // The callback is attached as soon as the ad loads, so it is already
                            // in place when showAd displays the ad.
                            loadedAd.c(new l_2() {
                                @Override
                                public void b() {
                                    // Called when fullscreen content is dismissed.
                                    Log.i("XXX", "The " + networkName + " Interstitial ad was dismissed.");
                                }

                                @Override
                                public void c(g4.a_2 adError) {
                                    // Called when fullscreen content failed to show.
                                    loadedAd = null;
                                    Log.i("XXX", "The " + networkName + " interstitial ad failed to show.");
                                }

                                @Override
                                public void e() {
                                    // Called when fullscreen content is shown.
                                    loadedAd = null; // Make sure to set your reference to null so you don't show it a second time
                                    Log.i("XXX", "The " + networkName + " interstitial ad was shown.");
                                }
                            });
                        }
                    });

        } catch (Exception e) {
            Log.i("XXX", "Error loading the " + networkName + " interstitial ad.");
        }
    }

    public void showAd(Activity context) {
        if (adRequestExtras == null) return;

        // When the app is in the background, loadedAd is kept so that a later showAd call can
        // still display it.
        if (loadedAd != null && isAppInForeground(context)) {
            try {
                loadedAd.e(context);
                return;
            } catch (Exception e) {
                Log.i("XXX", "Error showing the " + networkName + " interstitial ad.");
                // Both branches return, so the not-ready message below is logged only when no ad
                // was loaded or the app was not in the foreground.
                return;
            }
        }

        Log.i("XXX", "The " + networkName + " interstitial ad wasn't ready yet to show.");
    }
}
