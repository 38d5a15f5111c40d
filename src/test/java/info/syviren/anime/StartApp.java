/*
 * Runs as a JUnit test under Robolectric with native graphics so the screen can really be drawn.
 * It launches through AppTestSupport, waits for the previews, then prints the title, each pack row
 * with its preview count, each banner text and the ad container's state. Only rows the
 * RecyclerView has laid out are its children, so packs and banners below the visible area are not
 * printed.
 */
package info.syviren.anime;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command, not a test: starts the app as Android does, from the manifest's
 * launcher, follows it to the list screen, prints what that shows and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity list = AppTestSupport.launch().get();
        AppTestSupport.idleUntilLoaded(list);

        System.out.println("Screen: " + list.getTitle());
        RecyclerView packs = list.findViewById(R.id.sticker_pack_list);
        for (int i = 0; i < packs.getChildCount(); i++) {
            View row = packs.getChildAt(i);
            System.out.println("Pack: " + ((TextView) row.findViewById(R.id.pack_name)).getText()
                    + ", " + ((ViewGroup) row.findViewById(R.id.preview_strip)).getChildCount() + " stickers shown");
        }
        RecyclerView banners = list.findViewById(R.id.rvBanners);
        for (int i = 0; i < banners.getChildCount(); i++) {
            System.out.println("Banner " + (i + 1) + ": " + ((TextView) banners.getChildAt(i).findViewById(R.id.banner_text)).getText());
        }
        View ad = list.findViewById(R.id.llAdContainer);
        System.out.println("Ad container: " + (ad.getVisibility() == View.VISIBLE ? "shown, "
                + ((TextView) list.findViewById(R.id.banner_container)).getText() : "hidden"));

        View root = list.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and drawing it into a Canvas renders
        // the whole window, action bar included.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory. The target folder must already
        // exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }
}
