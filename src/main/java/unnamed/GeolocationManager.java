/*
 * Reads and stores the device's last known location. updateGeolocation() skips unforced calls that
 * come too soon after the last stored update, checks the location permissions, picks the newest
 * fix among the enabled providers and writes it as JSON to the store with the current time.
 * startSession() forces such an update.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.Log;

import org.json.JSONException;

/**
 * Keeps the device's last known location for the SDK: on a session start and on each change it
 * reads the location the system last had, when the app may, and stores it.
 */
public class GeolocationManager {

    /** Least time between two updates that are not forced. */
    public static final long MIN_UPDATE_INTERVAL = 60000L;

    public final A4SService.a service;
    public final GeolocationStore store;
    public final GeolocationTracker tracker = new GeolocationTracker();
    public boolean sessionStarted;

    public GeolocationManager(A4SService.a service) {
        this.service = service;
        this.store = new GeolocationStore(service.o());
        // The listener gets this manager, so changes seen by the tracker can lead back to
        // updateGeolocation().
        tracker.addListener(new GeolocationChangeListener(this));
    }

    public static void startSession(GeolocationManager manager) {
        // Only the flag is set under the lock; the update below runs outside it.
        synchronized (manager) {
            manager.sessionStarted = true;
        }
        manager.updateGeolocation(true);
    }

    public void updateGeolocation(boolean force) {
        long now = System.currentTimeMillis();
        // E.g. with the last update stored at 100000 ms and now at 130000 ms, the gap of 30000 is
        // below 60000, so an unforced call returns here.
        if (!force && now - store.getLastGeolocationUpdate() < MIN_UPDATE_INTERVAL) {
            return;
        }
        Context context = service.o();
        // Either fine or coarse permission is enough; only when both are missing is the update
        // skipped.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.debug("GeolocationManager|No location permission");
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (locationManager != null) {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // getProviders(true) lists only enabled providers. The fix with the latest time
                // wins, whichever provider gave it.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        if (best == null) {
            return;
        }
        try {
            store.setLastLocation(new LocationJsonSerializer().serialize(best));
            // The time is stored only after a location was found and serialized. With no fix, the
            // next unforced call tries again instead of waiting out the interval.
            store.setLastGeolocationUpdate(now);
        } catch (JSONException e) {
            Log.error("GeolocationManager|Could not store location", e);
        }
    }
}
