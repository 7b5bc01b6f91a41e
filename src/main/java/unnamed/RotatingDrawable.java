/*
 * Wraps a resource drawable in a RotateDrawable that pivots at its centre from 0 to 360 degrees,
 * and animates its level so it spins. start creates an infinite linear ObjectAnimator, stop
 * cancels and drops it, and isRunning reports whether one is active. create is the way to get a
 * configured instance.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.view.animation.LinearInterpolator;

/**
 * A drawable that turns around its centre without end once started, as a sign that work is in
 * progress.
 */
public class RotatingDrawable extends RotateDrawable implements Animatable {

    /**
     * One full turn per second, since level 0 to 10000 covers the whole 0 to 360 degree range.
     */
    public static final long TURN_DURATION = 1000L;

    public ObjectAnimator animator;

    /**
     * Null when the resource holds no drawable.
     */
    public static RotatingDrawable create(Context context, int resId) {
        Drawable drawable = ColorResolver.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        RotatingDrawable rotating = new RotatingDrawable();
        rotating.setDrawable(drawable);
        rotating.setFromDegrees(0f);
        rotating.setToDegrees(360f);
        rotating.setPivotXRelative(true);
        rotating.setPivotX(0.5f);
        rotating.setPivotYRelative(true);
        rotating.setPivotY(0.5f);
        // The bounds follow the wrapped drawable's intrinsic size, with the origin at 0,0.
        rotating.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return rotating;
    }

    @Override
    public void start() {
        // A second start while spinning keeps the current animator instead of restarting from 0
        // degrees.
        if (isRunning()) {
            return;
        }
        // The level runs from 0 to 10000, which the rotate drawable maps to 0 to 360 degrees.
        animator = ObjectAnimator.ofInt(this, "level", 0, 10000);
        animator.setDuration(TURN_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        // An infinite repeat never ends on its own, so stop must be called to release the
        // animator.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            // Cancelling leaves the level where it was, so the drawable stays at its current
            // angle.
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public boolean isRunning() {
        // After stop the field is null, so this is false; an animator that is set but not running
        // also reads as false.
        return animator != null && animator.isRunning();
    }
}
