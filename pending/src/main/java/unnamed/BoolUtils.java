package unnamed;

public final class BoolUtils {
    public static final String TAG;

    static {
        TAG = "nxb";
    }

    public static boolean isTrue(Boolean bool) {
        // Null counts as false.
        return bool != null && bool.booleanValue();
    }

    /**
     * Null gives false. Any value other than "true", in any case, also gives false.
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
