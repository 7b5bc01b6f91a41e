/*
 * Returns false for a null context or when ActivityManager reports a monkey test run; otherwise
 * true.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Whether ads may be shown in a context: not while a monkey test drives the device.
 */
public final class ContextChecks {
    private ContextChecks() {
    }

    public static boolean isEligible(Context context) {
        return context != null && !ActivityManager.isUserAMonkey();
    }
}
