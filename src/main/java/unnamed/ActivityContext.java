/*
 * Gives the analytics code one shared context object. The constructor settles on the application
 * context and the default clock, and getHandler starts one background thread for all posted work
 * on first use. fill, getScreenData and getCurrentSize read the app's identity and display size
 * from that context. Errors go through the nested AnalyticsLog, which writes every line under one
 * tag.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * What the analytics components share: the application context, a clock, a worker thread's
 * handler and a logger; it also tells the app's name, version and screen size.
 */
public class ActivityContext {
    public final Context context;
    public final Clock clock;
    public final AnalyticsLog logger = new AnalyticsLog();
    /**
     * Volatile so that the double-checked locking in getHandler makes the fully built Handler
     * visible to other threads.
     */
    public volatile Handler handler;

    public ActivityContext(Context context) {
        // Prefers the application context so that a passed activity is not held for this object's
        // lifetime; when getApplicationContext returns null, the given context is kept.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext == null ? context : applicationContext;
        this.clock = DefaultClock.getInstance();
    }

    public Context getContext() {
        return context;
    }

    public Clock getClock() {
        return clock;
    }

    public AnalyticsLog getLogger() {
        return logger;
    }

    /**
     * The handler of the analytics worker thread, started on first use.
     */
    public Handler getHandler() {
        // The unsynchronized check keeps later calls lock-free, and the second check inside the
        // lock stops two threads from each starting a thread; nothing here quits the thread once
        // started.
        if (handler == null) {
            synchronized (this) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread("GAThread");
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return handler;
    }

    public ActivityContext getInfoCollector() {
        return this;
    }

    /**
     * Puts the app's label and version name into info.
     */
    public void fill(ScreenInfo info) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        // The package name is set first so that it stays the name when the label is missing or
        // empty or the package lookup fails.
        info.setName(packageName);
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo.applicationInfo != null) {
                CharSequence label = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                if (label != null && label.length() > 0) {
                    info.setName(label.toString());
                }
            }
            // versionName may be null and is passed on as it is.
            info.setVersion(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Only the name has been set when this runs; the version is left as it was.
            logger.logError("Error retrieving package info: appName set to", packageName);
        }
    }

    /**
     * The app name and version the app configures in its string resources ga_appName and
     * ga_appVersion; null where it configures none.
     */
    public ScreenData getScreenData() {
        return new ScreenData(readString("ga_appName"), readString("ga_appVersion"));
    }

    private String readString(String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        // getIdentifier returns 0 when no such resource exists, which becomes null here instead of
        // a lookup error.
        return id == 0 ? null : context.getString(id);
    }

    public Size getCurrentSize() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Sizes are in pixels for the current orientation, so width and height swap when the
        // device rotates.
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The analytics log.
     */
    public static final class AnalyticsLog {
        public static final String TAG = "GAv4";

        public void logError(String message, Object arg) {
            // With arg "x" the line reads "message: x", while a null arg logs the message alone.
            Log.e(TAG, arg == null ? message : message + ": " + arg);
        }

        public void logWarning(String message) {
            Log.w(TAG, message);
        }
    }
}
