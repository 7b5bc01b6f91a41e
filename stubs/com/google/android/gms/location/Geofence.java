// Stand-in for Play services' Geofence: a watched region as a geofencing event names it, by its request id.
package com.google.android.gms.location;

/**
 * Lacks the exit and dwell transitions that Play services' Geofence declares.
 */
public interface Geofence {
    int GEOFENCE_TRANSITION_ENTER = 1;

    String getRequestId();
}
