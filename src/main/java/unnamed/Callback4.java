/*
 * Mutable per-message counters that the in-app engine reads and updates; the fields are public,
 * and only some of them have accessors.
 */
package unnamed;

import java.util.HashMap;

/**
 * What the in-app engine counts for one message: displays, clicks, the last display, the events
 * counted for its rules, and its flags.
 */
public class Callback4 extends InAppState {
    public int displayCount;
    public int clickCount;
    public long lastDisplayTime;
    public boolean urgent;
    public boolean sticky;
    public Object payload;
    /**
     * Keyed by a long id. getEventCounts returns this same map, so callers update the counts in
     * place.
     */
    public final HashMap<Long, Integer> eventCounts = new HashMap<>();

    public int getDisplayCount() {
        return displayCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    /** Displays so far, which the display limit is measured against. */
    public int getCount() {
        // Returns the same value as getDisplayCount, since both read displayCount.
        return displayCount;
    }

    public long getLastDisplayTime() {
        return lastDisplayTime;
    }

    public void setLastDisplayTime(long lastDisplayTime) {
        this.lastDisplayTime = lastDisplayTime;
    }

    public HashMap<Long, Integer> getEventCounts() {
        return eventCounts;
    }

    /** The event that triggered the message, if any. */
    public Object getPayload() {
        return payload;
    }
}
