/*
 * Keeps a start count, driven by onActivityStarted and onActivityStopped, and the last resumed
 * activity, which is cleared when that activity pauses.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started activities, so that whether the app is in the foreground and which
 * activity is on top can be asked at any time.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public int started;
    public Activity current;

    public boolean isInForeground() {
        return started > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears only when the paused activity is still the recorded one, so a pause that arrives
        // after another activity's resume does not erase that newer activity.
        if (current == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Floors at zero, so a stop with no counted start, such as one for an activity started
        // before registration, cannot make the count negative.
        started = Math.max(0, started - 1);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
