/*
 * Compares a fixed offset in minutes with the zone's offset at the current moment, so daylight
 * saving time that is in effect now is included.
 */
package unnamed;

import java.util.TimeZone;

/**
 * Differences between a place's UTC offset and a time zone's.
 */
public final class TimeZoneHelper {

    private TimeZoneHelper() {
    }

    /**
     * Minutes that a place with the given UTC offset (in minutes) is ahead of the time zone now;
     * a null zone is the device's. For example, a hotel at UTC+3 seen from UTC+1 gives 120.
     */
    public static int getOffset(TimeZone zone, int utcOffsetMinutes) {
        TimeZone local = zone != null ? zone : TimeZone.getDefault();
        // TimeZone.getOffset gives milliseconds, and dividing by 60000 gives minutes. The result
        // is negative when the place is behind the zone.
        return utcOffsetMinutes - local.getOffset(System.currentTimeMillis()) / 60000;
    }
}
