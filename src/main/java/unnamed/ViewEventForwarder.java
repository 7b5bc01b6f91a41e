/*
 * Adapts gesture callbacks to a ClickTouchListener bound to one view: a click passes that view,
 * and a touch passes the motion event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * A {@link GestureCallback} implementation that forwards the event to
 * {@link ClickTouchListener}.
 */
public final class ViewEventForwarder implements GestureCallback {
    public final ClickTouchListener listener;
    public final View view;

    public ViewEventForwarder(ClickTouchListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onClick() {
        this.listener.onClick(this.view);
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
        // For touches the view argument is null, unlike for clicks.
        this.listener.onTouch(null, motionEvent);
    }
}
