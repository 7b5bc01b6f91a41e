/*
 * Builds the intent for "up" navigation.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.garnolor.android.home.SideMenuActivity;

/**
 * Where "up" leads from a screen: its declared parent, else the start screen.
 */
public final class NavigationHelper {

    private NavigationHelper() {
    }

    public static Intent getParentActivityIntent(Activity activity) {
        // Null when the activity declares no parent.
        Intent intent = activity.getParentActivityIntent();
        if (intent == null) {
            intent = new Intent(activity, SideMenuActivity.class);
        }
        // With CLEAR_TOP, a target already in the task is brought forward and the screens above it
        // are closed, instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
