/*
 * Looks up the row's three views once, when the holder is created, and StickerPackAdapter's binds
 * reuse them. Each id must exist in sticker_pack_row, or findViewById leaves that field null.
 */
package info.syviren.anime;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class StickerPackViewHolder extends RecyclerView.ViewHolder {
    final TextView name;
    /** The row's preview strip. */
    final LinearLayout previewImage;
    final Button addButton;

    StickerPackViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.pack_name);
        previewImage = itemView.findViewById(R.id.preview_strip);
        addButton = itemView.findViewById(R.id.add_button);
    }
}
