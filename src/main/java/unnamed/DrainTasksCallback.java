/*
 * Ties one GooglePlayServiceGeofencingCallbacks object to its task completions: onComplete passes
 * that same object to the static drainTasks.
 */
package unnamed;

import com.garnolor.android.common.location.googleplay.GooglePlayServiceGeofencingCallbacks;

/**
 * When a geofencing task completes, starts the next queued one.
 */
public final class DrainTasksCallback implements GooglePlayServiceGeofencingCallbacks.TaskCallback {
    public final GooglePlayServiceGeofencingCallbacks callbacks;

    public DrainTasksCallback(GooglePlayServiceGeofencingCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onComplete() {
        GooglePlayServiceGeofencingCallbacks.drainTasks(callbacks);
    }
}
