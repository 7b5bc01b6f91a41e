/*
 * Declares read-only accessors, one per property of a watched place; each implementation decides
 * how it stores the values.
 */
package unnamed;

import java.util.Calendar;

/**
 * A place the app watches: its id, centre and radius, whether only entering it counts, and the day
 * after which it is no longer watched.
 */
public interface GeofenceData {
    String getRequestId();

    double getLatitude();

    double getLongitude();

    float getRadius();

    boolean isEnterTransition();

    Calendar getExpiration();
}
