package unnamed;

import com.ad4screen.sdk.Log;

/**
 * Listener that refreshes the ad4push geolocation through the {@link GeolocationManager}
 * whenever the geolocation changes.
 */
public class GeolocationChangeListener implements GeolocationTracker.Listener {
    /**
     * Listener holding the manager that performs every refresh; it is set once at construction.
     */
    public final GeolocationManager manager;

    public GeolocationChangeListener(GeolocationManager m) {
        manager = m;
    }

    @Override
    public void onGeolocationChanged() {
        Log.debug("GeolocationManager|Geolocation changed, updating ad4push geolocation");
        // Every change triggers a refresh; this listener applies no filtering or throttling.
        manager.updateGeolocation(false);
    }
}
