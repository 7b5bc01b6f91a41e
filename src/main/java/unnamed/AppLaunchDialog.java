/*
 * Holds only the Context it was built with; the static getter hands that Context from a given
 * dialog to other classes.
 */
package unnamed;

import android.content.Context;

/**
 * The dialog that offers to open the app's launch activity; its button is a LaunchAppClickListener.
 */
public final class AppLaunchDialog {
    public final Context context;

    public AppLaunchDialog(Context context) {
        this.context = context;
    }

    public static Context getContext(AppLaunchDialog dialog) {
        return dialog.context;
    }
}
