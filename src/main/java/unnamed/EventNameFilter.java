/*
 * Holds one event name, fixed at construction, for matching events against.
 */
package unnamed;

/**
 * Selects the events of one name.
 */
public final class EventNameFilter {
    public final String eventName;

    public EventNameFilter(String eventName) {
        this.eventName = eventName;
    }
}
