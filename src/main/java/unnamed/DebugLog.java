/*
 * Static wrappers around android.util.Log that write only when AppConfig.DEBUG is true; otherwise
 * every call does nothing. The first argument is the log tag and the second is the message. Each
 * method maps to one Log level: debug, error, info, verbose or warning. Overloads also pass an
 * exception or throwable, and logWarnThrowable logs a throwable without a message.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.Log;

@SuppressLint({"UseCustomLog"})
public final class DebugLog {
    public static void logDebug(String str, String str2) {
        if (AppConfig.DEBUG) {
            Log.d(str, str2);
        }
    }

    public static void logDebug(String str, String str2, Exception exc) {
        if (AppConfig.DEBUG) {
            Log.d(str, str2, exc);
        }
    }

    public static void logError(String str, String str2) {
        if (AppConfig.DEBUG) {
            Log.e(str, str2);
        }
    }

    public static void logErrorWithThrowable(String str, String str2, Throwable th) {
        if (AppConfig.DEBUG) {
            Log.e(str, str2, th);
        }
    }

    public static void logInfo(String str, String str2) {
        if (AppConfig.DEBUG) {
            Log.i(str, str2);
        }
    }

    public static void logVerbose(String str, String str2) {
        if (AppConfig.DEBUG) {
            Log.v(str, str2);
        }
    }

    public static void logWarning(String str, String str2) {
        if (AppConfig.DEBUG) {
            Log.w(str, str2);
        }
    }

    public static void logWarning(String str, String str2, Throwable th) {
        if (AppConfig.DEBUG) {
            Log.w(str, str2, th);
        }
    }

    public static void logWarnThrowable(String str, Throwable th) {
        if (AppConfig.DEBUG) {
            Log.w(str, th);
        }
    }
}
