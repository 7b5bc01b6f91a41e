/*
 * Rotates a view in response to over-scroll from a list or pager, then springs it back to upright.
 * Over-scroll distance divided by sensitivity becomes a target angle. While no drag is active,
 * animateRange turns the view toward that angle with a short overshoot animation; while dragging,
 * the same events end the gesture instead. finishGesture clears dragging, lets the parent
 * intercept touches again and animates from the stored angle back to 0. The static accessors read
 * or set the view, angle, dragging flag and listeners of a given controller.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.garnolor.android.common.widget.SensitiveListView;
import com.garnolor.android.common.widget.SensitiveViewPager;

public class RotationGestureController implements SensitiveListView.OverScrollListener, SensitiveViewPager.OverScrollListener {
    public final View view;
    public long duration;
    public long settleDuration;
    public int sensitivity;
    public double angle;
    public ObjectAnimator rotateAnimator;
    public ObjectAnimator settleAnimator;
    public RotationListener listener;
    public SettleListener endListener;
    public boolean dragging;

    public RotationGestureController(final View view) {
        this.view = view;
        // With sensitivity 20, an over-scroll of 400 maps to 20 degrees. The return animation
        // takes 1000 ms and the settle animation 200 ms.
        this.duration = 1000L;
        this.settleDuration = 200L;
        this.sensitivity = 20;
        // Placeholder animators let cancelAnimations call cancel before any real animation has
        // been created.
        this.rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", new float[] { 0.0f, 0.0f });
        this.settleAnimator = ObjectAnimator.ofFloat(view, "rotation", new float[] { 0.0f, 0.0f });
        this.attachTouchListener();
    }

    public static View getView(final RotationGestureController controller) {
        return controller.view;
    }

    public static void settleGesture(final RotationGestureController controller) {
        controller.finishGesture();
    }

    public static double getAngle(final RotationGestureController controller) {
        return controller.angle;
    }

    public static SettleListener getEndListener(final RotationGestureController controller) {
        return controller.endListener;
    }

    public static RotationListener getListener(final RotationGestureController controller) {
        return controller.listener;
    }

    public static boolean setDragging(final RotationGestureController controller, final boolean dragging) {
        controller.dragging = dragging;
        return dragging;
    }

    public static double setAngle(final RotationGestureController controller, final double angle) {
        controller.angle = angle;
        return angle;
    }

    @Override
    public void onOverScrollTop(final float n) {
        // Top over-scroll is handled as a start and bottom over-scroll as an end.
        this.onOverScrollStart(n);
    }

    @Override
    public void onOverScrollBottom(final float n) {
        this.onOverScrollEnd(n);
    }

    @Override
    public void onOverScrollStart(final float n) {
        if (!this.dragging) {
            // The stored angle is offset by a full turn: n = -400 gives 360 - 20 = 340, which
            // finishGesture later treats as -20.
            this.angle = 360.0f + n / this.sensitivity;
            // The view turns only while its rotation is in [0, 90), or when the new target lies
            // below the current rotation.
            if ((this.view.getRotation() >= 0.0f && this.view.getRotation() < 90.0f) || n / this.sensitivity < this.view.getRotation()) {
                this.animateRange(this.view.getRotation(), n / this.sensitivity);
            }
        }
        else {
            this.finishGesture();
        }
    }

    @Override
    public void onOverScrollEnd(final float n) {
        if (!this.dragging) {
            // For example, n = 400 gives 20; the view animates only if 20 is greater than its
            // current rotation, so this path only increases the rotation.
            this.angle = n / this.sensitivity;
            if (this.angle > this.view.getRotation()) {
                this.animateRange(this.view.getRotation(), (float)this.angle);
            }
        }
        else {
            this.finishGesture();
        }
    }

    public final void animateRange(final float n, final float n2) {
        this.cancelAnimations();
        (this.settleAnimator = ObjectAnimator.ofFloat(this.view, "rotation", new float[] { n, n2 })).setDuration(this.settleDuration);
        this.settleAnimator.setInterpolator(new OvershootInterpolator());
        this.settleAnimator.addUpdateListener(new SettleAnimationUpdateListener(this));
        this.settleAnimator.addListener(new SettleAnimationListener(this));
        this.settleAnimator.start();
    }

    public void cancelAnimations() {
        this.view.clearAnimation();
        this.rotateAnimator.cancel();
        this.settleAnimator.cancel();
    }

    public final void attachTouchListener() {
        this.view.setOnTouchListener(new RotationTouchListener(this));
    }

    public final void finishGesture() {
        this.dragging = false;
        // Dragging ends here, and the parent may intercept touch events again.
        this.view.getParent().requestDisallowInterceptTouchEvent(false);
        // Angles of 180 or more become the equivalent negative angle, so the return takes the
        // short way: 340 becomes -20 and animates up to 0, while 20 animates down to 0.
        if (this.angle < 180.0) {
            this.animateTo((float)this.angle);
        }
        else {
            this.animateTo(-1.0f * (360.0f - (float)this.angle));
        }
    }

    public final void animateTo(final float n) {
        this.cancelAnimations();
        (this.rotateAnimator = ObjectAnimator.ofFloat(this.view, "rotation", new float[] { n, 0.0f })).setDuration(this.duration);
        this.rotateAnimator.setInterpolator(new OvershootInterpolator());
        this.rotateAnimator.addUpdateListener(new ReturnAnimationUpdateListener(this));
        this.rotateAnimator.start();
    }

    public void setListener(final RotationListener listener) {
        this.listener = listener;
    }

    public void setEndListener(final SettleListener endListener) {
        this.endListener = endListener;
    }

    public interface RotationListener
    {
        void onRotate(final MotionEvent p0, final double p1);
    }

    public interface SettleListener
    {
        void onSettled();
    }
}
