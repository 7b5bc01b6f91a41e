/*
 * Forwards a loaded container's tracking events to the measurement proxy, one call per event. Of
 * the held fields, only handleEvent's use of the proxy is shown acting.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * A loaded container at work: events pushed to it are logged through the measurement proxy.
 */
public final class ContainerSession {
    public final Context context;
    public final String containerId;
    public final TagContainer container;
    public final SessionCallback callback;
    public final MeasurementProxy measurementProxy;
    public final CustomEvaluator customEvaluator;

    public ContainerSession(Context context, String containerId, TagContainer container, SessionCallback callback,
            MeasurementProxy measurementProxy, CustomEvaluator customEvaluator) {
        this.context = context;
        this.containerId = containerId;
        this.container = container;
        this.callback = callback;
        this.measurementProxy = measurementProxy;
        this.customEvaluator = customEvaluator;
    }

    public void handleEvent(TrackingData data) {
        // Disabled events are dropped without any call to the proxy.
        if (!data.getEnabled()) {
            return;
        }
        try {
            // The extras are copied into a fresh Bundle, so the proxy never gets the event's own
            // bundle. The timestamp passed is the event's own, not the time of this call.
            measurementProxy.logEvent(data.getSource(), data.getName(), new Bundle(data.getExtras()), data.currentTimeMillis());
        } catch (android.os.RemoteException e) {
            Logger2.logVerbose("Error calling measurement proxy:" + e.getMessage());
        }
    }
}
