/*
 * Small value helpers. One gives a fallback for null. One counts a stay's nights by turning two
 * dates into calendars and counting with CancellationDeadlineFormatter. One runs a text contains
 * test on the script text of two values.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Value helpers: a default for a missing value, the nights of a stay and the text test of the tag
 * manager's contains function.
 */
public final class ValueUtils {

    private ValueUtils() {
    }

    public static <T> T defaultIfNull(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    /**
     * The nights from the day of arrival to the day of departure; 0 when a date is missing or the
     * departure isn't later.
     */
    public static int nightsBetween(Date arrival, Date departure) {
        if (arrival == null || departure == null) {
            return 0;
        }
        Calendar from = Calendar.getInstance();
        from.setTime(arrival);
        Calendar to = Calendar.getInstance();
        to.setTime(departure);
        // Math.max turns any negative day count into 0.
        return Math.max(0, CancellationDeadlineFormatter.daysBetween(from, to));
    }

    /**
     * Whether the text of the second value contains the text of the first.
     */
    public static boolean contains(Value<?> part, Value<?> text) {
        // Undefined and null values become the texts undefined and null, so the null signal is
        // found in the text "nullable".
        return ValueConverter.asString(text).contains(ValueConverter.asString(part));
    }
}
