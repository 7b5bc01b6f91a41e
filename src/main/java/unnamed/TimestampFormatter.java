/*
 * Formats in the device's default time zone, so the day depends on it: 0 ms gives "1970-01-01" in
 * UTC but "1969-12-31" at UTC-5.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The day of a point in time as "yyyy-MM-dd", the form the Criteo events take.
 */
public final class TimestampFormatter {

    private TimestampFormatter() {
    }

    public static String format(long timeMillis) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeMillis));
    }
}
