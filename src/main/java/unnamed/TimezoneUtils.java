/*
 * Uses the offset at the given moment, so daylight saving time is taken into account.
 */
package unnamed;

import java.util.Date;
import java.util.TimeZone;

/**
 * Compares UTC offsets with the device's time zone.
 */
public final class TimezoneUtils {

    private TimezoneUtils() {
    }

    /**
     * True when the device's time zone has the given offset from UTC in minutes at the given time,
     * or now for none.
     */
    public static boolean isSameOffset(Date date, int utcOffsetMinutes) {
        long time = date != null ? date.getTime() : System.currentTimeMillis();
        // Converts milliseconds to minutes. Example: Central European summer time gives 120, which
        // matches an offset of 120.
        return TimeZone.getDefault().getOffset(time) / 60000 == utcOffsetMinutes;
    }
}
