/*
 * Reads the view from a weak reference and stores, under the checker's lock, whether it is shown
 * with some part visible on screen.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Tells whether the watched ad view is on screen; the last answer is kept.
 */
public class ViewabilityChecker {
    public boolean viewable;

    public static void checkViewability(ViewabilityChecker checker, WeakReference reference, boolean fromScroll) {
        Object view = reference.get();
        // A cleared reference or an object that is not a View counts as not viewable.
        boolean visible = view instanceof View && ((View) view).isShown()
                && ((View) view).getGlobalVisibleRect(new Rect());
        synchronized (checker) {
            checker.viewable = visible;
        }
    }
}
