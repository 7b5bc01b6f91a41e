/*
 * Crash-reporting interface with two abstract log methods and static helpers. The three report
 * helpers log the identifier at their own level, then hand a throwable to
 * CrashUtils.addDynamiteErrorToDropBox and log a warning saying whether that succeeded.
 * reportCrash and reportWarningCrash differ only in log level and wrap the identifier in a new
 * RuntimeException, while reportCrashWithCause passes the caller's throwable. saveCrash records
 * crashes in a list that every caller shares.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.CrashUtils;

public interface CrashReporter {

  void debug(String message);

  void error(String message);

    public static void reportCrash(String identifier, Context context) {
        Logger2.logVerbose(identifier);
        // The RuntimeException is built here only to carry the identifier as its message, so its
        // stack trace points into this helper.
        if (CrashUtils.addDynamiteErrorToDropBox(context, new RuntimeException(identifier))) {
            Logger2.logWarn("Crash reported successfully.");
        } else {
            Logger2.logWarn("Failed to report crash");
        }
    }

    public static void reportWarningCrash(String identifier, Context context) {
        Logger2.logDebug(identifier);
        if (CrashUtils.addDynamiteErrorToDropBox(context, new RuntimeException(identifier))) {
            Logger2.logWarn("Crash reported successfully.");
        } else {
            Logger2.logWarn("Failed to report crash");
        }
    }

    public static void reportCrashWithCause(String identifier, Throwable e, Context context) {
        Logger2.logError(identifier, e);
        if (CrashUtils.addDynamiteErrorToDropBox(context, e)) {
            Logger2.logWarn("Crash reported successfully.");
        } else {
            Logger2.logWarn("Failed to report crash");
        }
    }

    // The crashes saved in this process, oldest first: id, thread name, description, error.
    java.util.List<Object[]> SAVED_CRASHES = new java.util.ArrayList<>();

    /**
     * Keeps an uncaught error with its thread and description; the id names the crash's files.
     */
    public static java.util.UUID saveCrash(Thread thread, Throwable error, String description, Object attachment) {
        // A fresh random id per call, so saving the same error twice yields two distinct ids.
        java.util.UUID id = java.util.UUID.randomUUID();
        // Interface fields are implicitly static and final, so every caller shares this one
        // ArrayList; locking on it keeps concurrent saves from corrupting it.
        synchronized (SAVED_CRASHES) {
            SAVED_CRASHES.add(new Object[] {id, thread.getName(), description, error});
        }
        return id;
    }
}
