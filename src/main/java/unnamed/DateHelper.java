/*
 * Static helpers without shared state; isWithinLast reads the current clock on every call.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the remote configuration ("yyyy-MM-dd") and spans back from now.
 */
public final class DateHelper {

    private DateHelper() {
    }

    /**
     * The day of the text; null for an empty or unreadable text.
     */
    public static Date parseDate(String date) {
        if (date == null || date.trim().isEmpty()) {
            return null;
        }
        // A new format on each call, since SimpleDateFormat holds parse state and must not be
        // shared.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Strict parsing: a month 13 is rejected instead of rolling into the next year.
        format.setLenient(false);
        try {
            return format.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * True when the time lies within the last given number of months, up to now.
     */
    public static boolean isWithinLast(int months, Calendar time) {
        Calendar now = Calendar.getInstance();
        Calendar start = (Calendar) now.clone();
        start.add(Calendar.MONTH, -months);
        // Both ends count: a time exactly at start or at now is inside, and any time after now is
        // outside.
        return !time.before(start) && !time.after(now);
    }
}
