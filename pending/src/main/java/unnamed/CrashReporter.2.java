package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.CrashUtils;

public final class CrashReporter {

    public static void reportCrash(String identifier, Context context) {
        Log.v(identifier);
        if (CrashUtils.addDynamiteErrorToDropBox(context, new RuntimeException(identifier))) {
            Log.w("Crash reported successfully.");
        } else {
            Log.w("Failed to report crash");
        }
    }

    public static void reportWarningCrash(String identifier, Context context) {
        Log.d(identifier);
        if (CrashUtils.addDynamiteErrorToDropBox(context, new RuntimeException(identifier))) {
            Log.w("Crash reported successfully.");
        } else {
            Log.w("Failed to report crash");
        }
    }

    public static void reportCrashWithCause(String identifier, Throwable e, Context context) {
        Log.e(identifier, e);
        if (CrashUtils.addDynamiteErrorToDropBox(context, e)) {
            Log.w("Crash reported successfully.");
        } else {
            Log.w("Failed to report crash");
        }
    }

}
