/*
 * Takes a string resource id and always uses the short duration.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message.
 */
public final class Toaster {

    private Toaster() {
    }

    public static void show(Context context, int messageResId) {
        Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show();
    }
}
