/*
 * Passes messages to Logger2 at warning level, with no added formatting.
 */
package unnamed;

/**
 * Warnings of the tag manager (e.g. calls ignored for rate limiting).
 */
public final class TagManagerLog {
    private TagManagerLog() {
    }

    public static void log(String message) {
        Logger2.logWarn(message);
    }
}
