/*
 * Only the end of the animation is handled; Android also calls onAnimationEnd after a cancel, so
 * the content is revealed then too.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.garnolor.android.reservationinfo.JoloReservationInformationFragment;

/**
 * Shows the reservation's content once the overlay has faded to its end colour.
 */
public final class OverlayAnimatorListener extends AnimatorListenerAdapter {

    public final JoloReservationInformationFragment fragment;

    public OverlayAnimatorListener(JoloReservationInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.revealContent();
    }
}
