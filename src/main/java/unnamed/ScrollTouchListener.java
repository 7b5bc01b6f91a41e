/*
 * Touch listener for a scroll view that clears the error shown on the focused text field once per
 * drag, at the first move event.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garnolor.android.common.util.TouchScrollView;

public final class ScrollTouchListener implements View.OnTouchListener {
    public boolean dragging;
    public final TouchScrollView scrollView;

    public ScrollTouchListener(TouchScrollView touchScrollView) {
        this.scrollView = touchScrollView;
        this.dragging = false;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 2 is ACTION_MOVE. Any other action ends the drag, so the next move event counts
        // as a new drag.
        if (motionEvent.getAction() != 2) {
            this.dragging = false;
            return false;
        }
        if (!this.dragging) {
            ViewUtils.hideTextError(ViewUtils.findFocusedTextView((ViewGroup) this.scrollView));
        }
        this.dragging = true;
        // Returning false leaves the event to the scroll view's own handling.
        return false;
    }
}
