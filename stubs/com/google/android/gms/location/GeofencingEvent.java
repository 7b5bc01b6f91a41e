// Stand-in for Play services' GeofencingEvent: the transition that the location services report by sending
// the pending intent of a geofencing request, filled in with the transition (EXTRA_TRANSITION) and the request
// ids of the geofences that triggered it (EXTRA_TRIGGERING_REQUEST_IDS).
package com.google.android.gms.location;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {
    public static final String EXTRA_TRANSITION = "com.google.android.gms.location.extra.TRANSITION";
    public static final String EXTRA_TRIGGERING_REQUEST_IDS = "com.google.android.gms.location.extra.TRIGGERING_REQUEST_IDS";

    private final int transition;
    private final List<Geofence> triggeringGeofences;

    private GeofencingEvent(int transition, List<Geofence> triggeringGeofences) {
        this.transition = transition;
        this.triggeringGeofences = triggeringGeofences;
    }

    /** The event an intent carries; null for no intent. An intent without a transition gives an event with an error. */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        List<Geofence> triggering = new ArrayList<Geofence>();
        ArrayList<String> requestIds = intent.getStringArrayListExtra(EXTRA_TRIGGERING_REQUEST_IDS);
        if (requestIds != null) {
            for (final String requestId : requestIds) {
                triggering.add(new Geofence() {
                    @Override
                    public String getRequestId() {
                        return requestId;
                    }
                });
            }
        }
        return new GeofencingEvent(intent.getIntExtra(EXTRA_TRANSITION, -1), triggering);
    }

    /**
     * True only for an intent with no transition; Play services reads a separate error code from
     * the intent, and a missing transition alone is no error there.
     */
    public boolean hasError() {
        return transition == -1;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }
}
