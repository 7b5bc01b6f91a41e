/*
 * Listener attached to a reenter transition; it calls HotelListFragment.clearSelection when the
 * transition ends.
 */
package unnamed;

import android.transition.Transition;

/**
 * When the hotel list comes back from a hotel's details, the row that was opened is deselected
 * once the shared elements are back in place.
 */
public class ReenterTransitionListener extends SimpleTransitionListener {
    public final HotelListFragment fragment;

    public ReenterTransitionListener(HotelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Unregisters itself first, so a reused transition will not run it again.
        transition.removeListener(this);
        // Skips the fragment when it is no longer added, for example when the user left during the
        // animation.
        if (fragment.isAdded()) {
            fragment.clearSelection();
        }
    }
}
