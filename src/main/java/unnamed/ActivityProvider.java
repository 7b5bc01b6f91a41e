/*
 * Holds one activity reference that models query through getActivity.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Gives a presentation model the activity it currently belongs to. Held weakly, so a kept model
 * does not keep a finished activity alive.
 */
public class ActivityProvider {

    public final WeakReference<Activity> activity;

    public ActivityProvider(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        // Returns null once the activity has been collected, so callers must check the result
        // before using it.
        return activity.get();
    }
}
