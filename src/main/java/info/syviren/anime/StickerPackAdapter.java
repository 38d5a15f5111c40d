/*
 * Binds a list of StickerPack to rows. Each bind sets the name, points the add button at the
 * Listener with that pack, and rebuilds the preview strip from the pack's sticker asset files. The
 * number of previews is the smaller of spanCount and the file count, so setSpanCount decides how
 * many images each row loads. Bitmaps are decoded from assets on every bind, on the main thread.
 */
package info.syviren.anime;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * A row a pack: its name, its first stickers as previews (spanCount of them) and an add button.
 */
public class StickerPackAdapter extends RecyclerView.Adapter<StickerPackViewHolder> {

    public interface Listener {
        void onAddButtonClicked(StickerPack stickerPack);
    }

    private List<StickerPack> stickerPacks;
    private final Listener listener;
    /**
     * Starts at 1, so each row shows at most one preview until a count is set.
     */
    private int spanCount = 1;

    public StickerPackAdapter(List<StickerPack> stickerPacks, Listener listener) {
        this.stickerPacks = stickerPacks;
        this.listener = listener;
    }

    /**
     * Swaps the list without notifying, so the caller must call a notify method before the rows
     * change.
     */
    public void setStickerPacks(List<StickerPack> stickerPacks) {
        this.stickerPacks = stickerPacks;
    }

    /**
     * Rebinds the rows only when the count changes, as updateGridColumns calls this after every layout.
     */
    public void setSpanCount(int spanCount) {
        if (this.spanCount != spanCount) {
            this.spanCount = spanCount;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public StickerPackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerPackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_pack_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StickerPackViewHolder holder, int position) {
        StickerPack pack = stickerPacks.get(position);
        holder.name.setText(pack.name);
        holder.addButton.setOnClickListener(v -> listener.onAddButtonClicked(pack));
        LinearLayout strip = holder.previewImage;
        // A recycled holder still carries the previous pack's images, so the strip is emptied
        // before refilling.
        strip.removeAllViews();
        List<String> files = pack.getStickerFiles();
        // A pack whose files aren't set yet shows its name and button with an empty strip.
        if (files == null) return;
        int size = strip.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        // Example: with spanCount 4 and 10 files, 4 previews are shown. With spanCount 4 and 2
        // files, 2 are shown.
        for (int i = 0; i < Math.min(spanCount, files.size()); i++) {
            ImageView image = new ImageView(strip.getContext());
            try (InputStream in = strip.getContext().getAssets().open(files.get(i))) {
                image.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                // A file that can't be opened is skipped, so the strip may hold fewer images than
                // the loop ran.
                continue;
            }
            strip.addView(image, new LinearLayout.LayoutParams(size, size));
        }
    }

    @Override
    public int getItemCount() {
        return stickerPacks.size();
    }
}
