/*
 * Converts a birth date between a Calendar and text of the form year-month-day plus a time-zone
 * offset, using one pattern for both directions. Null input gives null either way, and text that
 * fails to parse is logged and gives null.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class BirthDateFormatter {
    public static final String TAG = "Axb";

    public static String formatDate(Calendar date) {
        if (date == null) {
            return null;
        }
        DateFormat formatter = dateFormat();

        return formatter.format(date.getTime());
    }

    public static Calendar parseDate(String datetext) {
        if (datetext == null) {
            return null;
        }
        DateFormat formatter = dateFormat();
        try {
            Calendar birthDate = Calendar.getInstance();
            birthDate.setTime(formatter.parse(datetext));
            return birthDate;
        } catch (ParseException e) {
            DebugLog.logError(TAG, "date of birth parse error: " + e.getLocalizedMessage());
        }
        return null;
    }

    public static DateFormat dateFormat() {
        // Built anew on each call, so callers never share one SimpleDateFormat instance; that
        // class is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-ddZZZZZ", Locale.US);
    }
}
