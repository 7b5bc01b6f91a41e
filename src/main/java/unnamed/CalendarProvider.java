/*
 * Gives the recurrence code a single object to ask for now; each getCalendar call delegates to the
 * clock.
 */
package unnamed;

import java.util.Calendar;

/**
 * Gives the calendar of now that recurrences are expanded from; by default the clock's.
 */
public class CalendarProvider {
    public final Clock3 clock;

    public CalendarProvider(Clock3 clock) {
        this.clock = clock;
    }

    public Calendar getCalendar() {
        return clock.getCalendar();
    }
}
