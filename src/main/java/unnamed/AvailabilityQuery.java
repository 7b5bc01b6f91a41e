/*
 * Measurement component, usable without initialization, that evaluates event-name and property
 * filters for one app by creating a fresh FilterEvaluator on each query call.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

public final class AvailabilityQuery extends MeasurementComponent {
    public AvailabilityQuery(ServiceContext serviceContext) {
        super(serviceContext);
    }

    @Override
    public final boolean requiresInitialization() {
        return false;
    }

    /**
     * Evaluates the given filters for an app.
     *
     * @param appId Must be nonempty.
     */
    public final List<EventBundle> query(String appId, List<EventNameFilter> eventNames, List<PropertyFilter> propertyFilters, Long lastPurchaseTimeout) {
        // A null or empty app id or a null filter list is rejected before evaluation; the timeout
        // is passed on unchecked.
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(eventNames);
        Preconditions.checkNotNull(propertyFilters);
        return new FilterEvaluator(this, appId).evaluate(eventNames, propertyFilters, lastPurchaseTimeout);
    }
}
