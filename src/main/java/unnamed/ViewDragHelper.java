/*
 * Only the Callback policy is defined here. A subclass must decide in tryCaptureView whether a
 * child may be grabbed, and may override the hooks for state changes, moves and release, plus the
 * clamps that fix where a dragged child goes.
 */
package unnamed;

import android.view.View;

/**
 * Dragging a child view inside its parent, as its callback allows.
 */
public class ViewDragHelper {

    /**
     * Decides which views may be dragged, where a dragged view may go, and hears the drag's
     * progress. Only tryCaptureView must be given; the rest keep a view where it is.
     */
    public abstract static class Callback {

        /**
         * Must be implemented; returning false refuses the drag of that child for that pointer.
         */
        public abstract boolean tryCaptureView(View child, int pointerId);

        /**
         * state: 0 idle, 1 dragging, 2 settling.
         */
        public void onViewDragStateChanged(int state) {
        }

        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        }

        public void onViewReleased(View releasedChild, float xvel, float yvel) {
        }

        public int getViewVerticalDragRange(View child) {
            return 0;
        }

        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Returning the current left ignores the proposed left and dx, so by default a child
            // at left 40 asked to move to 55 stays at 40.
            return child.getLeft();
        }

        public int clampViewPositionVertical(View child, int top, int dy) {
            // Likewise, the top stays fixed unless this is overridden.
            return child.getTop();
        }
    }
}
