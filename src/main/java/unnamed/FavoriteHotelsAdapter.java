/*
 * Binds a favorites presentation model to a RecyclerView: the model supplies the row count, the
 * view type of each position and the texts, image and hotel code of each row. The adapter inflates
 * the header or the hotel layout, loads images with Glide, asks the whitelist manager about the
 * smart hotel hint and passes taps back to the model. Nothing shows until setItems gives it a
 * model.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnolor.android.R;
import com.garnolor.android.myhrs.favorites.MyHrsFavoritesPresentationModel;

/**
 * The favorites grid: a header with the time of the last sync (a tap syncs again), then one card
 * per favorite hotel. A tap on a card opens the hotel, its remove icon removes it from the
 * favorites, and smart hotels show their hint.
 */
public class FavoriteHotelsAdapter extends RecyclerView.Adapter<FavoriteHotelsAdapter.Holder> {

    /**
     * The model's view type for the header row; any other type gets the hotel card layout.
     */
    public static final int TYPE_HEADER = 0;

    public final Context context;
    public final SmarthotelWhitelistManager whitelistManager;
    public MyHrsFavoritesPresentationModel items;
    public MyHrsFavoritesPresentationModel.FavoritesView listener;

    public FavoriteHotelsAdapter(Context context, SmarthotelWhitelistManager whitelistManager) {
        this.context = context;
        this.whitelistManager = whitelistManager;
    }

    public void setListener(MyHrsFavoritesPresentationModel.FavoritesView listener) {
        this.listener = listener;
    }

    public void setItems(MyHrsFavoritesPresentationModel items) {
        // Rebinds every row, since the new model may have another count and order.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The header's text depends on the sync state.
     */
    public void onSyncStateChanged() {
        // Only position 0 is refreshed, which holds while the header is the first row; with no
        // rows there is nothing to refresh.
        if (getItemCount() > 0) {
            notifyItemChanged(0);
        }
    }

    @Override
    public int getItemCount() {
        // Zero until setItems gives a model, so the list stays empty instead of calling into null.
        return items != null ? items.getItemCount() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, which is above 0 only once
        // items is set.
        return items.getViewType(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.my_favorites_header_item : R.layout.my_favorites_hotel_item;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The header binds the sync text and a tap that starts a sync, then returns early so
        // image, hint and remove button are touched only for hotel cards.
        if (getItemViewType(position) == TYPE_HEADER) {
            holder.title.setText(items.getLastSyncText());
            holder.itemView.setOnClickListener(v -> items.startSync());
            return;
        }
        holder.title.setText(items.getHotelTitle(position));
        String image = items.getHotelImage(position);
        // A null or empty URL clears the image, so a recycled card never keeps the previous
        // hotel's picture.
        if (image != null && image.length() > 0) {
            Glide.with(context).load(image).into(holder.image);
        } else {
            holder.image.setImageDrawable(null);
        }
        // Without a whitelist manager, no card shows the smart hotel hint.
        holder.smartHotelHint.setVisibility(whitelistManager != null && whitelistManager.isSmartHotel(items.getHotelCode(position))
                ? View.VISIBLE : View.GONE);
        // The taps capture the position of this bind; they are replaced on every bind, so a card
        // acts on the position it was last bound to.
        holder.itemView.setOnClickListener(v -> items.openHotelDetails(position));
        holder.removeButton.setOnClickListener(v -> items.requestRemove(position));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView image;
        public final View removeButton;
        public final View smartHotelHint;

        public Holder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind; the header binding
            // uses only title and the item view.
            title = (TextView) itemView.findViewById(R.id.title);
            image = (ImageView) itemView.findViewById(R.id.image);
            removeButton = itemView.findViewById(R.id.icon);
            smartHotelHint = itemView.findViewById(R.id.smarthotel_hint);
        }
    }
}
