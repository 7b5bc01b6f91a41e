/*
 * A transition listener that, when the given transition first ends, unregisters itself and marks
 * the hotel list's initial transition finished.
 */
package unnamed;

import android.transition.Transition;

import androidx.fragment.app.Fragment;

/**
 * Waits for the end of a screen's shared element enter transition once: the hotel list then
 * counts its initial transition as finished.
 */
public class EnterTransitionListener extends SimpleTransitionListener {
    public final Fragment fragment;
    public final Transition transition;

    public EnterTransitionListener(Fragment fragment, Transition transition) {
        this.fragment = fragment;
        this.transition = transition;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Removes itself from the stored transition, not from the argument, so later ends don't
        // reach it; other fragment types get only this removal.
        this.transition.removeListener(this);
        if (fragment instanceof HotelListFragment) {
            HotelListFragment.setInitialTransitionFinished((HotelListFragment) fragment, true);
        }
    }
}
