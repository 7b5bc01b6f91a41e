/*
 * Keeps the image viewer's background and title in step with pager scrolling. Each scroll event
 * sets the background's current page and transition fraction and refreshes the title. When the
 * pager's adapter is the hotel media adapter, it also passes that page's bitmap to the background.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.viewpager.widget.PagerAdapter;

import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;
import com.garnolor.android.hoteldetail.media.ImageViewerActivity;

public class ImagePageChangeListener extends ImageViewerActivity.NoOpPageListener {
    public final ImageViewerActivity activity;

    public ImagePageChangeListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ImageViewerActivity.getBackgroundView(activity).setCurrent(position);
        ImageViewerActivity.getBackgroundView(activity).setTransition(positionOffset);
        ImageViewerActivity.refreshTitle(activity, position);

        PagerAdapter adapter = ImageViewerActivity.getPager(activity).getAdapter();
        // Any other adapter, including a missing one, is logged and reported as a content warning
        // whose message names the adapter's simple class name or null.
        if (adapter != null && adapter instanceof ImageViewerActivity.HotelMediaPagerAdapter) {
            Bitmap bitmap = ((ImageViewerActivity.HotelMediaPagerAdapter) adapter).getBitmap(position);
            // A null bitmap for this position is not passed to the background.
            if (bitmap != null) {
                ImageViewerActivity.getBackgroundView(activity).setPageBitmap(position, bitmap);
            }
        } else {
            String message = new StringBuilder()
                    .append("Updating Unknown page adapter: ")
                    .append(adapter != null ? adapter.getClass().getSimpleName() : "null")
                    .toString();
            DebugLog.logWarning(ImageViewerActivity.getLogTag(), message);
            activity.warningReporter.reportWarning("ImageViewerActivity wrong adapter", message, Subsystem.Content);
        }
    }
}
