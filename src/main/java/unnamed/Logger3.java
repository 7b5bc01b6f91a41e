/*
 * The defaults send tagged messages straight to the Android log, using only the first throwable
 * passed. The one-argument debug and error do nothing unless overridden. get() returns the shared
 * LogcatLogger, whose one-argument methods log the text under the fixed tag "WM-Logger". tag and
 * tagWithPrefix build tags short enough for the Android length limit.
 */
package unnamed;

import android.util.Log;

/**
 * One name for two things that the code calls alike.
 *
 * A screen that asks for a relogin implements it: error(tag) comes once the user has logged in
 * again, so the action of that tag is retried, and debug(tag) once the user chose to log out
 * instead (see ReloginBroadcastReceiver).
 *
 * The work scheduler logs through it: get() is the logger its classes write to, under tags made
 * by tag and tagWithPrefix.
 */
public interface Logger3 {
    /** Android rejects longer log tags on older releases. */
    int MAX_TAG_LENGTH = 23;

    /** A screen with nothing to undo on log-out keeps this default. */
    default void debug(String tag) {
    }

    /** A screen with nothing to retry after the relogin keeps this default. */
    default void error(String tag) {
    }

    default void debug(String tag, String message, Throwable... throwables) {
        // Only throwables[0] is logged and any further throwables are dropped; with none, the
        // two-argument Log call is used.
        if (throwables.length > 0) {
            Log.d(tag, message, throwables[0]);
        } else {
            Log.d(tag, message);
        }
    }

    default void error(String tag, String message, Throwable... throwables) {
        if (throwables.length > 0) {
            Log.e(tag, message, throwables[0]);
        } else {
            Log.e(tag, message);
        }
    }

    default void log(String tag, String message) {
        Log.i(tag, message);
    }

    static Logger3 get() {
        return LogcatLogger.INSTANCE;
    }

    static String tag(String name) {
        // Names of up to 23 characters pass unchanged, while a 30-character name keeps only its
        // first 23.
        return name.length() <= MAX_TAG_LENGTH ? name : name.substring(0, MAX_TAG_LENGTH);
    }

    /**
     * The work scheduler's tags start with "WM-".
     */
    static String tagWithPrefix(String name) {
        // The prefix counts toward the limit, so at most 20 characters of the name survive;
        // "Logger" gives "WM-Logger".
        return tag("WM-" + name);
    }

    /**
     * The logger that get() returns: each message goes to the Android log.
     */
    final class LogcatLogger implements Logger3 {
        static final LogcatLogger INSTANCE = new LogcatLogger();

        @Override
        public void debug(String message) {
            Log.d(tagWithPrefix("Logger"), message);
        }

        @Override
        public void error(String message) {
            Log.e(tagWithPrefix("Logger"), message);
        }
    }
}
