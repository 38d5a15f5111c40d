/*
 * Builds the enable-sticker-pack intent with the pack's identifier and name as extras and starts
 * it from the held activity. The static resume counter goes up only after startActivity returns.
 * When no app handles the intent, the toast shows and nothing is counted.
 */
package info.syviren.anime;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

/**
 * Asks WhatsApp to add the pack; each pack sent counts one in StickerPackListActivity.resume.
 */
class StickerPackListenerImpl implements StickerPackAdapter.Listener {
    private final StickerPackListActivity activity;

    StickerPackListenerImpl(StickerPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddButtonClicked(StickerPack stickerPack) {
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", stickerPack.identifier);
        intent.putExtra("sticker_pack_name", stickerPack.name);
        try {
            activity.startActivity(intent);
            // Static, so the count is not tied to this activity instance.
            StickerPackListActivity.resume++;
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.whatsappNotInstalled, Toast.LENGTH_LONG).show();
        }
    }
}
