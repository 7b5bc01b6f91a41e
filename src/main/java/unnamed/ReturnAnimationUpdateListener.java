/*
 * Forwards each animation frame's rotation to the controller, mapping negative angles into the 0
 * to 360 range by adding 360, so -30 becomes 330 while 45 stays 45.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * Keeps the controller's angle in step while the view springs back to zero rotation.
 */
public class ReturnAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RotationGestureController controller;

    public ReturnAnimationUpdateListener(RotationGestureController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; an int or object animator makes this cast throw
        // ClassCastException.
        float rotation = (Float) animation.getAnimatedValue();
        RotationGestureController.setAngle(controller, rotation < 0.0f ? 360.0f + rotation : rotation);
    }
}
