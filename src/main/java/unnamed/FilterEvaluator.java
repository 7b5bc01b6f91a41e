/*
 * Builds one EventBundle for each event-name filter, from the events the host's data store returns
 * for this app and that name. An event is kept when it is within the optional timeout and every
 * property filter matches it. Bundles keep the order of the name filters. A filter with no
 * matching events still gets a bundle, with an empty list.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies event and property filters to the events an app logged: for each event filter, the
 * events of that name which pass every property filter and are not older than the timeout.
 */
public final class FilterEvaluator {
    public final AvailabilityQuery query;
    public final String appId;

    public FilterEvaluator(AvailabilityQuery query, String appId) {
        this.query = query;
        this.appId = appId;
    }

    public List<EventBundle> evaluate(List<EventNameFilter> eventNames, List<PropertyFilter> propertyFilters, Long timeoutMillis) {
        long now = System.currentTimeMillis();
        List<EventBundle> bundles = new ArrayList<>();
        for (EventNameFilter filter : eventNames) {
            List<Bundle> selected = new ArrayList<>();
            for (Bundle event : query.host.getDataStore().query(appId, null, filter.eventName)) {
                // A missing timestamp defaults to now, so such an event always counts as fresh,
                // and a null timeout keeps every event. Example: now 10000, timestamp 4000 and
                // timeout 5000 give an age of 6000, so the event is skipped.
                if (timeoutMillis != null && now - event.getLong("timestamp", now) > timeoutMillis) {
                    continue;
                }
                boolean passes = true;
                for (PropertyFilter propertyFilter : propertyFilters) {
                    // The non-short-circuit &= calls every property filter even after one has
                    // failed. An empty filter list keeps all events.
                    passes &= propertyFilter.matches(event);
                }
                if (passes) {
                    selected.add(event);
                }
            }
            bundles.add(new EventBundle(appId, filter.eventName, selected));
        }
        return bundles;
    }
}
