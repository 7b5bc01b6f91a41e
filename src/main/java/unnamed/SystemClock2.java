/*
 * Clock3 backed by the system clock, shared through one eagerly created instance.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Default implementation of the {@link Clock3} interface, backed by the system clock.
 */
public class SystemClock2 implements Clock3 {

    public static final SystemClock2 instance = new SystemClock2();

    public static SystemClock2 getInstance() {
        return instance;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public Calendar getCalendar() {
        return Calendar.getInstance();
    }

    @Override
    public long currentGmtTimeMillis() {
        // Calendar millis do not depend on the time zone, so this equals currentTimeMillis; GMT
        // only affects the calendar's field values.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
    }

    @Override
    public Date currentDate() {
        // Builds a fresh default-zone Calendar on each call.
        return getCalendar().getTime();
    }

}
