/*
 * Receives a bitmap loaded by Glide for one pager position of the image viewer and may draw a play
 * icon on it. It then shows the bitmap in the preview view and stores it in the adapter's cache
 * and the activity's background view under that position. Finally it schedules an activity update.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import com.garnolor.android.common.model.hoteldetail.HotelMedia;
import com.garnolor.android.hoteldetail.media.ImageViewerActivity;

/**
 * A {@link BitmapImageViewTarget} which shows a loaded media bitmap in the image viewer.
 */
public class ImageViewerTarget extends BitmapImageViewTarget {
    public final ImageViewerActivity.HotelMediaPagerAdapter adapter;
    public final HotelMedia media;
    public final ImageView imageView;
    public final int position;

    /**
     * Glide's target view is imageView, but the bitmap is applied to preview, which is kept in the
     * imageView field. position is the key in both caches.
     */
    public ImageViewerTarget(ImageViewerActivity.HotelMediaPagerAdapter adapter, ImageView imageView, HotelMedia media, ImageView preview, int position) {
        super(imageView);
        this.adapter = adapter;
        this.media = media;
        this.imageView = preview;
        this.position = position;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        // Only media of type 2 get the icon. It is drawn before the bitmap is applied and cached.
        if (media.getType() == 2) {
            // Draws a play icon onto the bitmap.
            BitmapUtils.drawIconOnBitmap(adapter.activity, resource, com.garnolor.android.R.drawable.ic_play_circle_outline_translucent);
        }
        imageView.setImageBitmap(resource);
        ImageViewerActivity.HotelMediaPagerAdapter.getBitmapCache(adapter).put(position, resource);
        ImageViewerActivity.getBackgroundView((ImageViewerActivity) adapter.activity).putBitmap(position, resource);
        // Updates the activity once the image has been applied.
        imageView.post(() -> ImageViewerActivity.onAutoHideTick((ImageViewerActivity) adapter.activity));
    }
}
