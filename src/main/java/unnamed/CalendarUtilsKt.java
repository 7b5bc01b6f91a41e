/*
 * Formats a Calendar's instant as text using a caller-supplied SimpleDateFormat pattern.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class CalendarUtilsKt {
    public static final String formatCalendar(Calendar calendar, String dateFormat) {
        Preconditions2.checkParameterIsNotNull(calendar, "$this$format");
        Preconditions2.checkParameterIsNotNull(dateFormat, "dateFormat");
        // Only the calendar's millisecond instant is passed in, so the output uses the formatter's
        // default time zone, not the calendar's. Locale.US keeps month and day names the same on
        // any device locale.
        String formatted = new SimpleDateFormat(dateFormat, Locale.US).format(Long.valueOf(calendar.getTimeInMillis()));
        Preconditions2.checkExpressionValueIsNotNull((Object) formatted, "SimpleDateFormat(dateFor\u2026.US).format(timeInMillis)");
        return formatted;
    }
}
