/*
 * Registered on the pager's view tree, it acts only on the pager's first pre-draw and then hands
 * control to the activity.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.garnolor.android.hoteldetail.media.ImageViewerActivity;

/**
 * Counts the image viewer's pager as drawn once, the first of the two steps before the
 * postponed enter transition starts.
 */
public class PagerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ImageViewerActivity activity;

    public PagerPreDrawListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Removes itself first, so later frames don't call the activity again.
        ImageViewerActivity.getPager(activity).getViewTreeObserver().removeOnPreDrawListener(this);
        ImageViewerActivity.onAutoHideTick(activity);
        // Returning true lets this frame draw.
        return true;
    }
}
