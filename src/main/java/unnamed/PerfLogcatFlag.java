/*
 * Reads whether perf logging to logcat is switched on in the app's manifest metadata, caching the
 * answer in a static field after the first successful read; failures return false uncached, so
 * later calls retry. bytesToInt separately packs up to four bytes into an int.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public final class PerfLogcatFlag {
    public static Boolean cachedEnabled;

    /**
     * Byte j fills bits 8j to 8j+7, so {0x01, 0x02} gives 0x0201, 513; bytes past the fourth are
     * ignored.
     */
    public static int bytesToInt(byte[] bytes) {
        int i = 0;
        for (int j = 0; j < 4 && j < bytes.length; j++) {
            i |= (bytes[j] & 0xFF) << 8 * j;
        }
        return i;
    }

    public static boolean isPerfLoggingEnabled(Context context) {
        Boolean enabled = cachedEnabled;
        if (enabled != null) {
            return enabled.booleanValue();
        }
        try {
            // 128 is PackageManager.GET_META_DATA; a missing metaData bundle makes the next line
            // throw NullPointerException, caught below.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            cachedEnabled = Boolean.valueOf(metaData.getBoolean("firebase_performance_logcat_enabled", false));
            return cachedEnabled.booleanValue();
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            // String.valueOf turns a null message into the text "null".
            String str = String.valueOf(e.getMessage());
            Log.d("isEnabled",
                    str.length() != 0 ? "No perf logcat meta data found ".concat(str)
                    : new String("No perf logcat meta data found "));
            return false;
        }
    }
}
