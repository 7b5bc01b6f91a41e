/*
 * Static helpers that read what identifies a started activity: its class, and its intent's data
 * URI and extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * What the service is told of a started activity: its class name and the data and extras of its
 * intent.
 */
public final class ActivityIdentity {

    private ActivityIdentity() {
    }

    public static String getName(Activity activity) {
        return activity.getClass().getName();
    }

    public static String getIntentData(Activity activity) {
        Intent intent = activity.getIntent();
        // An activity with no intent gives null here instead of throwing, and getExtras does the
        // same.
        return intent != null ? intent.getDataString() : null;
    }

    public static Bundle getExtras(Activity activity) {
        Intent intent = activity.getIntent();
        return intent != null ? intent.getExtras() : null;
    }
}
