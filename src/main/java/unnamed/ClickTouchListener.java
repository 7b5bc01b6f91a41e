/*
 * A pair of callbacks, onClick for clicks and onTouch for touch events with their MotionEvent.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Receives clicks and touches of a view; the view of a touch may be null.
 */
public interface ClickTouchListener {
    void onClick(View view);

    void onTouch(View view, MotionEvent event);
}
