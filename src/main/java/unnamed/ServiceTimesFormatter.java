/*
 * Turns stored times of day into display text. formatCheckTime trims each value, parses it through
 * parseTime, and formats it with the device's 12- or 24-hour setting. formatReceptionTimes formats
 * four such values and joins up to two labelled periods with appendPeriod.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a hotel's reception times and check-in and check-out times, given as times of day
 * ("HH:mm" or "HH:mm:ss"), in the user's time format.
 */
public final class ServiceTimesFormatter {

    private ServiceTimesFormatter() {
    }

    /**
     * A time of day in the user's time format; a text that is no time of day is given back as it
     * is, and an empty one as "".
     */
    public static String formatCheckTime(String time, Context context) {
        // Blank text, null included, gives "", which appendPeriod treats as missing.
        if (time == null || time.trim().isEmpty()) {
            return "";
        }
        final Date date = parseTime(time.trim());
        // Unparseable text such as "noon" is shown trimmed rather than dropped.
        return date == null ? time.trim() : DateFormat.getTimeFormat(context).format(date);
    }

    /**
     * The opening hours: a line "from - until" for each of the two periods that has a time, each
     * after its label; "" when neither has one.
     */
    public static String formatReceptionTimes(String firstLabel, String secondLabel, Context context, String firstFrom,
                                              String firstUntil, String secondFrom, String secondUntil) {
        final StringBuilder text = new StringBuilder();
        appendPeriod(text, firstLabel, formatCheckTime(firstFrom, context), formatCheckTime(firstUntil, context));
        appendPeriod(text, secondLabel, formatCheckTime(secondFrom, context), formatCheckTime(secondUntil, context));
        return text.toString();
    }

    private static void appendPeriod(StringBuilder text, String label, String from, String until) {
        // A period with neither time is left out entirely, label included.
        if (from.isEmpty() && until.isEmpty()) {
            return;
        }
        // The newline only separates periods, so a single period has none.
        if (text.length() > 0) {
            text.append('\n');
        }
        if (label != null && !label.isEmpty()) {
            text.append(label).append(' ');
        }
        // Labels A and B with times t1 to t2 and t3 alone give "A t1 - t2", then a newline, then
        // "B t3".
        text.append(from);
        if (!until.isEmpty()) {
            text.append(" - ").append(until);
        }
    }

    private static Date parseTime(String time) {
        // The seconds pattern goes first. HH:mm would read "12:30:45" by its start and drop the
        // seconds, while HH:mm:ss rejects "12:30" and leaves it to HH:mm.
        for (String pattern : new String[]{"HH:mm:ss", "HH:mm"}) {
            try {
                // A new SimpleDateFormat is made for each try, since instances are not
                // thread-safe.
                final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                // Strict parsing rejects out-of-range values such as "25:00" instead of rolling
                // them into the next day.
                format.setLenient(false);
                return format.parse(time);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        // null tells formatCheckTime to show the text as it was given.
        return null;
    }
}
