/*
 * Reads the pack list from assets on the main thread, passes it as the "sticker_pack_list" extra
 * and finishes, so this screen is not kept under the list.
 */
package info.syviren.anime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: hands the packs the app ships to the list screen and finishes.
 */
public class EntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, StickerPackListActivity.class);
        intent.putParcelableArrayListExtra("sticker_pack_list", StickerPackLoader.loadStickerPacks(this));
        startActivity(intent);
        finish();
    }
}
