package unnamed;

import android.view.ViewTreeObserver;

import com.garnolor.android.hoteldetail.media.MediaGalleryActivity;

/**
 * Starts the gallery's postponed return transition once the grid, scrolled to the picture shown
 * last, is about to be drawn.
 */
public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final MediaGalleryActivity activity;

    public PreDrawListener(MediaGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        MediaGalleryActivity.getMediaRecycler(activity).getViewTreeObserver().removeOnPreDrawListener(this);
        ActivityLauncher.startPostponed(activity);
        return true;
    }
}
