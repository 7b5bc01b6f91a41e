/*
 * Turns a drag around a view's pivot into a rotation angle for a RotationGestureController. On
 * touch down it fixes the pivot in screen coordinates; on each move it converts the finger's
 * offset from that pivot into an angle, stores it in the owner and rotates the view; on up or
 * cancel it lets the owner settle the gesture. The owner's rotate listener sees every event, and
 * every event is consumed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class RotationTouchListener implements View.OnTouchListener {
    public final RotationGestureController owner;
    public double rotationDegrees;
    public float pivotX;
    public float pivotY;
    public int[] screenLocation;

    public RotationTouchListener(RotationGestureController owner) {
        this.owner = owner;
        this.screenLocation = new int[2];
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getAction()) {
            // Case 0 is ACTION_DOWN; the view's screen location plus its pivot gives the rotation
            // center in the same raw coordinates that the move events use.
            case 0:
                RotationGestureController.setDragging(this.owner, true);
                v.getLocationOnScreen(this.screenLocation);
                this.pivotX = this.screenLocation[0] + v.getPivotX();
                this.pivotY = this.screenLocation[1] + v.getPivotY();
                this.owner.cancelAnimations();
                // Stops the parent from taking over the gesture, for example by scrolling, while
                // the drag is in progress.
                RotationGestureController.getView(this.owner).getParent().requestDisallowInterceptTouchEvent(true);
                break;
            // Case 1 is ACTION_UP and case 3 is ACTION_CANCEL, so both lift and cancel settle the
            // gesture and notify the end listener if one is set.
            case 1:
            case 3:
                RotationGestureController.settleGesture(this.owner);
                if (RotationGestureController.getEndListener(this.owner) != null) {
                    RotationGestureController.getEndListener(this.owner).onSettled();
                    break;
                }
                break;
            // Case 2 is ACTION_MOVE. The field holds radians from here until it is converted.
            case 2:
                // The arguments are passed as x then y, so the angle is measured from the downward
                // y axis; a finger straight below the pivot gives 0, and one directly to the right
                // gives π/2.
                this.rotationDegrees = Math.atan2(ev.getRawX() - this.pivotX, ev.getRawY() - this.pivotY);
                // Maps the result into 0 to 2π: a finger to the left gives -π/2, stored as π/2
                // (90°), and a finger to the right gives π/2, stored as 3π/2 (270°).
                if (this.rotationDegrees < 0.0d) {
                    this.rotationDegrees = Math.abs(this.rotationDegrees);
                } else {
                    this.rotationDegrees = 6.283185307179586d - this.rotationDegrees;
                }
                RotationGestureController.setAngle(this.owner, Math.toDegrees(this.rotationDegrees));
                RotationGestureController.getView(this.owner).setRotation((float) RotationGestureController.getAngle(this.owner));
                break;
        }
        // The rotate listener runs for every action, including ones not handled above, and
        // receives the angle currently stored in the owner.
        if (RotationGestureController.getListener(this.owner) != null) {
            RotationGestureController.getListener(this.owner).onRotate(ev, RotationGestureController.getAngle(this.owner));
        }
        return true;
    }
}
