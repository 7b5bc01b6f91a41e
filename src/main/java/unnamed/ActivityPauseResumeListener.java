/*
 * Relays activity pause and resume events from an ActivityMonitor to MessageSyncManager's static
 * handlers, passing along the manager given at construction so each event reaches that instance.
 */
package unnamed;

import android.app.Activity;

public class ActivityPauseResumeListener implements ActivityMonitor.ActivityLifecycleListener {
    public final MessageSyncManager owner;

    public ActivityPauseResumeListener(MessageSyncManager messageSyncManager) {
        this.owner = messageSyncManager;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        MessageSyncManager.handleActivityPaused(this.owner, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MessageSyncManager.handleActivityResumed(this.owner, activity);
    }
}
