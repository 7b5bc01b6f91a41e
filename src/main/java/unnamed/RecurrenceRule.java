/*
 * Mutable data holder for a recurrence. The constructor sets the frequency, interval and duration.
 * The minute, hour, month-day and weekday collections start empty and are filled through the live
 * objects that the getters return.
 */
package unnamed;

import com.ad4screen.sdk.service.modules.inapp.a0.l.e;
import com.ad4screen.sdk.service.modules.inapp.a0.l.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * When an in-app message recurs: how often (frequency and interval), at which minutes, hours,
 * days of the month and ordinal weekdays, and for how long each time.
 */
public class RecurrenceRule {
    public g frequency;
    /**
     * The default of 1 is always overwritten by the constructor with the value passed in.
     */
    public int interval = 1;
    public long durationMillis;
    public List<Integer> minutes = new ArrayList<>();
    public List<Integer> hours = new ArrayList<>();
    public List<Integer> monthDays = new ArrayList<>();
    /**
     * Maps each weekday of type e to an ordinal. A HashMap holds one ordinal per weekday, so a
     * second put for the same day replaces the first.
     */
    public HashMap<e, Integer> weekdayOrdinals = new HashMap<>();

    public RecurrenceRule(g frequency, int interval, long durationMillis) {
        this.frequency = frequency;
        this.interval = interval;
        this.durationMillis = durationMillis;
    }

    public g getFrequency() {
        return frequency;
    }

    public int getInterval() {
        return interval;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    public List<Integer> getMinutes() {
        return minutes;
    }

    public List<Integer> getHours() {
        return hours;
    }

    public List<Integer> getMonthDays() {
        return monthDays;
    }

    public HashMap<e, Integer> getWeekdayOrdinals() {
        return weekdayOrdinals;
    }
}
