/*
 * Writes warnings to the Android log under one fixed tag, each as the message, a colon and the
 * value.
 */
package unnamed;

import android.util.Log;

public final class ServiceLog {

    private static final String TAG = "Service";

    private ServiceLog() {
    }

    /** Logs the message followed by the value it is about. */
    public static void warn(String message, Object value) {
        Log.w(TAG, message + ": " + value);
    }
}
