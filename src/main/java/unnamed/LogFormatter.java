/*
 * Sends formatted messages to the Android log under the tag "FA". Each priority has one shared
 * Level object; callers pick a level through the accessors and call log on it.
 */
package unnamed;

import android.util.Log;

/**
 * The measurement monitor: messages at a level (error, warning, debug, verbose), each with its
 * arguments, go to the log.
 */
public class LogFormatter {
    public static final String TAG = "FA";

    public final Level errorLevel = new Level(Log.ERROR);
    public final Level warningLevel = new Level(Log.WARN);
    public final Level debugLevel = new Level(Log.DEBUG);
    public final Level verboseLevel = new Level(Log.VERBOSE);

    /**
     * An app id as it may be shown in the log: marked so that it can be told apart.
     */
    public static Object formatAppId(String appId) {
        // Null stays null, so a missing id prints as "null"; any other id, even an empty one, gets
        // the prefix.
        return appId == null ? null : "app_id=" + appId;
    }

    public Level error() {
        return errorLevel;
    }

    public Level warning() {
        return warningLevel;
    }

    /**
     * warning(), warn() and getWarningLog() all return the same warningLevel instance.
     */
    public Level warn() {
        return warningLevel;
    }

    public Level getWarningLog() {
        return warningLevel;
    }

    public Level debug() {
        return debugLevel;
    }

    public Level verbose() {
        return verboseLevel;
    }

    /**
     * Messages of one level.
     */
    public static final class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object... args) {
            // A null message becomes an empty start, and with no arguments only the message is
            // printed.
            StringBuilder builder = new StringBuilder(message == null ? "" : message);
            String separator = ": ";
            for (Object arg : args) {
                // The first argument follows ": " and the rest follow ", ", so log("Failed", 3,
                // "x") prints "Failed: 3, x".
                builder.append(separator).append(arg);
                separator = ", ";
            }
            Log.println(priority, TAG, builder.toString());
        }

        public void logWithArgument(String message, Object arg) {
            // The single argument is wrapped into the varargs array, so the output is the same as
            // log(message, arg).
            log(message, arg);
        }
    }
}
