/*
 * A holder with final fields for an app id, an event name and the event bundles kept for them.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

/**
 * The kept events of an app that one event filter selected.
 */
public final class EventBundle {
    public final String appId;
    public final String eventName;
    public final List<Bundle> events;

    public EventBundle(String appId, String eventName, List<Bundle> events) {
        this.appId = appId;
        this.eventName = eventName;
        this.events = events;
    }

    public int getCount() {
        // Counts the list as given, so a null list throws here.
        return events.size();
    }
}
