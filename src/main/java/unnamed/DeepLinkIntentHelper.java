/*
 * Removes the extra_deeplink extra from the activity's current intent; without an activity or an
 * intent it does nothing.
 */
package unnamed;

import android.app.Activity;

/**
 * Drops a handled deep link from the activity's intent, so that it is not handled again when the
 * screen comes back.
 */
public class DeepLinkIntentHelper {

    public void clearDeepLink(Activity activity) {
        if (activity != null && activity.getIntent() != null) {
            activity.getIntent().removeExtra("extra_deeplink");
        }
    }
}
