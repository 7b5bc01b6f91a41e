/*
 * Writes verbose lines under the tag Sdk, but only when that tag is loggable at VERBOSE.
 */
package unnamed;

import android.util.Log;

public final class SdkLog {

    private static final String TAG = "Sdk";

    private SdkLog() {
    }

    public static void logVerbose(String message) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, message);
        }
    }
}
