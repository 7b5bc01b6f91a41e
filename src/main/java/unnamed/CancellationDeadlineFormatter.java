/*
 * Parses a deadline string by trying a list of patterns in order, then renders it with either the
 * device's formats or the locale's formats. The other helpers give the fixed day string and the
 * whole-day differences.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates as the booking conditions and tracking use them: the free cancellation deadline shown to
 * the user, the day "yyyy-MM-dd" that tracking and the reservation store take, and whole days
 * between two dates.
 */
public final class CancellationDeadlineFormatter {

    /**
     * Order matters: parse(String) accepts a match at the start of the text and ignores any
     * trailing characters, so a shorter pattern would also accept longer strings. The more precise
     * patterns come first so that their time and offset are kept.
     */
    public static final String[] DEADLINE_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd"};

    private CancellationDeadlineFormatter() {
    }

    /**
     * The day of the date as "yyyy-MM-dd", with ASCII digits whatever the device locale.
     */
    public static String formatDate(Date date) {
        // Builds a new formatter on every call because SimpleDateFormat is not thread-safe; the
        // day is taken in the JVM's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    public static String format(Date date) {
        return formatDate(date);
    }

    /**
     * The deadline for the user: the date, and with withTime its time, in the device's formats
     * when the app speaks the device's language, else in the app locale's medium format. An empty
     * or unreadable deadline gives "".
     */
    public static String format(boolean isDefaultLanguage, String deadline, boolean withTime, Context context) {
        Date date = parseDeadline(deadline);
        if (date == null) {
            return "";
        }
        DateFormat dateFormat;
        DateFormat timeFormat;
        // The android.text.format formats follow the user's system date settings and 12- or
        // 24-hour setting; the other branch uses the locale of the resources' configuration.
        if (isDefaultLanguage) {
            dateFormat = android.text.format.DateFormat.getDateFormat(context);
            timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        } else {
            Locale locale = context.getResources().getConfiguration().locale;
            dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
            timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
        }
        String text = dateFormat.format(date);
        // Date and time are joined by a single space, for example a medium date followed by a
        // short time.
        return withTime ? text + " " + timeFormat.format(date) : text;
    }

    public static Date parseDeadline(String deadline) {
        // Null and empty input both return null before any pattern is tried.
        if (TextUtils.isEmpty(deadline)) {
            return null;
        }
        for (String pattern : DEADLINE_PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them into the next year.
                format.setLenient(false);
                // Returns at the first pattern that parses. A string without an offset is read in
                // the default time zone.
                return format.parse(deadline);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    /**
     * Sets the calendar to the start of its day.
     */
    public static void normalize(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Whole days from the day of the first calendar to the day of the second, negative when the
     * second is earlier. Neither calendar is changed.
     */
    public static int daysBetween(Calendar from, Calendar to) {
        Calendar start = (Calendar) from.clone();
        Calendar end = (Calendar) to.clone();
        normalize(start);
        normalize(end);
        // The zone and daylight offsets are added back so that a clock change between the two days
        // does not shift the count. Example: after a spring-forward change, the two midnights are
        // 23 hours apart, the end's extra hour of DST_OFFSET restores 24 hours, and the result is
        // 1.
        long offsets = end.get(Calendar.ZONE_OFFSET) + end.get(Calendar.DST_OFFSET)
                - start.get(Calendar.ZONE_OFFSET) - start.get(Calendar.DST_OFFSET);
        long millis = end.getTimeInMillis() - start.getTimeInMillis() + offsets;
        // Rounding rather than truncating absorbs any hour that remains, so 23 or 25 hours still
        // count as one day.
        return (int) Math.round(millis / (double) TimeUnit.DAYS.toMillis(1));
    }
}
