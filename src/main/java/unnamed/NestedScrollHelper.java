/*
 * Forwards a view's nested scroll and fling events to the ancestor that accepted them, keeping one
 * such parent for type 0 and one for type 1. startNestedScrollForAxes walks up the view's parents
 * until one accepts, and records it. The dispatch methods then send deltas to that parent and
 * report how far the view moved in the window. stopNestedScroll notifies the parent and forgets
 * it. Dispatching needs scrolling enabled and a recorded parent, so a start has to come first.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public class NestedScrollHelper {
    /**
     * Used when the caller passes no consumed array, so pre-scroll does not allocate on every
     * call.
     */
    public int[] consumedBuffer;
    public boolean nestedScrollingEnabled;
    public ViewParent nonTouchParent;
    public final View itemView;
    public ViewParent touchParent;

    public NestedScrollHelper(View view) {
        this.itemView = view;
    }

    public void setNestedScrollingEnabled(boolean z) {
        // Any nested scroll in progress on the view is stopped before the flag changes, even when
        // enabling again.
        if (this.nestedScrollingEnabled) {
            ViewUtils.stopNestedScroll(this.itemView);
        }
        this.nestedScrollingEnabled = z;
    }

    public boolean isNestedScrollingEnabled() {
        return this.nestedScrollingEnabled;
    }

    public boolean startNestedScroll(int i) {
        // The single-argument start uses type 0.
        return startNestedScrollForAxes(i, 0);
    }

    public void stopNestedScroll(int i) {
        // Nothing happens when no parent is recorded for the type; otherwise the parent is told,
        // then forgotten.
        ViewParent parentForType = getParentForType(i);
        if (parentForType != null) {
            ViewParentUtils.onStopNestedScroll(parentForType, this.itemView, i);
            setParentForType(i, (ViewParent) null);
        }
    }

    public boolean hasNestedScrollingParentForType(int i) {
        return getParentForType(i) != null;
    }

    public void stopNestedScrollAll() {
        // Stops only the type-0 parent.
        stopNestedScroll(0);
    }

    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParentForType(0);
    }

    /**
     * A type that already has a parent returns true without asking again. Otherwise ancestors are
     * tried from the nearest up: view tracks the ancestor's child on the path, while the target
     * stays the item view. The first accepting parent is recorded before onNestedScrollAccepted is
     * called. When scrolling is disabled, or no ancestor accepts, the result is false.
     */
    public boolean startNestedScrollForAxes(int i, int i2) {
        if (hasNestedScrollingParentForType(i2)) {
            return true;
        }
        if (isNestedScrollingEnabled()) {
            ViewParent parent = this.itemView.getParent();
            View view = this.itemView;
            while (parent != null) {
                if (ViewParentUtils.onStartNestedScroll(parent, view, this.itemView, i, i2)) {
                    setParentForType(i2, parent);
                    ViewParentUtils.onNestedScrollAccepted(parent, view, this.itemView, i, i2);
                    return true;
                }
                // A parent that is not a View is not used as the child; the last View seen stays
                // the child.
                if (parent instanceof View) {
                    view = (View) parent;
                }
                parent = parent.getParent();
            }
        }
        return false;
    }

    public boolean dispatchNestedScroll(int i, int i2, int i3, int i4, int[] iArr) {
        return dispatchNestedScrollForType(i, i2, i3, i4, iArr, 0);
    }

    /**
     * With all four deltas zero nothing is sent, the offset array is zeroed and false is returned.
     */
    public boolean dispatchNestedScrollForType(int i, int i2, int i3, int i4, int[] iArr, int i5) {
        int i6;
        int i7;
        if (isNestedScrollingEnabled()) {
            ViewParent parentForType = getParentForType(i5);
            if (parentForType == null) {
                return false;
            }
            if (i != 0 || i2 != 0 || i3 != 0 || i4 != 0) {
                if (iArr != null) {
                    // The window position is read before and after the parent scrolls, so the
                    // offset holds how far the view moved. For example, y 200 before and 180 after
                    // gives offset y -20.
                    this.itemView.getLocationInWindow(iArr);
                    i6 = iArr[0];
                    i7 = iArr[1];
                } else {
                    i6 = 0;
                    i7 = 0;
                }
                ViewParentUtils.onNestedScroll(parentForType, this.itemView, i, i2, i3, i4, i5);
                if (iArr != null) {
                    this.itemView.getLocationInWindow(iArr);
                    iArr[0] = iArr[0] - i6;
                    iArr[1] = iArr[1] - i7;
                }
                return true;
            }
            if (iArr != null) {
                iArr[0] = 0;
                iArr[1] = 0;
            }
        }
        return false;
    }

    public boolean dispatchNestedPreScroll(int i, int i2, int[] iArr, int[] iArr2) {
        return dispatchNestedPreScrollForType(i, i2, iArr, iArr2, 0);
    }

    /**
     * Returns true only when the parent consumed part of dx or dy.
     */
    public boolean dispatchNestedPreScrollForType(int i, int i2, int[] iArr, int[] iArr2, int i3) {
        int i4;
        int i5;
        if (isNestedScrollingEnabled()) {
            ViewParent parentForType = getParentForType(i3);
            if (parentForType == null) {
                return false;
            }
            if (i != 0 || i2 != 0) {
                if (iArr2 != null) {
                    this.itemView.getLocationInWindow(iArr2);
                    i4 = iArr2[0];
                    i5 = iArr2[1];
                } else {
                    i4 = 0;
                    i5 = 0;
                }
                if (iArr == null) {
                    if (this.consumedBuffer == null) {
                        this.consumedBuffer = new int[2];
                    }
                    iArr = this.consumedBuffer;
                }
                // The consumed array is zeroed before the call, so stale values cannot read as
                // consumption.
                iArr[0] = 0;
                iArr[1] = 0;
                ViewParentUtils.onNestedPreScroll(parentForType, this.itemView, i, i2, iArr, i3);
                if (iArr2 != null) {
                    this.itemView.getLocationInWindow(iArr2);
                    iArr2[0] = iArr2[0] - i4;
                    iArr2[1] = iArr2[1] - i5;
                }
                return (iArr[0] == 0 && iArr[1] == 0) ? false : true;
            }
            if (iArr2 != null) {
                iArr2[0] = 0;
                iArr2[1] = 0;
            }
        }
        return false;
    }

    /**
     * Flings go only to the type-0 parent; with none, or with scrolling disabled, the result is
     * false.
     */
    public boolean dispatchNestedFling(float f, float f2, boolean z) {
        if (isNestedScrollingEnabled()) {
            ViewParent parentForType = getParentForType(0);
            if (parentForType != null) {
                return ViewParentUtils.onNestedFling(parentForType, this.itemView, f, f2, z);
            }
            return false;
        }
        return false;
    }

    public boolean dispatchNestedPreFling(float f, float f2) {
        if (isNestedScrollingEnabled()) {
            ViewParent parentForType = getParentForType(0);
            if (parentForType != null) {
                return ViewParentUtils.onNestedPreFling(parentForType, this.itemView, f, f2);
            }
            return false;
        }
        return false;
    }

    /**
     * Type 0 maps to touchParent and type 1 to nonTouchParent; any other type has no parent, and
     * setting one is ignored.
     */
    public final ViewParent getParentForType(int i) {
        if (i == 0) {
            return this.touchParent;
        }
        if (i != 1) {
            return null;
        }
        return this.nonTouchParent;
    }

    public final void setParentForType(int i, ViewParent viewParent) {
        if (i == 0) {
            this.touchParent = viewParent;
        } else if (i == 1) {
            this.nonTouchParent = viewParent;
        }
    }
}
