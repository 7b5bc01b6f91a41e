/*
 * Collects geofences in a list guarded by the object's monitor. Adds are accepted only while
 * running, and the two shutdown methods differ only in whether the list is emptied.
 */
package unnamed;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.plugins.model.Geofence;

import java.util.ArrayList;
import java.util.List;

/**
 * The geofences the service watches, kept in memory while it runs.
 */
public class GeofenceModule {
    public final A4SService.a service;
    public final List<Geofence> geofences = new ArrayList<>();
    public boolean running = true;

    public GeofenceModule(A4SService.a service) {
        this.service = service;
    }

    public synchronized void add(Geofence geofence) {
        // Once a() or stop() has set running to false, nothing in this class sets it back, so
        // later adds are dropped without notice.
        if (running) {
            geofences.add(geofence);
        }
    }

    /** The service stops: the watched geofences are kept for its next start. */
    public synchronized void a() {
        // The list is left as it is; only running changes, unlike stop().
        Log.debug("GeofenceModule|Service stopping, " + geofences.size() + " geofences watched");
        running = false;
    }

    /** Geolocation was turned off: nothing is watched any more. */
    public synchronized void stop() {
        geofences.clear();
        running = false;
    }
}
