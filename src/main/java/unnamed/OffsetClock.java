/*
 * Reports time shifted from the device clock by offsetMillis, shared through INSTANCE.
 * setServerDate stores the difference between a given date and the device's current time, so every
 * later read follows that date; resetOffset returns to device time.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class OffsetClock implements Clock3 {
    public static final OffsetClock INSTANCE;
    public long offsetMillis;

    static {
        INSTANCE = new OffsetClock();
    }

    public OffsetClock() {
        this.offsetMillis = 0;
    }

    public static OffsetClock getInstance() {
        return INSTANCE;
    }

    @Override // unnamed.Clock3
    public long getTimeMillis() {
        return System.currentTimeMillis() + this.offsetMillis;
    }

    public void resetOffset() {
        this.offsetMillis = 0;
    }

    @Override // unnamed.Clock3
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(calendar.getTimeInMillis() + this.offsetMillis);
        return calendar;
    }

    @Override // unnamed.Clock3
    public long getGmtTimeMillis() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis() + this.offsetMillis;
    }

    @Override // unnamed.Clock3
    public Date getDate() {
        return getCalendar().getTime();
    }

    public void setServerDate(Date date) {
        // A server date of 10:00:05 read when the device says 10:00:00 gives 5000, and
        // getTimeMillis then adds 5000 to the device time.
        this.offsetMillis = date.getTime() - Calendar.getInstance().getTime().getTime();
    }
}
