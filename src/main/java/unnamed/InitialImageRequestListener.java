/*
 * Glide listener for the first image's load; on failure it calls
 * ImageViewerActivity.onAutoHideTick with the adapter's activity.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garnolor.android.hoteldetail.media.ImageViewerActivity;

/**
 * Watches the load of the first page of the image viewer: when it fails, the viewer still counts
 * the page as shown, so its postponed enter transition starts.
 */
public class InitialImageRequestListener implements RequestListener<String, Bitmap> {

    public final ImageViewerActivity.HotelMediaPagerAdapter adapter;

    public InitialImageRequestListener(ImageViewerActivity.HotelMediaPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
        // The adapter's activity must be an ImageViewerActivity, or the cast throws
        // ClassCastException.
        ImageViewerActivity.onAutoHideTick((ImageViewerActivity) adapter.activity);
        // Returning false lets Glide go on to its own failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache,
                                   boolean isFirstResource) {
        // Returning false lets Glide set the bitmap on the target as usual.
        return false;
    }
}
