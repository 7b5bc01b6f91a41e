/*
 * Shared element callback for the image viewer: when the shared element transition ends, it reads
 * the pager's current item and passes that index to the background view.
 */
package unnamed;

import android.app.SharedElementCallback;
import android.view.View;

import com.garnolor.android.hoteldetail.media.ImageViewerActivity;

import java.util.List;

/**
 * Once the shared picture has moved into the image viewer, the blurred background shows the
 * current page.
 */
public class BackgroundListener extends SharedElementCallback {

    public final ImageViewerActivity activity;

    public BackgroundListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
        // The index is read from the pager when the transition ends, not when it began.
        ImageViewerActivity.getBackgroundView(activity).setCurrent(ImageViewerActivity.getPager(activity).getCurrentItem());
    }
}
