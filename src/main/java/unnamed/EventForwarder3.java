/*
 * Analytics listener that, when logEvent accepts an event, schedules a ForwardEventTask on the
 * executor of the wrapped ContainerState. The task receives the action, params, a derived name,
 * the time and the original event.
 */
package unnamed;

import android.os.Bundle;

public final class EventForwarder3 implements AnalyticsEventListener {
    public final ContainerState service;

    public EventForwarder3(ContainerState analyticsConnector) {
        this.service = analyticsConnector;
    }

    @Override
    public final void logEvent(String event, String action, Bundle params, long eventTime) {
        if (!event.endsWith("")) {
            // The capacity of length + 4 only sizes the builder's buffer; it does not limit the
            // result.
            String str = new StringBuilder(String.valueOf(event).length() + 4).append(event).append("").toString();
            ContainerState.getExecutor(this.service).execute(new ForwardEventTask(this, action, params, str, eventTime, event));
        }
    }
}
