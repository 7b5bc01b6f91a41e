/*
 * A process-wide singleton that holds the id of the container being previewed. Any non-null id
 * turns preview on, which disables throttling, but only the container with that exact id skips
 * refreshes.
 */
package unnamed;

import android.content.Context;

/**
 * The tag manager's preview mode: while a container is previewed, it is loaded as given, not
 * refreshed, and hits are not throttled.
 */
public final class ConfigFactory {
    private static ConfigFactory instance;

    public volatile String previewContainerId;

    /**
     * Synchronized, so the lazy creation makes one instance.
     */
    public static synchronized ConfigFactory getInstance() {
        if (instance == null) {
            instance = new ConfigFactory();
        }
        return instance;
    }

    public void setPreviewContainerId(String containerId) {
        this.previewContainerId = containerId;
    }

    public boolean isAvailable(Context context) {
        return previewContainerId != null;
    }

    public boolean shouldSkipRefresh(String containerId) {
        // Example: with preview id "A", container "A" skips its refresh and "B" does not; a null
        // container id never skips.
        return containerId != null && containerId.equals(previewContainerId);
    }

    public boolean isThrottlingDisabled() {
        return previewContainerId != null;
    }
}
