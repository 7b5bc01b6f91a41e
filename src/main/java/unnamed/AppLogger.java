/*
 * Thin wrapper over Android Log: info messages get a fixed tag and an optional remote prefix,
 * while warnings use the caller's own tag.
 */
package unnamed;

import android.util.Log;

/**
 * Logs the app's start-up steps. A message logged with {@code remote} true is meant for the crash
 * reports too; both kinds go to the log.
 */
public final class AppLogger {
    public static final String TAG = "AppLogger";

    private AppLogger() {
    }

    public static void log(String message) {
        // The one-argument form defaults to remote, so these messages always carry the [remote]
        // prefix.
        log(message, true);
    }

    public static void log(String message, boolean remote) {
        Log.i(TAG, remote ? "[remote] " + message : message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
