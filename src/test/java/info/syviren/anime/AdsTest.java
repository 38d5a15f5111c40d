/*
 * Robolectric tests of the list screen's ad paths, started through AppTestSupport.launch so the
 * real startup runs. Results are read from "XXX" log messages, from the llAdContainer views and,
 * through reflection, from InterstitialMediation's static adRequestExtras. Network state and
 * process importance are set on the ConnectivityManager and ActivityManager shadows, which decide
 * whether ads load and whether an interstitial may show.
 */
package info.syviren.anime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import startup.AppStartup;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static long logged(String text) {
        // Counts "XXX" entries that contain the text. Within one test, the counts add up over
        // every step.
        return ShadowLog.getLogsForTag("XXX").stream().filter(item -> item.msg.contains(text)).count();
    }

    private static void restart(ActivityController<StickerPackListActivity> controller) {
        // A full trip to the background and back, so the screen's onRestart and onResume code
        // runs. Idling lets posted load callbacks finish.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Field requestExtras() throws Exception {
        // The field isn't public, so it is found by name. Renaming it makes these tests fail with
        // NoSuchFieldException.
        Field field = InterstitialMediation.class.getDeclaredField("adRequestExtras");
        field.setAccessible(true);
        return field;
    }

    @Test
    public void nativeAdReplacesThePlaceholder() throws Exception {
        StickerPackListActivity activity = AppTestSupport.launch().get();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout container = activity.findViewById(R.id.llAdContainer);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof TemplateView);
        // The single child is the loaded template, showing the test ad's text.
        assertEquals("Test ad", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void failedNativeAdEmptiesAndHidesItsContainer() throws Exception {
        // With no active network the native load fails, and the container must then be emptied and
        // hidden.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StickerPackListActivity activity = AppTestSupport.launch().get();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout container = activity.findViewById(R.id.llAdContainer);
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void interstitialShowsOnceOnRestartInTheForeground() throws Exception {
        ActivityController<StickerPackListActivity> controller = AppTestSupport.launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logged("Interstitial ad has been loaded"));

        // A cached-importance process stands for the app in the background, and restarting from
        // there must not show the interstitial.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(context.getPackageName(), 1, null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setProcesses(Collections.singletonList(background));
        restart(controller);
        assertEquals(0, logged("interstitial ad was shown"));

        // Back in the foreground, one restart shows the ad. A shown ad is not shown again, so a
        // later restart logs that none is ready.
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        restart(controller);
        restart(controller);
        assertEquals(1, logged("interstitial ad was shown"));
        assertEquals(2, logged("interstitial ad wasn't ready yet to show"));
    }

    @Test
    public void interstitialThatFailsToShowMakesWayForANewLoad() throws Exception {
        StickerPackListActivity activity = AppTestSupport.launch().get();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityManager.RunningAppProcessInfo foreground = new ActivityManager.RunningAppProcessInfo(context.getPackageName(), 1, null);
        foreground.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(foreground));
        // A finished activity can't host the interstitial, so showAd logs a failure. The next
        // loadAd must then load a fresh ad, which makes the loaded count 2.
        activity.finish();
        StickerPackListActivity.interstitialAd.showAd(activity);
        assertEquals(1, logged("interstitial ad failed to show"));

        StickerPackListActivity.interstitialAd.loadAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, logged("Interstitial ad has been loaded"));
    }

    @Test
    public void nothingLoadsOrShowsBeforeInitialize() throws Exception {
        // Clearing the static extras returns InterstitialMediation to its state before initialize.
        // Load and show together must then write only one log line.
        requestExtras().set(null, null);
        InterstitialMediation ad = new InterstitialMediation("ca-app-pub-3940256099942544/1033173712", "AdMob");
        ad.loadAd(context);
        ad.showAd(Robolectric.buildActivity(Activity.class).get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("XXX").size());
    }

    @Test
    public void npaExtraFollowsTheStoredConsent() throws Exception {
        StickerPackListActivity activity = AppTestSupport.launch().get();
        // With nothing stored, npa is "1". After the consent is stored and init runs again, it
        // becomes "0".
        assertEquals("1", ((Bundle) requestExtras().get(null)).getString("npa"));
        context.getSharedPreferences("consent_preferences", Context.MODE_PRIVATE).edit().putBoolean("personalized_ads", true).commit();
        AppStartup.init(activity);
        assertEquals("0", ((Bundle) requestExtras().get(null)).getString("npa"));
    }
}
