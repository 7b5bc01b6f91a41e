/*
 * Turns a booking date string into a Date by trying a fixed list of formats in turn and taking the
 * first that parses.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parsing of the stay dates that bookings carry.
 */
public final class HelperMethods {

    /**
     * The longest pattern comes first because parse(String) may stop before the end of the text,
     * so "yyyy-MM-dd" would also accept "2020-06-03T10:00:00" and silently drop its time.
     */
    private static final String[] BOOKING_DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"
    };

    private HelperMethods() {
    }

    /**
     * A booking's date, as a timestamp or a plain date (then midnight, local time). For example,
     * "2020-06-03" gives June 3rd, 00:00. Throws IllegalArgumentException when it isn't one.
     */
    public static Date getBookingsParcelableDateTimeFormatted(String date) {
        if (date != null) {
            for (String pattern : BOOKING_DATE_PATTERNS) {
                try {
                    // A new formatter is made per attempt, since SimpleDateFormat keeps parse
                    // state and cannot be shared across threads.
                    return new SimpleDateFormat(pattern, Locale.US).parse(date);
                } catch (ParseException e) {
                    // the next pattern may fit
                }
            }
        }
        throw new IllegalArgumentException("not a booking date: " + date);
    }
}
