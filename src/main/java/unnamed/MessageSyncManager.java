/*
 * Static members hold process-wide sync settings: an enabled switch that starts on, the current
 * Sync delegate, and one shared SdkSettings. The enabled switch and the delegate are read and
 * written under the class lock. Each instance wraps one configuration and its service call queue,
 * and tracks the most recently resumed activity under the instance's own lock. Paused and resumed
 * calls must arrive in lifecycle order for that tracked activity to stay correct.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.ad4screen.sdk.IA4SService;
import com.ad4screen.sdk.Log;

/**
 * Keeps the client's inbox in step with the service: whether a sync runs, the state last
 * received, and the sync that handles it. It also follows the app's activities.
 */
public class MessageSyncManager {

    private static boolean enabled = true;
    private static MessageSyncFactory.Sync delegate;
    private static final SdkSettings settings = new SdkSettings();

    public final A4SConfiguration configuration;
    public final ServiceCallTasks<IA4SService> serviceQueue;
    public Activity currentActivity;

    public MessageSyncManager(A4SConfiguration configuration) {
        this.configuration = configuration;
        this.serviceQueue = configuration.dispatcher;
    }

    public static synchronized void setEnabled(boolean enabled) {
        MessageSyncManager.enabled = enabled;
    }

    public static synchronized boolean isEnabled() {
        return enabled;
    }

    /**
     * Not synchronized here; the state is stored in A4SConfiguration, which this method only
     * forwards to.
     */
    public static void setState(MessageSyncState state) {
        A4SConfiguration.setMessageSyncState(state);
    }

    public static synchronized void setDelegate(MessageSyncFactory.Sync sync) {
        delegate = sync;
    }

    public static synchronized MessageSyncFactory.Sync getDelegate() {
        return delegate;
    }

    public static SdkSettings getSettings() {
        return settings;
    }

    public static Context getContext(A4SConfiguration configuration) {
        return A4SConfiguration.getContext(configuration);
    }

    public static Handler getHandler(A4SConfiguration configuration) {
        return A4SConfiguration.getHandler(configuration);
    }

    public static ServiceCallTasks<IA4SService> getServiceQueue(MessageSyncManager manager) {
        return manager.serviceQueue;
    }

    public static void handleActivityPaused(MessageSyncManager manager, Activity activity) {
        Log.debug("A4S|Activity paused: " + activity.getClass().getName());
        synchronized (manager) {
            // Cleared only when the paused activity is the tracked one. A late pause of an older
            // activity therefore cannot wipe a newer activity that has already resumed.
            if (manager.currentActivity == activity) {
                manager.currentActivity = null;
            }
        }
    }

    public static void handleActivityResumed(MessageSyncManager manager, Activity activity) {
        Log.debug("A4S|Activity resumed: " + activity.getClass().getName());
        synchronized (manager) {
            manager.currentActivity = activity;
        }
    }
}
