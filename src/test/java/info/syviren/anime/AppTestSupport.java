/*
 * launch reads the launcher intent from the manifest, sets up that activity, takes the intent it
 * started and builds StickerPackListActivity from it, so the list screen gets the same extras as
 * in the app. idleUntilLoaded polls the main looper, because the sticker files arrive from a
 * background fetch.
 */
package info.syviren.anime;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app from its launcher, as Android does, and waits as a user does for the list's
 * background fetch to hand the sticker files to the rows.
 */
final class AppTestSupport {
    static ActivityController<StickerPackListActivity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName follows whichever class the manifest names, and asSubclass fails at once
        // if that class isn't an Activity.
        Activity entry = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
        Intent next = shadowOf(entry).getNextStartedActivity();
        return Robolectric.buildActivity(StickerPackListActivity.class, next).setup();
    }

    static void idleUntilLoaded(Activity activity) throws InterruptedException {
        RecyclerView packs = activity.findViewById(R.id.sticker_pack_list);
        // Up to 500 rounds, each idling the looper and then sleeping 10 ms so the fetch can run,
        // which is about five seconds. It stops as soon as the first row's strip holds an image.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (packs.getChildCount() > 0 && ((ViewGroup) packs.getChildAt(0).findViewById(R.id.preview_strip)).getChildCount() > 0) return;
            Thread.sleep(10);
        }
        throw new AssertionError("the sticker files never reached the list");
    }
}
