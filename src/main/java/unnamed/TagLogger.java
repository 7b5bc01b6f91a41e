/*
 * Logger that writes every message under one tag, filtered by isLoggable. With useLogcat on, it
 * defers to Log.isLoggable; otherwise it logs when logLevel is at most the message's level. debug
 * writes at INFO, info at VERBOSE and infoWithError at ERROR.
 */
package unnamed;

import android.util.Log;

public final class TagLogger implements Logger4 {
    public boolean useLogcat = true;
    /**
     * 5 is Log.WARN, so with useLogcat off only warnings and errors pass by default. For example,
     * info (2) is dropped while error (6) is written.
     */
    public int logLevel = 5;

    @Override
    public final void error(String message) {
        if (isLoggable(6)) {
            Log.e("GoogleTagManager", message);
        }
    }

    @Override
    public final void warningWithError(String message, Throwable exception) {
        if (isLoggable(5)) {
            Log.w("GoogleTagManager", message, exception);
        }
    }

    @Override
    public final void warning(String message) {
        if (isLoggable(5)) {
            Log.w("GoogleTagManager", message);
        }
    }

    @Override
    public final void debug(String message) {
        if (isLoggable(4)) {
            Log.i("GoogleTagManager", message);
        }
    }

    @Override
    public final void infoWithError(String message, Throwable exception) {
        if (isLoggable(6)) {
            Log.e("GoogleTagManager", message, exception);
        }
    }

    @Override
    public final void info(String message) {
        if (isLoggable(2)) {
            Log.v("GoogleTagManager", message);
        }
    }

    public final boolean isLoggable(int logType) {
        return (useLogcat && Log.isLoggable("GoogleTagManager", logType)) || (!useLogcat && logLevel <= logType);
    }
}
