/*
 * Static setters that inject a PreloadCache and a LocationProvider into a
 * GeofenceManagerJobService by assigning its fields directly. Neither checks for null, so whatever
 * the caller passes, null included, is stored.
 */
package unnamed;

import com.garnolor.android.common.location.geofencing.GeofenceManagerJobService;

public final class GeofenceJobServiceInjector implements InstanceInjector<GeofenceManagerJobService> {
    public static void injectPreloadCache(GeofenceManagerJobService instance, PreloadCache preloadCache) {
        instance.preloadCache = preloadCache;
    }

    public static void injectLocationProvider(GeofenceManagerJobService instance, LocationProvider locationProvider) {
        instance.locationProvider = locationProvider;
    }
}
