/*
 * Thin front over LocationProvider for the search mask.
 */
package unnamed;

import android.content.Context;

/**
 * The device location as the search mask needs it: whether it can be found, and a fresh fix once
 * the user granted the permission.
 */
public class LocationService {

    public final LocationProvider locationProvider;

    public LocationService(LocationProvider locationProvider) {
        this.locationProvider = locationProvider;
    }

    /**
     * True with the location permission and the GPS or network provider switched on.
     */
    public boolean isLocationEnabled(Context context) {
        // The application context is passed on, so the caller's activity context is not handed to
        // the provider.
        return locationProvider.isLocationAvailable(context.getApplicationContext());
    }

    /**
     * Sets the provider up again, now that the permission may be granted, and starts the updates.
     */
    public void requestLocationUpdate() {
        // The provider is set up again before the location API is fetched; false is passed as
        // getLocationApi's flag, and the returned API is started at once.
        locationProvider.init();
        locationProvider.getLocationApi(false).start();
    }
}
