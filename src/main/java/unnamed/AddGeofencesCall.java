/*
 * Registers each geofence of a GeofencingRequest as a LocationManager proximity alert, records it
 * in the static registered map and completes the call with a Status. The constructor already runs
 * addAll and sets its result, and doExecute runs addAll again and sets that result.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.GeofencingRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds the geofences of a request as proximity alerts of the platform's LocationManager; the
 * pending intent is sent when the device enters or leaves one of them. The call ends at once with
 * its status.
 */
public final class AddGeofencesCall extends ApiMethod {
    /**
     * The status code both when there is no LocationManager and when adding throws
     * SecurityException.
     */
    public static final int GEOFENCE_NOT_AVAILABLE = 1000;

    /**
     * The geofences registered in this process, by request id.
     */
    public static final Map<String, Region> registered = new HashMap<String, Region>();

    public final GeofencingRequest request;
    public final PendingIntent pendingIntent;

    public AddGeofencesCall(GeofencingApiImpl api, GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
        super(client);
        this.request = request;
        this.pendingIntent = pendingIntent;
        setResult(addAll());
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) {
        setResult(addAll());
    }

    public final Status addAll() {
        // No client, or a client without a context, gives a null manager, which ends the call with
        // GEOFENCE_NOT_AVAILABLE before any geofence is touched.
        LocationManager locationManager = locationManager(client);
        if (locationManager == null) {
            return notAvailable();
        }
        List<Region> regions = new ArrayList<Region>();
        for (Object geofence : request.getGeofences()) {
            // Each listed geofence must be this package's Geofence type; any other type throws
            // ClassCastException out of addAll.
            Geofence fence = (Geofence) geofence;
            // A negative duration means no expiry and becomes -1; otherwise it becomes a
            // wall-clock deadline, e.g. duration 60000 at time 1000000 gives expiresAt 1060000.
            long expiration = fence.getExpirationDuration();
            regions.add(new Region(fence.getRequestId(), fence.getLatitude(), fence.getLongitude(), fence.getRadius(),
                    expiration < 0 ? -1L : System.currentTimeMillis() + expiration, pendingIntent));
        }
        // A SecurityException, such as a missing location permission, stops the loop: regions
        // already added stay registered and in the map, and the status carries the exception's
        // message.
        try {
            synchronized (registered) {
                for (Region region : regions) {
                    // A geofence added again under its request id replaces the earlier one.
                    if (registered.containsKey(region.requestId)) {
                        RemoveGeofencesCall.removeAll(locationManager, Collections.singletonList(region.requestId));
                    }
                    region.addTo(locationManager);
                    // Runs even when addTo skipped an expired region, so the map can hold an id
                    // that has no alert.
                    registered.put(region.requestId, region);
                }
            }
        } catch (SecurityException e) {
            return new Status(GEOFENCE_NOT_AVAILABLE, e.getMessage());
        }
        return Status.RESULT_SUCCESS;
    }

    public static LocationManager locationManager(GoogleApiClient client) {
        Context context = client != null ? client.getContext() : null;
        return context != null ? (LocationManager) context.getSystemService(Context.LOCATION_SERVICE) : null;
    }

    public static Status notAvailable() {
        return new Status(GEOFENCE_NOT_AVAILABLE, "Geofencing is not available");
    }

    /**
     * One circular geofence and the intent sent for it; expiresAt is a wall-clock time, -1 for
     * never.
     */
    public static final class Region {
        public final String requestId;
        public final double latitude;
        public final double longitude;
        public final float radius;
        public final long expiresAt;
        public final PendingIntent intent;

        public Region(String requestId, double latitude, double longitude, float radius, long expiresAt, PendingIntent intent) {
            this.requestId = requestId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            this.expiresAt = expiresAt;
            this.intent = intent;
        }

        /**
         * Registers the alert for the time left; an expired geofence is not registered.
         */
        public final void addTo(LocationManager locationManager) {
            // Turns the absolute deadline back into the time left, which is the expiration
            // argument of addProximityAlert in milliseconds, and passes -1 through for no expiry.
            // E.g. expiresAt 1060000 checked at 1030000 gives 30000.
            long left = expiresAt < 0 ? -1L : expiresAt - System.currentTimeMillis();
            if (expiresAt >= 0 && left <= 0) {
                return;
            }
            locationManager.addProximityAlert(latitude, longitude, radius, left, intent);
        }
    }
}
