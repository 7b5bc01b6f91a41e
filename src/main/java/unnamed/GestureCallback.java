/*
 * Callbacks through which a gesture detector reports clicks and raw touch events.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Receives the clicks and touches that a gesture detector recognised.
 */
public interface GestureCallback {
    void onClick();

    void onTouch(MotionEvent event);
}
