/*
 * Holds an expanded flag and a component id hint for a view, saves both to a Bundle and restores
 * them, and tells a CoordinatorLayout parent when restored state is expanded so its dependent
 * views update.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableViewHelper {

    public final View view;
    public boolean expanded = false;
    public int expandedComponentIdHint = 0;

    public ExpandableViewHelper(ExpandableView expandableView) {
        // Throws ClassCastException if the ExpandableView is not also a View.
        this.view = (View) expandableView;
    }

    public void restoreState(Bundle bundle) {
        expanded = bundle.getBoolean("expanded", false);
        expandedComponentIdHint = bundle.getInt("expandedComponentIdHint", 0);
        // Restoring a collapsed state does not notify, so dependent views are left as they were.
        if (expanded) {
            notifyCoordinatorLayout();
        }
    }

    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", expanded);
        bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
        return bundle;
    }

    public void setExpandedComponentIdHint(int i) {
        expandedComponentIdHint = i;
    }

    public final void notifyCoordinatorLayout() {
        // Does nothing when the parent is not a CoordinatorLayout, including when the view has no
        // parent.
        ViewParent parent = view.getParent();
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
        }
    }
}
