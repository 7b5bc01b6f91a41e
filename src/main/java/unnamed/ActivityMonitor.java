/*
 * Passes pause and resume events on to the listeners added through addListener; all other
 * lifecycle events are ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities and tells its listeners when one pauses or resumes.
 */
public class ActivityMonitor implements Application.ActivityLifecycleCallbacks {

    public interface ActivityLifecycleListener {
        void onActivityPaused(Activity activity);

        void onActivityResumed(Activity activity);
    }

    /**
     * Guarded by this object's lock in addListener and copy. Duplicates are kept, so a listener
     * added twice is called twice for each event.
     */
    public final List<ActivityLifecycleListener> listeners = new ArrayList<>();

    public synchronized void addListener(ActivityLifecycleListener listener) {
        listeners.add(listener);
    }

    /**
     * The snapshot is taken under the lock, so listeners run without holding it. A listener that
     * adds another during dispatch causes no ConcurrentModificationException, and the new listener
     * is first called on the next event.
     */
    private synchronized List<ActivityLifecycleListener> copy() {
        return new ArrayList<>(listeners);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityLifecycleListener listener : copy()) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityLifecycleListener listener : copy()) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
