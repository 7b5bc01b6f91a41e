// Stand-in for androidx.customview.widget.ViewDragHelper (AndroidX customview): moves a captured child view of a parent to where it is to settle.
package androidx.customview.widget;

import android.view.View;
import android.view.ViewGroup;

public class ViewDragHelper {
    public final ViewGroup parent;
    public View capturedView;

    public ViewDragHelper(ViewGroup parent) {
        this.parent = parent;
    }

    public void captureChildView(View child, int activePointerId) {
        if (child.getParent() != parent) {
            throw new IllegalArgumentException("captureChildView: parameter must be a descendant of the ViewDragHelper's tracked parent view (" + parent + ")");
        }
        capturedView = child;
    }

    /** Moves the captured view to this place at once; returns whether it is still moving, which it never is here. */
    public boolean settleCapturedViewAt(int finalLeft, int finalTop) {
        // This only checks that a view is captured, while AndroidX throws unless a release is in
        // progress.
        if (capturedView == null) {
            throw new IllegalStateException("Cannot settleCapturedViewAt outside of a call to Callback#onViewReleased");
        }
        capturedView.offsetLeftAndRight(finalLeft - capturedView.getLeft());
        capturedView.offsetTopAndBottom(finalTop - capturedView.getTop());
        return false;
    }
}
