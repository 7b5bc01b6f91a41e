/*
 * Runs the removal at construction and again in doExecute, each time setting the Status result.
 * Both the LocationManager lookup and the registered map, keyed by request id and guarded by
 * locking on it, belong to AddGeofencesCall.
 */
package unnamed;

import android.app.PendingIntent;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.zzal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Removes geofences by request id from the platform's proximity alerts. The platform removes the
 * alerts of a pending intent all together, so the other geofences of that intent are added again.
 * The call ends at once with its status.
 */
public final class RemoveGeofencesCall extends ApiMethod {
    public final zzal request;

    public RemoveGeofencesCall(GeofencingApiImpl api, GoogleApiClient client, zzal request) {
        super(client);
        this.request = request;
        setResult(remove());
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) {
        setResult(remove());
    }

    public final Status remove() {
        LocationManager locationManager = AddGeofencesCall.locationManager(client);
        if (locationManager == null) {
            return AddGeofencesCall.notAvailable();
        }
        try {
            // A SecurityException from the platform, such as a missing location permission,
            // becomes GEOFENCE_NOT_AVAILABLE with the exception's message instead of propagating.
            removeAll(locationManager, request.requestIds);
        } catch (SecurityException e) {
            return new Status(AddGeofencesCall.GEOFENCE_NOT_AVAILABLE, e.getMessage());
        }
        return Status.RESULT_SUCCESS;
    }

    public static void removeAll(LocationManager locationManager, List<String> requestIds) {
        synchronized (AddGeofencesCall.registered) {
            // A set, so each pending intent is cleared and rebuilt once. Example: ids a and b
            // share intent P and c also uses P; removing a and b collects P once, removes P's
            // alerts, and adds c back.
            Set<PendingIntent> intents = new HashSet<PendingIntent>();
            for (String requestId : requestIds) {
                AddGeofencesCall.Region region = AddGeofencesCall.registered.remove(requestId);
                if (region != null) {
                    intents.add(region.intent);
                }
            }
            for (PendingIntent intent : intents) {
                locationManager.removeProximityAlert(intent);
                // Loops over a copy of the remaining regions; ids not in registered were skipped
                // above and change nothing.
                for (AddGeofencesCall.Region other : new ArrayList<AddGeofencesCall.Region>(AddGeofencesCall.registered.values())) {
                    if (other.intent.equals(intent)) {
                        other.addTo(locationManager);
                    }
                }
            }
        }
    }
}
