/*
 * Renames three static ActivityCompat helpers; because the class extends ActivityCompat, the
 * bodies can call them unqualified.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * The activity helpers of {@link ActivityCompat}, under the names the screens call them by.
 */
public class ActivityLauncher extends ActivityCompat {

    public static void postpone(Activity activity) {
        // Holds the enter transition until startPostponed is called for the same activity; without
        // that call the transition stays on hold.
        postponeEnterTransition(activity);
    }

    public static void startPostponed(Activity activity) {
        startPostponedEnterTransition(activity);
    }

    public static void finishWithTransition(Activity activity) {
        finishAfterTransition(activity);
    }
}
