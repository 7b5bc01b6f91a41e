/*
 * Forwards the end of the loading-icon fly-in animation to the fragment's presentation model.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Tells the booking overlay's model that the loading icon has flown in.
 */
public final class FadeInEndListener extends AnimatorListenerAdapter {

    public final ReservationInformationFragment fragment;

    public FadeInEndListener(ReservationInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The model is fetched at the moment the animation ends, not when the listener is created.
        ReservationInformationFragment.getPresentationModel(fragment).onLoadingIconFlyInCompleted();
    }
}
