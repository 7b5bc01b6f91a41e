/*
 * Ends a fade-out on the reservation fragment: the listener keeps the fragment it was built with
 * and, when the animation ends, looks up its container through a static accessor on that fragment.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the booking overlay's container once it has faded out, and makes it opaque again for the
 * next time it is shown.
 */
public final class FadeOutListener extends AnimatorListenerAdapter {

    public final ReservationInformationFragment fragment;

    public FadeOutListener(ReservationInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View container = ReservationInformationFragment.getContainerView(fragment);
        // The accessor may give null; then the end of the animation changes nothing.
        if (container != null) {
            container.setVisibility(View.GONE);
            // Alpha is reset only after the container is GONE, so the jump back to full opacity is
            // never seen.
            container.setAlpha(1f);
        }
    }
}
