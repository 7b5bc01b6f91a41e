/*
 * Base for location sources that report samples and status to one listener held only weakly.
 * Subclasses implement start and stop and call the notify methods. Each notify method does nothing
 * when no listener was set or the listener has been collected; the two sample methods also do
 * nothing for a null sample.
 */
package unnamed;

import android.content.Context;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.lang.ref.WeakReference;

public abstract class LocationNotifier {
    public static final String TAG = "Vob";
    public Context context;
    /**
     * Weak, so this notifier never keeps the listener alive; null until setListener is first
     * called.
     */
    public WeakReference<LocationListener2> listener;

    public abstract void start();

    public abstract void stop();

    public LocationNotifier(Context context) {
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // retained here.
        this.context = context.getApplicationContext();
    }

    public void setListener(LocationListener2 listener) {
        this.listener = new WeakReference<>(listener);
    }

    @SuppressFBWarnings(justification = "there is a null check for it", value = {"NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE"})
    public void notifyOldLocation(Sample location) {
        if (location != null && this.listener != null && this.listener.get() != null) {
            DebugLog.logVerbose(TAG, "[notifyCallback] with old location: " + location.getMinValue() + " " + location.getMaxValue());
            this.listener.get().onOldLocation(location);
        }
    }

    @SuppressFBWarnings(justification = "there is a null check for it", value = {"NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE"})
    public void notifyLocation(Sample location) {
        if (location != null && this.listener != null && this.listener.get() != null) {
            DebugLog.logVerbose(TAG, "[notifyCallback] with location: " + location.getMinValue() + " " + location.getMaxValue());
            this.listener.get().onLocation(location);
        }
    }

    @SuppressFBWarnings(justification = "there is a null check for it", value = {"NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE"})
    public void notifyStatus(int status) {
        if (this.listener != null && this.listener.get() != null) {
            this.listener.get().onStatus(status);
        }
    }

    /**
     * True when the sample is more than 120000 ms (two minutes) older than the current clock; a
     * null sample throws NullPointerException.
     */
    public static boolean isStale(Sample location) {
        long time = System.currentTimeMillis();
        return time > location.getTimestamp() + 120000;
    }

    public void clearListener() {
        // Stores a WeakReference to null, not a null field, so the notify methods pass the
        // reference check and stop when get() returns null.
        setListener(null);
    }
}
