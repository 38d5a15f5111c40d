package info.syviren.anime;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Waits, as a user does, for the list's background fetch to hand the sticker files to the rows.
 */
final class AppTestSupport {
    static void idleUntilLoaded(Activity activity) throws InterruptedException {
        RecyclerView packs = activity.findViewById(R.id.sticker_pack_list);
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (packs.getChildCount() > 0 && ((ViewGroup) packs.getChildAt(0).findViewById(R.id.preview_strip)).getChildCount() > 0) return;
            Thread.sleep(10);
        }
        throw new AssertionError("the sticker files never reached the list");
    }
}
