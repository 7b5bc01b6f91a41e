/*
 * Wraps a ghost view made by the platform's hidden android.view.GhostView class. Its static
 * addGhost and removeGhost methods are looked up and called by reflection on every use. Any
 * reflective or runtime failure is logged at info level and becomes a null handle or a no-op, so
 * callers of addGhost must handle null.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

/**
 * Ghosts made by the platform's own ghost view, which it keeps hidden: reached by reflection.
 */
public class GhostViewLollipop implements GhostViewHandle {
    public static final String TAG = "GhostViewLollipop";

    public final View ghost;

    public GhostViewLollipop(View ghost) {
        this.ghost = ghost;
    }

    /**
     * Returns null when the platform's ghost view can't be had.
     */
    public static GhostViewHandle addGhost(View view, ViewGroup viewGroup, Matrix matrix) {
        try {
            Method add = Class.forName("android.view.GhostView")
                    .getDeclaredMethod("addGhost", View.class, ViewGroup.class, Matrix.class);
            add.setAccessible(true);
            // The receiver is null because addGhost is static. The result is cast to View, and a
            // platform null becomes a null handle.
            View ghost = (View) add.invoke(null, view, viewGroup, matrix);
            return ghost == null ? null : new GhostViewLollipop(ghost);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.i(TAG, "Failed to add the ghost view", e);
            return null;
        }
    }

    public static void removeGhost(View view) {
        try {
            Method remove = Class.forName("android.view.GhostView").getDeclaredMethod("removeGhost", View.class);
            remove.setAccessible(true);
            // This removes the ghost of the given view, not of any handle. A failure is only
            // logged, so the caller never learns of it.
            remove.invoke(null, view);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.i(TAG, "Failed to remove the ghost view", e);
        }
    }

    /**
     * The platform's ghost ends the view's transition itself, so nothing is reserved here.
     */
    @Override
    public void reserveEndViewTransition(ViewGroup viewGroup, View view) {
    }
}
