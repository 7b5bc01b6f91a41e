/*
 * Static logging front: the single-tag methods forward to a replaceable Logger4 backend, a
 * TagLogger by default, while the two-string methods write straight to android.util.Log.
 */
package unnamed;

import com.google.android.gms.common.util.VisibleForTesting;

public final class Logger2 {
    @VisibleForTesting
    public static Logger4 backend = new TagLogger();

    public static void logError(String tag, Throwable expection) {
        backend.infoWithError(tag, expection);
    }

    public static void logDebug(String tag) {
        backend.debug(tag);
    }

    public static void logVerbose(String tag) {
        backend.info(tag);
    }

    public static void logInfo(String tag) {
        backend.debug(tag);
    }

    public static void logWarn(String tag) {
        backend.warning(tag);
    }

    public static void logWarning(String tag, Throwable expection) {
        backend.warningWithError(tag, expection);
    }

    public static int getLogLevel() {
        return 0;
    }

    /**
     * Alias for logError(String, Throwable), so it also goes to the backend's infoWithError.
     */
    public static void error(String message, Throwable exception) {
        logError(message, exception);
    }

    // The app's own classes log through this name under their own tag.
    public static void logDebug(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void logError(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    public static void logErrorWithThrowable(String tag, String message, Throwable exception) {
        android.util.Log.e(tag, message, exception);
    }

    public static void logWarning(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
