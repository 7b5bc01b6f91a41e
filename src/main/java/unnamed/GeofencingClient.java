/*
 * Deprecated callback-style interface for registering geofences against a connected API client and
 * removing them by request id. Each call returns a pending status result.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.GeofencingRequest;

import java.util.List;

@Deprecated
public interface GeofencingClient {

    /**
     * Geofence transitions are delivered through the given PendingIntent.
     */
    PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest geofencingRequest,
                                       PendingIntent pendingIntent);

    /**
     * Geofences are removed by the request ids they were registered with.
     */
    PendingResult<Status> removeGeofences(GoogleApiClient client, List<String> geofenceRequestIds);
}
