/*
 * Holds the ad unit, a value that can be set later, and a running press count that
 * handleTouchEvent updates.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Counts the touches (presses) on an ad view, for the ad unit and value it was made with.
 */
public final class TouchHandler {
    public final Context context;
    public final String adUnitId;
    public String value;
    public int touches;

    public TouchHandler(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final void handleTouchEvent(MotionEvent event) {
        // Only the first finger down counts. A tap with moves and an up counts once, and a second
        // finger, which arrives as ACTION_POINTER_DOWN, is ignored.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touches++;
        }
    }
}
