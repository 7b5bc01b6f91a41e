// Stand-in for the push/marketing SDK's log facade com.ad4screen.sdk.Log: writes to android.util.Log.
package com.ad4screen.sdk;

public final class Log {

    private static final String TAG = "A4S";

    private Log() {
    }

    public static void debug(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void debug(String message, Throwable error) {
        android.util.Log.d(TAG, message, error);
    }

    public static void debug(String message, Object value) {
        android.util.Log.d(TAG, message + " " + value);
    }

    public static void info(String message) {
        android.util.Log.i(TAG, message);
    }

    public static void info(String message, Throwable error) {
        android.util.Log.i(TAG, message, error);
    }

    public static void warn(String message) {
        android.util.Log.w(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        android.util.Log.w(TAG, message, error);
    }

    public static void error(String message) {
        android.util.Log.e(TAG, message);
    }

    public static void error(String message, Throwable error) {
        android.util.Log.e(TAG, message, error);
    }

    public static void internal(String message) {
        android.util.Log.v(TAG, message);
    }

    public static void internal(String message, Throwable error) {
        android.util.Log.v(TAG, message, error);
    }
}
