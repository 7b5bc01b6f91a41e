/*
 * Remembers the size at which a view was last laid out and asks for a new layout only when the
 * size changed or a caller forces it. The view is held weakly, so it can be collected and a call
 * after that does nothing.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Keeps the last laid-out size of a view and lays the view out again when that size changed.
 */
public class LayoutOwner {
    /**
     * -1 never matches a measured size, so the first call always requests a layout.
     */
    public int lastWidth = -1;
    public int lastHeight = -1;

    /**
     * Nothing happens once the view is gone. Unless forced, a pass with an unchanged size does
     * not lay the view out again, so layout passes do not repeat endlessly.
     */
    public static void updateLayout(LayoutOwner owner, WeakReference layoutReference, boolean force) {
        // Null once the view has been collected; anything other than a View also ends the call.
        Object layout = layoutReference.get();
        if (!(layout instanceof View)) {
            return;
        }
        View view = (View) layout;
        // Example: last 100x50, now 100x60: the height differs, so 100x60 is stored and a layout
        // is requested; a later call at 100x60 does nothing unless forced.
        if (force || view.getWidth() != owner.lastWidth || view.getHeight() != owner.lastHeight) {
            owner.lastWidth = view.getWidth();
            owner.lastHeight = view.getHeight();
            view.requestLayout();
        }
    }
}
