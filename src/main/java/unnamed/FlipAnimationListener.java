/*
 * Flags the linked flip-on-tilt listener through its static setRotationDone. onAnimationCancel is
 * not overridden, but an Android animator that is cancelled still calls onAnimationEnd, so the
 * flag is also cleared after a cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.garnolor.android.appinfo.AdvancedDealsOfferActivity;

/**
 * Keeps a flip from starting again while it runs: the tilt listener is marked done when the flip
 * starts, and free again when it ends.
 */
public class FlipAnimationListener extends AnimatorListenerAdapter {

    public final AdvancedDealsOfferActivity.FlipOnTiltListener tiltListener;

    public FlipAnimationListener(AdvancedDealsOfferActivity.FlipOnTiltListener tiltListener) {
        this.tiltListener = tiltListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        AdvancedDealsOfferActivity.FlipOnTiltListener.setRotationDone(tiltListener, true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AdvancedDealsOfferActivity.FlipOnTiltListener.setRotationDone(tiltListener, false);
    }
}
