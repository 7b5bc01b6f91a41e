/*
 * Holds the activity and its ScrollView. run scrolls to (0, 0) unless the activity is already
 * finishing, so a late run does nothing on a closing screen.
 */
package unnamed;

import android.app.Activity;
import android.widget.ScrollView;

/**
 * Scrolls a screen's scroll container back to its top once it has been laid out.
 */
public final class ScrollToTopRunnable implements Runnable {

    public final Activity activity;
    public final ScrollView scrollView;

    public ScrollToTopRunnable(Activity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            scrollView.scrollTo(0, 0);
        }
    }
}
