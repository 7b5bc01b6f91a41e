/*
 * Gesture listener that empties the attached text field when a single tap lands over its
 * right-hand compound drawable, which acts as a clear button; any other tap falls through to the
 * superclass.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.garnolor.android.common.widget.ClearableAutoCompleteTextView;

public class ClearButtonTouchListener extends GestureDetector.SimpleOnGestureListener {
    public final ClearableAutoCompleteTextView view;

    public ClearButtonTouchListener(ClearableAutoCompleteTextView view) {
        this.view = view;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right drawable; when it is absent, no tap clears
        // the text.
        Drawable drawableClearButton = this.view.getCompoundDrawables()[2];
        // Example: width 500, paddings 20 each and a drawable 48 wide give a content width of 460,
        // so only taps with x above 412 clear.
        if (drawableClearButton != null && ((float) ((this.view.getWidth() - this.view.getPaddingLeft()) - this.view.getPaddingRight())) - event.getX() < ((float) drawableClearButton.getIntrinsicWidth())) {
            this.view.setText("");
            return true;
        }
        return super.onSingleTapConfirmed(event);
    }
}
