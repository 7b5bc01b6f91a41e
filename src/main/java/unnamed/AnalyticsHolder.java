/*
 * Hands out the app tracker for a stored Context, asking AppTracker for it on each call.
 */
package unnamed;

import android.content.Context;

public final class AnalyticsHolder {
    public final Context context;

    public AnalyticsHolder(Context context) {
        this.context = context;
    }

    public final AppTracker getAnalytics() {
        AppTracker appTracker;
        try {
            appTracker = AppTracker.getInstance(this.context);
        } catch (Exception exception) {
            // Failures are logged and turned into null, so callers must check for null.
            DebugLog.logErrorWithThrowable(LogTags.tagOf(this), "GoogleAnalytics couldn't be initialised", exception);
            appTracker = null;
        }
        return appTracker;
    }
}
