/*
 * When the tilt animation ends, this listener calls RotationGestureController.settleGesture,
 * unless it was cancelled first. Android calls onAnimationEnd after onAnimationCancel too, so the
 * flag is what stops a replaced tilt from settling.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Springs the view back once an over-scroll tilt has finished. A cancelled tilt was replaced by a
 * newer animation, so it does not spring back.
 */
public class SettleAnimationListener extends AnimatorListenerAdapter {
    public final RotationGestureController controller;
    /**
     * Never reset, so an instance serves one run of an animation.
     */
    public boolean cancelled;

    public SettleAnimationListener(RotationGestureController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            RotationGestureController.settleGesture(controller);
        }
    }
}
