/*
 * Wrappers for two calls that need API 19; @TargetApi(19) tells lint about that, and callers must
 * check the device level first because setExact and setWebContentsDebuggingEnabled do not exist on
 * older releases.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.webkit.WebView;

@TargetApi(19)
public final class SdkCompat {

    public static void setExactAlarm(AlarmManager alarmManager, int type, long triggerAtMillis, PendingIntent operation) {
        alarmManager.setExact(type, triggerAtMillis, operation);
    }

    public static void enableWebViewDebugging() {
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
