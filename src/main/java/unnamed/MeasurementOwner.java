/*
 * Holds the ServiceContext it was built with. The two static getters both return that same object,
 * and transformEvent passes events through unchanged.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzan;
import com.google.android.gms.measurement.internal.zzm;

/**
 * The side of the measurement service that takes the apps' calls and hands them to the service
 * on its worker.
 */
public class MeasurementOwner {
    public final ServiceContext service;

    public MeasurementOwner(ServiceContext service) {
        this.service = service;
    }

    public static ServiceContext getService(MeasurementOwner owner) {
        return owner.service;
    }

    public static ServiceContext getServiceContext(MeasurementOwner owner) {
        return owner.service;
    }

    /**
     * The event as the service keeps it; events are taken as they come.
     */
    public zzan transformEvent(zzan event, zzm app) {
        // Returns the same event object, so callers see every event exactly as given.
        return event;
    }
}
