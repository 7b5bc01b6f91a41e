/*
 * Binds a list of hotel media to full-height image cards in a RecyclerView. Each bind resets the
 * card to the shared placeholder, records the media type on the holder, and then starts an image
 * load whose target is given the holder. Through the holder's static getters, that target can read
 * back the type, the context, the placeholder and the view. The adapter keeps the caller's list
 * itself rather than a copy, so getItemCount always reflects that list's current size.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.android.common.model.hoteldetail.HotelMedia;

import java.util.List;

/**
 * A row of media cards: each card shows a picture, or a video's preview with a play icon, fading
 * in over the placeholder.
 */
public class MediaCardAdapter extends RecyclerView.Adapter<MediaCardAdapter.ViewHolder> {

    public final Context context;
    public final List<HotelMedia> media;
    public final ChainedDrawable placeholder;

    public MediaCardAdapter(Context context, List<HotelMedia> media, ChainedDrawable placeholder) {
        this.context = context;
        this.media = media;
        this.placeholder = placeholder;
    }

    @Override
    public int getItemCount() {
        return media.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Width wraps the drawable while height fills the parent row. With CENTER_CROP, the image
        // fills the card's bounds without distortion.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(imageView, context, placeholder);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HotelMedia item = media.get(position);
        holder.cardType = item.getType();
        // Reset before loading so that a recycled holder does not keep showing the previous item's
        // image while the new load runs.
        holder.imageView.setImageDrawable(placeholder);
        sB.b(context).a(item.getUrl()).i().b(new PlayOverlayImageTarget(holder, holder.imageView));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final Context iconSource;
        public final ChainedDrawable drawableSource;
        /**
         * Written on every bind before the load starts, so the target reads the current item's
         * type and not a recycled one.
         */
        public int cardType;

        public ViewHolder(ImageView imageView, Context iconSource, ChainedDrawable drawableSource) {
            super(imageView);
            this.imageView = imageView;
            this.iconSource = iconSource;
            this.drawableSource = drawableSource;
        }

        /** The kind of the card's media: 1 a picture, 2 a video. */
        public static int getCardType(ViewHolder holder) {
            return holder.cardType;
        }

        public static Context getIconSource(ViewHolder holder) {
            return holder.iconSource;
        }

        public static ChainedDrawable getDrawableSource(ViewHolder holder) {
            return holder.drawableSource;
        }

        public static ImageView getImageView(ViewHolder holder) {
            return holder.imageView;
        }
    }
}
