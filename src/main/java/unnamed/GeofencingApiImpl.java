/*
 * Adds and removes geofences by wrapping each request in a call object, handing it to the client's
 * execute method and returning the PendingResult it gives back. Removal by a list of ids passes
 * zzal.a(ids) to removeGeofencesByRequest, so both removal paths end in the same call type.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.zzal;

import java.util.List;

public final class GeofencingApiImpl implements GeofencingClient {

	@Override
	public final PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
		return client.execute(new AddGeofencesCall(this, client, request, pendingIntent));
	}

	public final PendingResult<Status> removeGeofencesByRequest(
			GoogleApiClient client, zzal request) {
		return client.execute(new RemoveGeofencesCall(this, client, request));
	}

	@Override
	public final PendingResult<Status> removeGeofences(GoogleApiClient client, List<String> geofenceRequestIds) {
		return removeGeofencesByRequest(client, zzal.a(geofenceRequestIds));
	}
}
