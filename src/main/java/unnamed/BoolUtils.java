/*
 * Static helpers that turn nullable Boolean or text flags into plain booleans, where null and
 * unparsable input both give false.
 */
package unnamed;

public final class BoolUtils {
    public static final String TAG;

    static {
        TAG = "nxb";
    }

    public static boolean isTrue(Boolean bool) {
        return bool != null && bool.booleanValue();
    }

    /**
     * The same for a flag kept as text, such as a tracking value.
     */
    public static boolean isTrue(String bool) {
        return safeParseBoolean(bool);
    }

    /**
     * Boolean.parseBoolean accepts only "true" in any letter case, so "TRUE" gives true while
     * "yes" or "1" give false; the catch logs with TAG and returns false.
     */
    public static boolean safeParseBoolean(String str) {
        if (str == null) {
            return false;
        }
        try {
            return Boolean.parseBoolean(str);
        } catch (Exception e) {
            DebugLog.logErrorWithThrowable(TAG, "Unable to parse " + str, (Throwable) e);
            return false;
        }
    }
}
