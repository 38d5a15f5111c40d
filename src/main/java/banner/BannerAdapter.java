/*
 * Shows a list of BannerItem rows in a RecyclerView. onCreateViewHolder inflates banner_row and
 * attaches one click listener to each holder, and onBindViewHolder fills the image, badge and text
 * from the item at that position. The listener field is read only when a click happens, so
 * setListener may be called after the rows exist. With no listener set, clicks do nothing. getItem
 * lets the receiver turn a reported position back into its BannerItem.
 */
package banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import info.syviren.anime.R;

/**
 * A row a banner: its image, badge and text; a click on the row reports its position.
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {

    public interface BannerListener {
        void onBannerClick(View view, int position);
    }

    private final Context context;
    /**
     * The list is kept as passed, not copied, so changes to it show only after the adapter is
     * notified.
     */
    private final ArrayList<BannerItem> items;
    private BannerListener listener;

    public BannerAdapter(Context context, ArrayList<BannerItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    public BannerItem getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.banner_row, parent, false));
        // Attached once per holder rather than on each bind. The position is read at click time,
        // so a recycled holder reports the row it shows now.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onBannerClick(v, holder.getAdapterPosition());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BannerItem item = items.get(position);
        holder.image.setImageResource(item.getImage());
        holder.badge.setImageResource(item.getBadge());
        holder.text.setText(item.getText());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView badge;
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.banner_image);
            badge = itemView.findViewById(R.id.banner_badge);
            text = itemView.findViewById(R.id.banner_text);
        }
    }
}
