/*
 * A listener on the transition into the reservation fragment. It removes itself first so that it
 * fires once, then animates the overlay only while the fragment still has one.
 */
package unnamed;

import android.transition.Transition;
import android.transition.TransitionListenerAdapter;

import com.garnolor.android.reservationinfo.JoloReservationInformationFragment;

/**
 * Once the shared element transition into the reservation screen has ended, fades the overlay
 * that hides the content.
 */
public final class TransitionEndListener extends TransitionListenerAdapter {

    public final JoloReservationInformationFragment fragment;

    public TransitionEndListener(JoloReservationInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
        if (fragment.contentOverlay != null) {
            fragment.animateOverlay();
        }
    }
}
