// Stand-in for the Samsung rich notification SDK's com.samsung.android.sdk.richnotification.SrnRichNotificationManager (vendor download, no registry serves it): no wearable is paired here, so it never connects.
package com.samsung.android.sdk.richnotification;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class SrnRichNotificationManager {
    private final Map<UUID, SrnRichNotification> sent = new LinkedHashMap<>();
    private boolean started;
    private boolean connected;

    public SrnRichNotificationManager(Context context) {
    }

    /**
     * Connects to the paired wearable; with none paired it stays unconnected.
     */
    public void start() {
        started = true;
        connected = false;
    }

    public void stop() {
        started = false;
        connected = false;
    }

    public boolean isConnected() {
        return started && connected;
    }

    /**
     * Sends the notification to the wearable; throws when not connected.
     */
    public UUID notify(SrnRichNotification notification) {
        if (!isConnected()) {
            throw new IllegalStateException("not connected to a wearable");
        }
        // The notification is only kept in this map and is never sent on.
        sent.put(notification.getId(), notification);
        return notification.getId();
    }
}
