/*
 * Runs at the end of the details slide-in animation. It clears the hotel list fragment's selection
 * if the activity has one, then sends a focus accessibility event from the details view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garnolor.android.searchresult.SearchResultActivity;

/**
 * Once a corporate location's details slid in, no hotel of the list stays selected, and the
 * details take the accessibility focus.
 */
public class MarkerDetailsRemoveListener extends AnimatorListenerAdapter {
    public final SearchResultActivity activity;
    public final View detailsView;

    public MarkerDetailsRemoveListener(SearchResultActivity activity, View detailsView) {
        this.activity = activity;
        this.detailsView = detailsView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        HotelListFragment fragment = activity.findResultFragment();
        if (fragment != null) {
            fragment.clearSelection();
        }
        // Sent after the animation so accessibility services move to the details once they are in
        // place; it is sent even when no list fragment exists.
        detailsView.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
