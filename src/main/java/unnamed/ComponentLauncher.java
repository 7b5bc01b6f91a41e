/*
 * Tracks the tag manager's link to its service in one field. The static onServiceConnected stores
 * the service interface and handleComponent clears it, each logging the change under the
 * GoogleTagManager tag. isConnected is true exactly while a service is stored.
 */
package unnamed;

import android.content.ComponentName;
import android.util.Log;

/**
 * The tag manager's link to its service: connected while it holds the service's interface.
 */
public final class ComponentLauncher {
    /**
     * Volatile, so a change made on one thread is seen by other threads that call isConnected.
     */
    public volatile ContainerLoadCallback service;

    public boolean isConnected() {
        return service != null;
    }

    public void log(String message) {
        Log.v("GoogleTagManager", message);
    }

    public static void onServiceConnected(ComponentLauncher launcher, ContainerLoadCallback service) {
        launcher.service = service;
        launcher.log("Connected to service");
    }

    public static void handleComponent(ComponentLauncher launcher, ComponentName name) {
        launcher.service = null;
        launcher.log("Disconnected from service " + name);
    }
}
