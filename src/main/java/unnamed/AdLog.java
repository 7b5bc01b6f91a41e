/*
 * Static wrappers over android.util.Log that all write under the tag "Ads". Several of them are
 * interchangeable: log and info both write at INFO, error, logError and logThrowable at ERROR, and
 * warn and logException at WARN.
 */
package unnamed;

import android.util.Log;

/**
 * Log of the bundled ads SDK: every line goes to logcat under the tag "Ads".
 */
public final class AdLog {
    public static final String TAG = "Ads";

    /**
     * Private, so the class is only used through its static methods.
     */
    private AdLog() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void d(String message, Throwable throwable) {
        Log.d(TAG, message, throwable);
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void logException(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void logThrowable(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
