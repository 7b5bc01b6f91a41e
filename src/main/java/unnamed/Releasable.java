/*
 * Two calls: update passes in a GeofenceState, release takes no argument.
 */
package unnamed;

/**
 * Something that holds a geofence state until released.
 */
public interface Releasable {

    void update(GeofenceState state);

    void release();
}
