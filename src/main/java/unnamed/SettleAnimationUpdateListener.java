/*
 * On each animation frame, reads the animated Float rotation and stores it with
 * RotationGestureController.setAngle, mapped into the 0 to 360 range.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * Keeps the controller's angle in step with the tilt animation. Negative rotations are stored as
 * 360 plus the rotation, as the controller does.
 */
public class SettleAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RotationGestureController controller;

    public SettleAnimationUpdateListener(RotationGestureController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float rotation = (Float) animation.getAnimatedValue();
        // A rotation of -30 is stored as 330, while 45 stays 45; the animated value must be a
        // Float, or the cast throws.
        RotationGestureController.setAngle(controller, rotation < 0.0f ? 360.0f + rotation : rotation);
    }
}
