/*
 * Routes the tag manager's messages by level. Each default forwards to Logger2 at a matching
 * priority, with debug going to its verbose output.
 */
package unnamed;

/**
 * Where the tag manager's messages go. A sink writes the levels it cares for; the others go to
 * Logger2, and getLevel and getLogLevel are one value under two names.
 */
public interface LogSink {
    /**
     * Each default returns the other, so an implementation overrides at least one of getLevel and
     * getLogLevel.
     */
    default int getLevel() {
        return getLogLevel();
    }

    default int getLogLevel() {
        return getLevel();
    }

    default void logDebug(String message) {
        Logger2.logVerbose(message);
    }

    default void logInfo(String message) {
        Logger2.logInfo(message);
    }

    default void logWarning(String message) {
        Logger2.logWarn(message);
    }

    default void logError(String message) {
        // Errors are logged with no throwable.
        Logger2.logError(message, (Throwable) null);
    }
}
