/*
 * Keeps one process-wide instance, reached through several equivalent static getters. It owns a
 * Tracker that times tagged periods, a Reporter that logs reported exceptions, and Preferences
 * that hold fetch state in memory only. The first non-null context passed to remember, resolve or
 * Tracker.begin becomes the shared context that the Reporter returns. Settings come from AdConfig,
 * which initialize asks to set itself up.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the registry of the bundled ads SDK's services: its settings, clock, crash
 * reporter, activity tracker and stored fetch state. Everything stays in this process; nothing is
 * sent to an ad service.
 */
public final class AdServices {
    private static final AdServices INSTANCE = new AdServices();

    public final Tracker tracker = new Tracker();
    public final Reporter reporter = new Reporter();
    public final Preferences preferences = new Preferences();
    public volatile Context context;
    /**
     * Written inside the synchronized trigger but volatile, so other threads read the latest time
     * without taking the lock.
     */
    public volatile long lastTriggerMillis;
    /**
     * Counts trigger calls; the increment only happens inside the synchronized trigger.
     */
    public int triggerCount;

    /**
     * getInstance, get, instance, getRuntime and getAdUtils all return the same INSTANCE, which is
     * created when the class loads.
     */
    public static AdServices getInstance() {
        return INSTANCE;
    }

    public static AdServices get() {
        return INSTANCE;
    }

    public static AdServices instance() {
        return INSTANCE;
    }

    public static AdServices getRuntime() {
        return INSTANCE;
    }

    public static AdServices getAdUtils() {
        return INSTANCE;
    }

    public static void initialize() {
        AdConfig.ensureInitialized();
    }

    public static void ensureInitialized() {
        initialize();
    }

    /**
     * The shared default clock, the time source for trigger and for the Tracker's measurements.
     */
    public static Clock getClock() {
        return DefaultClock.getInstance();
    }

    public static Reporter getReporter() {
        return INSTANCE.reporter;
    }

    public static Reporter getCrashReporter() {
        return INSTANCE.reporter;
    }

    public static Tracker getTracker() {
        return INSTANCE.tracker;
    }

    public final AdConfig getAppSettings() {
        return AdConfig.getFlags();
    }

    public final Preferences getPreferences() {
        return preferences;
    }

    /**
     * Notes that the fullscreen ad inventory is due for a check now.
     */
    public final synchronized void trigger() {
        // Wall-clock time, unlike the Tracker, which measures with elapsedRealtime.
        lastTriggerMillis = getClock().currentTimeMillis();
        triggerCount++;
    }

    /**
     * The name of the preference file that the given name stands for in this context: the app's
     * package name is put before it.
     */
    public final String resolve(Context context, String preferenceName) {
        // Example: with package name com.example.app and preferenceName ads, the result is
        // com.example.app.ads; the context is also remembered if none was kept yet.
        remember(context);
        return context.getPackageName() + "." + preferenceName;
    }

    public final void remember(Context context) {
        // Only the first non-null context is kept, and later calls never replace it; its
        // application context is preferred when there is one.
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** Logs the exceptions the SDK reports; they stay in the log of this process. */
    public static final class Reporter {
        public final Context getContext() {
            return INSTANCE.context;
        }

        /**
         * Logs at ERROR under the shared tag, with where after "Reported from ".
         */
        public final void report(Throwable throwable, String where) {
            Log.e(AdLog.TAG, "Reported from " + where, throwable);
        }

        public final void reportException(Throwable throwable, String where) {
            report(throwable, where);
        }
    }

    /** Times the active periods of tagged ad views: begin starts one, end closes it. */
    public static final class Tracker {
        public final Map<String, Long> started = new HashMap<>();
        public final Map<String, Long> activeMillis = new HashMap<>();

        public final boolean isAvailable(Context context) {
            return context != null;
        }

        public final synchronized void begin(Context context, String tag) {
            INSTANCE.remember(context);
            // Beginning a tag that is already running overwrites its start time, so the earlier
            // open period never reaches the total.
            started.put(tag, getClock().elapsedRealtime());
        }

        public final synchronized void end(Context context, String tag) {
            // Ending a tag that was not begun does nothing; because the start is removed, a second
            // end for the same period also does nothing.
            Long start = started.remove(tag);
            if (start != null) {
                long total = activeMillis.containsKey(tag) ? activeMillis.get(tag) : 0L;
                // Adds the elapsed period to the running total; for example, start 1000, end 1500
                // and an earlier total of 200 give 700.
                activeMillis.put(tag, total + getClock().elapsedRealtime() - start);
            }
        }
    }

    /** The fetch state kept between signal collections. */
    public static final class Preferences {
        public long lastStateTimestamp;
        /**
         * Starts at -1 until setSavedFetchState is called; both values live only in memory and are
         * lost when the process ends.
         */
        public int savedFetchState = -1;

        public final synchronized long getLastStateTimestamp() {
            return lastStateTimestamp;
        }

        public final synchronized void setLastStateTimestamp(long timestamp) {
            this.lastStateTimestamp = timestamp;
        }

        public final synchronized int getSavedFetchState() {
            return savedFetchState;
        }

        public final synchronized void setSavedFetchState(int state) {
            this.savedFetchState = state;
        }
    }
}
