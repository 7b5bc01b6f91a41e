/*
 * Chooses the ghost-view implementation by API level. Adding and removing go to GhostViewLollipop
 * on API 21 and later, and to GhostView before that.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public class GhostViewCompat {
    public static GhostViewHandle addGhost(View view, ViewGroup viewGroup, Matrix matrix) {
        // Only API 21 and later receive the matrix; older versions ignore it.
        return Build.VERSION.SDK_INT >= 21 ? GhostViewLollipop.addGhost(view, viewGroup, matrix) : GhostView.addGhost(view, viewGroup);
    }

    public static void removeGhost(View view) {
        if (Build.VERSION.SDK_INT >= 21) {
            GhostViewLollipop.removeGhost(view);
        } else {
            GhostView.removeGhost(view);
        }
    }
}
