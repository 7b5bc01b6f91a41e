package unnamed;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;

/**
 * Dynamic date formatter helper
 * Context dependant
 */
public final class DateFormatHelper {

    public final DateFormat dateFormat;

    public DateFormatHelper(Context context) {
        Preconditions2.checkParameterIsNotNull(context, "context");
        // Uses the device's locale date-only format, so output and accepted input follow the
        // device settings.
        this.dateFormat = android.text.format.DateFormat.getDateFormat(context);
    }

    /**
     * Formats [date] and returns the formatted string
     * @param date [date] to be formatted
     * @return the formatted string
     */
    public final String format(Calendar date) {
        // A null date gives null.
        if (date != null) {
            return dateFormat.format(date.getTime());
        }
        return null;
    }

    /**
     * Parses [date] and returns the calendar object
     * @param date date to be parsed
     * @return the calendar object
     */
    public final Calendar parse(String date) throws ParseException {
        CharSequence charSequence = date;
        // Null or empty text gives null instead of a parse error. Text that cannot be parsed
        // throws ParseException.
        if (!(charSequence == null || charSequence.length() == 0)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(this.dateFormat.parse(date));
            return calendar;
        }
        return null;
    }
}
