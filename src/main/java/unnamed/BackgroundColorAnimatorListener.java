/*
 * Animator listener holding its fragment; when the animation ends it fetches the fragment's
 * presentation model through a static accessor and calls completeSuccessAnimation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Tells the booking overlay's model that the success colour animation has finished; the model
 * then starts the transition to the confirmation.
 */
public final class BackgroundColorAnimatorListener extends AnimatorListenerAdapter {

    public final ReservationInformationFragment fragment;

    public BackgroundColorAnimatorListener(ReservationInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Also reached when the animation is cancelled, because Android calls onAnimationEnd after
        // onAnimationCancel.
        ReservationInformationFragment.getPresentationModel(fragment).completeSuccessAnimation();
    }
}
