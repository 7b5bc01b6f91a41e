// Stand-in for App Center's crash service com.microsoft.appcenter.crashes.Crashes (its artifact names these members differently): keeps the app's crash listener and the user's answer on sending reports; there is no App Center host to send to.
package com.microsoft.appcenter.crashes;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import unnamed.ActivityMonitor;
import unnamed.CrashFileStorage;
import unnamed.CrashReport;

public class Crashes {
    /**
     * These are the only values that notifyUserConfirmation accepts. Any other value throws.
     */
    public static final int SEND = 0;
    public static final int DONT_SEND = 1;
    public static final int ALWAYS_SEND = 2;

    /**
     * Hears of crash reports: a() tells whether sending waits for the user's answer, a(report)
     * gets each report before it is sent.
     */
    public interface a {
        boolean a();

        void a(CrashReport report);
    }

    private static Crashes instance;

    private a listener;
    /**
     * -1 lies outside the three accepted values, so it means no answer has been given yet.
     */
    private int userConfirmation = -1;

    /**
     * Created lazily. The method is synchronized so that concurrent first calls share a single
     * instance.
     */
    public static synchronized Crashes getInstance() {
        if (instance == null) {
            instance = new Crashes();
        }
        return instance;
    }

    /**
     * Sets the app's crash listener.
     */
    public static void b(a listener) {
        // Replaces any earlier listener, and null clears it. start reads the field only when its
        // posted task runs.
        getInstance().listener = listener;
    }

    /**
     * Starts the service: the crash files that an earlier run left are its pending reports. The
     * listener is asked about them once the first activity has resumed, as its answer may need the
     * user; they are kept either way.
     */
    public static void start(final Application application) {
        // listFiles returns null when the directory is missing or unreadable. That case and an
        // empty directory both skip registering the monitor.
        File[] files = CrashFileStorage.INSTANCE.getCrashDirectory(application).listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        // The monitor is registered on the application, so it sees the first activity that
        // resumes, whichever one that is.
        final ActivityMonitor monitor = new ActivityMonitor();
        monitor.addListener(new ActivityMonitor.ActivityLifecycleListener() {
            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Unregistered on the first resume, so the listener is asked at most once per
                // start.
                application.unregisterActivityLifecycleCallbacks(monitor);
                // Posting to the main looper runs the question on the main thread after the resume
                // callback has returned.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the task runs, not when start ran, so one set
                        // after start is still asked. With none set, nothing happens.
                        if (getInstance().listener != null) {
                            getInstance().listener.a();
                        }
                    }
                });
            }
        });
        application.registerActivityLifecycleCallbacks(monitor);
    }

    /**
     * The crash listener of the given service.
     */
    public static a d(Crashes crashes) {
        // Returns null when no listener has been set.
        return crashes.listener;
    }

    /**
     * The user's answer on sending the pending reports: SEND, DONT_SEND or ALWAYS_SEND.
     */
    public static void notifyUserConfirmation(int userConfirmation) {
        // Rejects everything but the three constants, e.g. 3 or -1.
        if (userConfirmation != SEND && userConfirmation != DONT_SEND && userConfirmation != ALWAYS_SEND) {
            throw new IllegalArgumentException("unknown user confirmation " + userConfirmation);
        }
        // A later answer overwrites an earlier one.
        getInstance().userConfirmation = userConfirmation;
    }
}
