/*
 * Static helpers for the ads code: a UI-thread handler, error logging that names the package, and
 * a reflective class check.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

/**
 * Helpers of the ads SDK: the UI thread handler, the log of uncaught errors, and the check for
 * mediation adapter classes.
 */
public final class ErrorLogger {
    public static final Handler handler = UiThreadUtils.handler;

    private ErrorLogger() {
    }

    public static void log(Context context, Throwable throwable) {
        // A null context is logged as "unknown package".
        String where = context != null ? context.getPackageName() : "unknown package";
        Log.e(AdLog.TAG, "Uncaught error in the ads handler of " + where, throwable);
    }

    /**
     * Whether className names a class of the loader that is a mediation adapter (a subclass of
     * adapterClass); a class that can't be loaded isn't one.
     */
    public static boolean isAdapterClass(ClassLoader classLoader, Class<?> adapterClass, String className) {
        try {
            // Loads the class without running its static initializers; any Throwable, such as a
            // missing class, gives false.
            return adapterClass.isAssignableFrom(Class.forName(className, false, classLoader));
        } catch (Throwable e) {
            return false;
        }
    }
}
