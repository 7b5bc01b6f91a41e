/*
 * Reports the AppFlags.DEBUG build flag; isEnabled and isDebug always give the same answer.
 */
package unnamed;

/**
 * Whether the app is a debug build, which shows extra information for testing.
 */
public final class DebugUtils {

    private DebugUtils() {
    }

    public static boolean isDebug() {
        return AppFlags.DEBUG;
    }

    public static boolean isEnabled() {
        return isDebug();
    }
}
