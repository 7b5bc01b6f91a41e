package unnamed;

import android.annotation.SuppressLint;
import android.util.Log;

/**
 * Every call is dropped unless AppConfig.DEBUG is true. Arguments are still evaluated by callers,
 * so building expensive messages costs time even in release builds.
 */
@SuppressLint({"UseCustomLog"})
public final class DebugLog {
    public static void d(String str, String str2) {
        if (AppConfig.DEBUG) {
            Log.d(str, str2);
        }
    }

    public static void d(String str, String str2, Exception exc) {
        if (AppConfig.DEBUG) {
            Log.d(str, str2, exc);
        }
    }

    public static void e(String str, String str2) {
        if (AppConfig.DEBUG) {
            Log.e(str, str2);
        }
    }

    public static void e(String str, String str2, Throwable th) {
        if (AppConfig.DEBUG) {
            Log.e(str, str2, th);
        }
    }

    public static void i(String str, String str2) {
        if (AppConfig.DEBUG) {
            Log.i(str, str2);
        }
    }

    public static void v(String str, String str2) {
        if (AppConfig.DEBUG) {
            Log.v(str, str2);
        }
    }

    public static void w(String str, String str2) {
        if (AppConfig.DEBUG) {
            Log.w(str, str2);
        }
    }

    public static void w(String str, String str2, Throwable th) {
        if (AppConfig.DEBUG) {
            Log.w(str, str2, th);
        }
    }

    public static void w(String str, Throwable th) {
        if (AppConfig.DEBUG) {
            Log.w(str, th);
        }
    }
}
