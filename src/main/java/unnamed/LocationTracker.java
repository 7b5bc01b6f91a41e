/*
 * Forwards location changes from the service to the geolocation manager's tracker; when
 * service.n() returns null, the change is dropped.
 */
package unnamed;

import com.ad4screen.sdk.A4SService;

/**
 * Follows the device's location for the service and tells the geolocation manager of changes.
 */
public class LocationTracker {
    public final A4SService.a service;

    public LocationTracker(A4SService.a service) {
        this.service = service;
    }

    /** A new location came in: the geolocation manager stores it. */
    public void onLocationChanged() {
        GeolocationManager manager = service.n();
        if (manager != null) {
            manager.tracker.notifyChanged();
        }
    }
}
