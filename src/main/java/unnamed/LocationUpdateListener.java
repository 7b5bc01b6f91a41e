/*
 * Platform LocationListener whose callback works through static accessors of LocationProvider2.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;

/**
 * Receives the single location update that LocationProvider2 requests: the timeout is cancelled,
 * the location handed on and the request ended.
 */
public final class LocationUpdateListener implements LocationListener {
    public final LocationProvider2 provider;

    public LocationUpdateListener(LocationProvider2 provider) {
        this.provider = provider;
    }

    @Override
    public void onLocationChanged(Location location) {
        // The timeout runnable is removed first, so it cannot report a missing location after this
        // one has arrived.
        LocationProvider2.getHandler(provider).removeCallbacks(LocationProvider2.getTimeoutRunnable(provider));
        // Coordinates are narrowed to float for Sample, and the fix time is kept in milliseconds.
        LocationProvider2.deliverLocation(provider,
                new Sample((float) location.getLatitude(), (float) location.getLongitude(), location.getTime()));
        provider.clearListener();
    }
}
