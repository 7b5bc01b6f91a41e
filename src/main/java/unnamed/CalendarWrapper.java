/*
 * Wraps a mutable Calendar in chainable helpers that snap it to the start or end of a day or month
 * and convert it to millis or a Date. Static helpers set several Calendar fields at once and
 * compare dates. Every method that modifies a calendar changes the instance it was given rather
 * than a copy.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class CalendarWrapper {
    public final Calendar calendar;

    public CalendarWrapper(Calendar calendar) {
        this.calendar = calendar;
    }

    public static Calendar setFieldsTo(Calendar calendar, int value, int... fields) {
        for (int field : fields) {
            calendar.set(field, value);
        }
        return calendar;
    }

    public static Calendar setFieldsToMinimum(Calendar calendar, int... fields) {
        for (int field : fields) {
            calendar.set(field, calendar.getActualMinimum(field));
        }
        return calendar;
    }

    public static CalendarWrapper now() {
        return new CalendarWrapper(Calendar.getInstance());
    }

    /**
     * Fields 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so 10:15 becomes
     * 23:59:59.999 on the same day.
     */
    public CalendarWrapper setTimeToEndOfDay() {
        setFieldsToMaximum(calendar, 11, 12, 13, 14);
        return this;
    }

    /**
     * Field 5 is DAY_OF_MONTH, so February of a leap year goes to the 29th and April goes to the
     * 30th.
     */
    public CalendarWrapper setDayToMonthEnd() {
        calendar.set(5, calendar.getActualMaximum(5));
        return this;
    }

    public CalendarWrapper setTimeToStartOfDay() {
        setFieldsToMinimum(calendar, 11, 12, 13, 14);
        return this;
    }

    public long toMillis() {
        return calendar.getTimeInMillis();
    }

    /**
     * Field 6 is DAY_OF_YEAR, and add carries into the year, so December 31 becomes January 1 of
     * the next year.
     */
    public CalendarWrapper addDay() {
        calendar.add(6, 1);
        return this;
    }

    public static Calendar setFieldsToMaximum(Calendar calendar, int... fields) {
        for (int field : fields) {
            calendar.set(field, calendar.getActualMaximum(field));
        }
        return calendar;
    }

    public Date toDate() {
        return new Date(calendar.getTimeInMillis());
    }

    /**
     * Gives the same result as setTimeToStartOfDay, because the actual minimum of each time field
     * is 0.
     */
    public static Calendar startOfDay(Calendar calendar) {
        setFieldsTo(calendar, 0, 11, 12, 13, 14);
        return calendar;
    }

    public static CalendarWrapper ofMillis(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeInMillis));
        return new CalendarWrapper(calendar);
    }

    public static CalendarWrapper ofDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new CalendarWrapper(calendar);
    }

    public Calendar getCalendar() {
        return calendar;
    }

    /**
     * The months are added to the caller's calendar in place, so that object keeps the shifted
     * date after the call.
     */
    public static boolean isAfterMonthsFromNow(int months, Calendar date) {
        date.add(Calendar.MONTH, months);
        return Calendar.getInstance().before(date);
    }

    /**
     * Both dates are truncated to local midnight before they are subtracted, so March 1 at 23:00
     * to March 3 at 01:00 gives 2, not 1. The result is negative when olderDate is the later of
     * the two.
     */
    public static long daysBetween(Date olderDate, Date newerDate) {
        Calendar first = Calendar.getInstance();
        first.setTime(olderDate);
        Calendar second = Calendar.getInstance();
        second.setTime(newerDate);
        first.set(11, 0);
        first.set(12, 0);
        first.set(13, 0);
        first.set(14, 0);
        second.set(11, 0);
        second.set(12, 0);
        second.set(13, 0);
        second.set(14, 0);
        return TimeUnit.MILLISECONDS.toDays(second.getTimeInMillis() - first.getTimeInMillis());
    }
}
