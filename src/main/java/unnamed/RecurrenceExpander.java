/*
 * Expands a recurrence rule into occurrence dates, then into date ranges clipped to the requested
 * bounds. expandIntervals calls expandDates, which moves the start back one interval (except for
 * HOURLY) and picks a per-frequency loop. Each loop walks a GMT calendar forward and filters every
 * visited day through month days, weekday ordinals, hours and minutes, with the nested helpers
 * mutating that one calendar. The loops stop via isBeforeLimit. expandIntervals then optionally
 * shifts each date by a zone offset, adds the rule's duration and clips the resulting range.
 */
package unnamed;

import com.ad4screen.sdk.service.modules.inapp.a0.l.e;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class RecurrenceExpander {
    public CalendarProvider calendarProvider;

    public RecurrenceExpander(CalendarProvider calendarProvider) {
        this.calendarProvider = calendarProvider;
    }

    public List<DateRange> expandIntervals(RecurrenceRule recurrenceRule, Date intervalStartDate, Date intervalEndDate, boolean shouldOffset) {
        List<DateRange> retList = new ArrayList<>();
        List<Date> dates = expandDates(recurrenceRule, intervalStartDate, intervalEndDate);
        for (Date date : dates) {
            if (date == null) {
                continue;
            }
            // if rule should be offset, shift the date back by the current time zone offset
            if (shouldOffset) {
                Calendar cal = calendarProvider.getCalendar();
                TimeZone timeZone = cal.getTimeZone();
                // The offset is taken at the provider calendar's own instant, not at the
                // occurrence's. At UTC+2 it is 7,200,000 ms, so 09:00 GMT becomes 07:00 GMT.
                long offsetMillis = timeZone.getOffset(cal.getTimeInMillis());
                date = new Date(date.getTime() - offsetMillis);
            }
            Date startDate = date;
            // Example: bounds 10:00 to 12:00 with a 60-minute duration. An occurrence at 09:30
            // becomes 10:00–10:30, one at 09:00 ends exactly at 10:00 and is skipped because
            // after() is strict, and one at 11:30 becomes 11:30–12:00.
            Date endDate = new Date(startDate.getTime() + recurrenceRule.getDurationMillis());
            DateRange range = new DateRange(startDate, endDate);
            if (intervalStartDate != null) {
                if (range.getStartDate().before(intervalStartDate)) {
                    // if the recurrence end overlaps the lower boundary, its start is clamped to it
                    if (range.getEndDate().after(intervalStartDate)) {
                        range.setStartDate(intervalStartDate);
                    } else { // recurrence end doesn't overlap, we can safely skip it
                        continue;
                    }
                }
                // The upper bound is checked only inside the start-bound branch, so with a null
                // start date no range is clipped or dropped. A range starting exactly at the end
                // bound is kept with zero length.
                if (intervalEndDate != null) {
                    if (range.getStartDate().after(intervalEndDate)) {
                        continue; // if the recurrence starts after the upper boundary, we'll skip it
                    } else if (range.getEndDate().after(intervalEndDate)) { // overlaps?
                        range.setEndDate(intervalEndDate);
                    }
                }
            }
            retList.add(range);
        }
        return retList;
    }

    public final List<Date> expandHourly(RecurrenceRule recurrenceRule, Calendar from, Calendar to) {
        List<Date> outputDates = new ArrayList<>();

        List<Integer> minute = recurrenceRule.getMinutes();

        Calendar startOfDay = startOfDayGmt(from);
        // The day is computed in GMT, but the hour comes from the from calendar's own zone. Each
        // pass then adds interval hours, and expandMinutes leaves its last minute set on this
        // calendar.
        startOfDay.set(Calendar.HOUR_OF_DAY, from.get(Calendar.HOUR_OF_DAY));
        int interval = recurrenceRule.getInterval();

        List<Date> occurrences;
        while (isBeforeLimit(to, startOfDay)) {
            occurrences = expandMinutes(minute, startOfDay);
            outputDates.addAll(occurrences);
            startOfDay.add(Calendar.HOUR_OF_DAY, interval);
        }
        return outputDates;
    }

    public final List<Date> expandMonthly(RecurrenceRule recurrenceRule, Calendar from, Calendar to) {
        List<Date> outputDates = new ArrayList<>();

        List<Integer> monthDays = recurrenceRule.getMonthDays();
        HashMap<e, Integer> ordinals = recurrenceRule.getWeekdayOrdinals();
        List<Integer> hours = recurrenceRule.getHours();
        List<Integer> minutes = recurrenceRule.getMinutes();

        Calendar startOfDay = startOfDayGmt(from);

        int monthInterval = recurrenceRule.getInterval();
        List<Date> occurrences;

        while (isBeforeLimit(to, startOfDay)) {
            occurrences = expandMonthDays(monthDays, ordinals, hours, minutes, startOfDay);
            //we skip the month interval to next month
            if (startOfDay.get(Calendar.DAY_OF_MONTH) == startOfDay.getActualMaximum(Calendar.DAY_OF_MONTH) && monthInterval > 1) {
                // Example with interval 3: from the last day of a month, adding 1 day lands on the
                // 1st of the next month, and adding 2 more months lands on the 1st three months
                // on. With interval 1 the walk simply goes day by day.
                startOfDay.add(Calendar.DAY_OF_YEAR, 1);
                startOfDay.add(Calendar.MONTH, monthInterval - 1);
            } else {
                startOfDay.add(Calendar.DAY_OF_YEAR, 1);
            }
            // Add dates to outputs
            outputDates.addAll(occurrences);
        }

        return outputDates;
    }

    public final List<Date> expandWeekly(RecurrenceRule recurrenceRule, Calendar from, Calendar to) {
        List<Date> outputDates = new ArrayList<>();

        HashMap<e, Integer> ordinals = recurrenceRule.getWeekdayOrdinals();
        List<Integer> hours = recurrenceRule.getHours();
        List<Integer> minutes = recurrenceRule.getMinutes();

        Calendar startOfDay = startOfDayGmt(from);

        int weekInterval = recurrenceRule.getInterval();

        List<Date> occurrences;
        while (isBeforeLimit(to, startOfDay)) {
            occurrences = expandWeekdayOrdinals(ordinals, hours, minutes, startOfDay);
            // Weeks end on Sunday here: days are checked one at a time, and from a Sunday the step
            // of 1 + 7 × (interval − 1) days skips the weeks in between, for example 8 days for
            // interval 2.
            if (startOfDay.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                startOfDay.add(Calendar.DAY_OF_YEAR, 1 + 7 * (weekInterval - 1));
            } else {
                startOfDay.add(Calendar.DAY_OF_YEAR, 1);
            }
            // Add dates to outputs
            outputDates.addAll(occurrences);
        }

        return outputDates;
    }

    public List<Date> expandDates(RecurrenceRule recurrenceRule, Date intervalStartDate, Date intervalEndDate) {
        List<Date> outputDates = new ArrayList<>();
        Calendar from = calendarProvider.getCalendar();
        if (intervalStartDate != null) {
            from.setTime(intervalStartDate);
        }

        Calendar to = null;

        if (intervalEndDate != null) {
            to = calendarProvider.getCalendar();
            to.setTime(intervalEndDate);
        }

        // Starting one interval earlier produces occurrences that began before the requested start
        // but still run into it, so expandIntervals can clip them; WEEKLY with interval 2 starts
        // 14 days back. Any other frequency yields an empty list.
        switch (recurrenceRule.getFrequency()) {
            case MONTHLY:
                from.add(Calendar.MONTH, recurrenceRule.getInterval() * -1);
                outputDates.addAll(expandMonthly(recurrenceRule, from, to));
                break;
            case WEEKLY:
                from.add(Calendar.DAY_OF_YEAR, recurrenceRule.getInterval() * -7);
                outputDates.addAll(expandWeekly(recurrenceRule, from, to));
                break;
            case DAILY:
                from.add(Calendar.DAY_OF_YEAR, recurrenceRule.getInterval() * -1);
                outputDates.addAll(expandDaily(recurrenceRule, from, to));
                break;
            case HOURLY:
                outputDates.addAll(expandHourly(recurrenceRule, from, to));
                break;
        }
        return outputDates;
    }

    public final List<Date> expandDaily(RecurrenceRule recurrenceRule, Calendar from, Calendar to) {
        List<Date> outputDates = new ArrayList<>();
        List<Date> occurrences;
        List<Integer> hours = recurrenceRule.getHours();
        List<Integer> minutes = recurrenceRule.getMinutes();
        Calendar startOfDay = startOfDayGmt(from);
        int dayInterval = recurrenceRule.getInterval();

        while (isBeforeLimit(to, startOfDay)) {
            occurrences = expandHours(hours, minutes, startOfDay);
            // Example: interval 2, hours [9] and no minutes give 09:00 GMT on every second day.
            startOfDay.add(Calendar.DAY_OF_YEAR, dayInterval);

            // Add dates to outputs
            outputDates.addAll(occurrences);
        }

        return outputDates;
    }

    public final boolean hasOrdinalRules(HashMap<e, Integer> ordinals) {
        return ordinals != null && !ordinals.isEmpty();
    }

    // positive values count weeks from the start of the month, negative ones from its end
    public static boolean matchesWeekOfMonth(int weekOfMonth, Calendar day) {
        int dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
        int actualMaximum = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean result = false;
        if (weekOfMonth > 0) {
            // Example: weekOfMonth 2 matches days 8–14. In a 31-day month, −1 gives
            // dayOfMonthFromEnd 7 down to 1 for days 25–31, matching the last seven days. Zero
            // matches no day.
            result = dayOfMonth > (weekOfMonth - 1) * 7 && dayOfMonth <= weekOfMonth * 7;
        } else if (weekOfMonth < 0) {
            int dayOfMonthFromEnd = (actualMaximum - dayOfMonth) + 1;
            weekOfMonth = Math.abs(weekOfMonth);
            result = dayOfMonthFromEnd > (weekOfMonth - 1) * 7 && dayOfMonthFromEnd <= weekOfMonth * 7;
        }

        return result;
    }

    public final Calendar startOfDayGmt(Calendar cal) {
        // Setting the zone keeps the instant and recomputes the fields in GMT, so the result is
        // midnight of the GMT day. For example, 01:30 at UTC+3 is 22:30 GMT of the day before,
        // which gives that earlier midnight. The input is cloned and left unchanged.
        Calendar retCal = (Calendar) cal.clone();
        retCal.setTimeZone(TimeZone.getTimeZone("GMT"));
        retCal.set(Calendar.HOUR_OF_DAY, 0);
        retCal.set(Calendar.MINUTE, 0);
        retCal.set(Calendar.SECOND, 0);
        retCal.set(Calendar.MILLISECOND, 0);
        return retCal;
    }

    public final boolean isBeforeLimit(Calendar limit, Calendar currentTime) {
        // true while before one day past now, or before the given limit
        Calendar maxTime = (Calendar) calendarProvider.getCalendar().clone();
        maxTime.add(Calendar.DAY_OF_YEAR, 1);
        // Calendar.before returns false for a null argument, so a missing limit leaves only the
        // one-day horizon. With a limit present, whichever of the two is later bounds the walk.
        return currentTime.before(maxTime) || currentTime.before(limit);
    }

    public final List<Date> expandMonthDays(List<Integer> monthDays, HashMap<e, Integer> ordinals, List<Integer> hours, List<Integer> minutes, Calendar day) {
        List<Date> outputDates = new ArrayList<>();
        // A null or empty month-day list passes every day on to the weekday check. Otherwise the
        // day of month must be listed, so [1, 15] admits only the 1st and the 15th.
        if (monthDays == null || monthDays.isEmpty()) {
            outputDates.addAll(expandWeekdayOrdinals(ordinals, hours, minutes, day));
        } else {
            int dayIndex = day.get(Calendar.DAY_OF_MONTH);
          if (monthDays.contains(dayIndex)) {
              outputDates.addAll(expandWeekdayOrdinals(ordinals, hours, minutes, day));
          }
        }
        return outputDates;
    }

    public final List<Date> expandWeekdayOrdinals(HashMap<e, Integer> ordinals, List<Integer> hours, List<Integer> minutes, Calendar day) {
        List<Date> outputDates = new ArrayList<>();
        // Without ordinal rules every day passes. With them, a day passes only if its key from
        // e.a(day) is present and the mapped value is null or passes matchesWeekOfMonth.
        if (hasOrdinalRules(ordinals)) {
            e weekday = e.a(day);
            if (ordinals.containsKey(weekday)) {
                Integer idx = ordinals.get(weekday);
                if (idx == null || matchesWeekOfMonth(idx, day)) {
                    outputDates.addAll(expandHours(hours, minutes, day));
                }
            }
        } else {
            outputDates.addAll(expandHours(hours, minutes, day));
        }
        return outputDates;
    }

    public final List<Date> expandHours(List<Integer> hours, List<Integer> minutes, Calendar day) {
        List<Date> outputDates = new ArrayList<>();
        if (hours == null || hours.isEmpty()) {
            outputDates.addAll(expandMinutes(minutes, day));
        } else {
            // Each listed hour is set on the shared calendar before minute expansion, so hours [8,
            // 20] with minutes [15] give 08:15 and 20:15. Null entries are skipped, and with no
            // hours the calendar's current hour is kept.
            for (Integer hour : hours) {
                if (hour != null) {
                    day.set(Calendar.HOUR_OF_DAY, hour);
                    outputDates.addAll(expandMinutes(minutes, day));
                }
            }
        }
        return outputDates;
    }

    public final List<Date> expandMinutes(List<Integer> minutes, Calendar day) {
        List<Date> outputDates = new ArrayList<>();
        // With no minutes, one date is emitted at the calendar's current fields. Otherwise each
        // listed minute is set in turn, so [0, 30] at hour 9 gives 09:00 and 09:30.
        if (minutes == null || minutes.isEmpty()) {
            outputDates.add(day.getTime());
        } else {
            for (Integer minute : minutes) {
                if (minute != null) {
                    day.set(Calendar.MINUTE, minute);
                    outputDates.add(day.getTime());
                }
            }
        }
        return outputDates;
    }
}
