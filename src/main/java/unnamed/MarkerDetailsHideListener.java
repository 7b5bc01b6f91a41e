/*
 * Runs at the end of the marker details' hide animation and clears the map fragment's selection,
 * so the selection lasts until the panel is gone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.garnolor.android.searchresult.SearchResultActivity;

/**
 * Once the marker details slid away, the map has no selection left.
 */
public class MarkerDetailsHideListener extends AnimatorListenerAdapter {
    public final SearchResultActivity activity;

    public MarkerDetailsHideListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Without a map fragment there is nothing to clear.
        if (activity.mapFragment != null) {
            activity.mapFragment.clearSelection();
        }
    }
}
