/*
 * Pre-draw hook that keeps a ghost in step with the view it mirrors. Each pass copies the ghosted
 * view's matrix into the ghost and asks for a redraw on the next animation frame.
 */
package unnamed;

import android.view.ViewTreeObserver;

/**
 * Before each frame of the ghosted view, takes over its current matrix and redraws the ghost, and
 * ends a transition the ghost had reserved.
 */
public class GhostPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final GhostView ghost;

    public GhostPreDrawListener(GhostView ghost) {
        this.ghost = ghost;
    }

    @Override
    public boolean onPreDraw() {
        ghost.animationMatrix = ghost.ghostedView.getMatrix();
        ghost.postInvalidateOnAnimation();
        // A reserved transition is ended only on the first pre-draw. Clearing both fields keeps
        // later passes from ending it again.
        if (ghost.ghostParent != null && ghost.ghostChild != null) {
            ghost.ghostParent.endViewTransition(ghost.ghostChild);
            ghost.ghostParent.postInvalidateOnAnimation();
            ghost.ghostParent = null;
            ghost.ghostChild = null;
        }
        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
