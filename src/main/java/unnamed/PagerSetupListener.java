/*
 * Only page selection is handled; the position goes on zero-based, as ViewPager gives it, and
 * refreshTitle makes the title from it.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.garnolor.android.hoteldetail.media.ImageViewerActivity;

/**
 * Shows the number of the page that becomes the current one in the image viewer's title.
 */
public class PagerSetupListener implements ViewPager.OnPageChangeListener {

    public final ImageViewerActivity activity;

    public PagerSetupListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        ImageViewerActivity.refreshTitle(activity, position);
    }
}
