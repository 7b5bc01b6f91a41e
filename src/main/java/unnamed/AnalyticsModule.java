/*
 * track holds the object's lock while appending, so concurrent calls do not interleave; each event
 * is a two-element array of name then value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The service's analytics: the events tracked, kept in memory in the order they came.
 */
public class AnalyticsModule {
    public final List<String[]> events = new ArrayList<>();

    public synchronized void track(String name, String value) {
        events.add(new String[]{name, value});
    }
}
