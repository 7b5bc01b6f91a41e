/*
 * Forwards nested scrolling callbacks to a ViewParent through its methods that take no type
 * argument. The scroll calls drop every call whose type is not 0 before it reaches the parent,
 * while the fling calls carry no type and always go through. A parent class that lacks one of
 * these methods throws AbstractMethodError. That error is logged under TAG and answered as if the
 * parent declined: false for the boolean calls, nothing for the void ones.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewParent;

/**
 * Nested scrolling calls on a view parent. The platform's parents take part in touch scrolling
 * (type 0) only; for other types a parent is not asked and does not accept.
 */
public final class ViewParentUtils {
    /**
     * Log tag for every report of a missing parent method.
     */
    public static final String TAG = "ViewParentUtils";

    public static boolean onStartNestedScroll(ViewParent parent, View child, View target, int axes, int type) {
        // Non-touch types are refused here, and every other scroll call below drops them too, so a
        // parent only sees touch scrolling.
        if (type != 0) {
            return false;
        }
        try {
            return parent.onStartNestedScroll(child, target, axes);
        } catch (AbstractMethodError e) {
            // Only AbstractMethodError is absorbed; any other exception the parent throws still
            // propagates to the caller.
            Log.e(TAG, "ViewParent " + parent + " does not implement onStartNestedScroll", e);
            return false;
        }
    }

    public static void onNestedScrollAccepted(ViewParent parent, View child, View target, int axes, int type) {
        if (type != 0) {
            return;
        }
        try {
            parent.onNestedScrollAccepted(child, target, axes);
        } catch (AbstractMethodError e) {
            Log.e(TAG, "ViewParent " + parent + " does not implement onNestedScrollAccepted", e);
        }
    }

    public static void onStopNestedScroll(ViewParent parent, View target, int type) {
        if (type != 0) {
            return;
        }
        try {
            parent.onStopNestedScroll(target);
        } catch (AbstractMethodError e) {
            Log.e(TAG, "ViewParent " + parent + " does not implement onStopNestedScroll", e);
        }
    }

    public static void onNestedScroll(ViewParent parent, View target, int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed, int type) {
        if (type != 0) {
            return;
        }
        try {
            parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        } catch (AbstractMethodError e) {
            Log.e(TAG, "ViewParent " + parent + " does not implement onNestedScroll", e);
        }
    }

    public static void onNestedPreScroll(ViewParent parent, View target, int dx, int dy, int[] consumed, int type) {
        if (type != 0) {
            return;
        }
        try {
            // The parent writes what it takes of dx and dy into consumed; for a dropped type the
            // array stays as the caller left it.
            parent.onNestedPreScroll(target, dx, dy, consumed);
        } catch (AbstractMethodError e) {
            Log.e(TAG, "ViewParent " + parent + " does not implement onNestedPreScroll", e);
        }
    }

    /**
     * Flings carry no type, so unlike the scroll calls they are always forwarded.
     */
    public static boolean onNestedFling(ViewParent parent, View target, float velocityX, float velocityY, boolean consumed) {
        try {
            return parent.onNestedFling(target, velocityX, velocityY, consumed);
        } catch (AbstractMethodError e) {
            Log.e(TAG, "ViewParent " + parent + " does not implement onNestedFling", e);
            return false;
        }
    }

    public static boolean onNestedPreFling(ViewParent parent, View target, float velocityX, float velocityY) {
        try {
            return parent.onNestedPreFling(target, velocityX, velocityY);
        } catch (AbstractMethodError e) {
            Log.e(TAG, "ViewParent " + parent + " does not implement onNestedPreFling", e);
            return false;
        }
    }
}
