/*
 * Declares a clock whose readings (local milliseconds, GMT milliseconds, a Date) each come under
 * two names that default to one another. now, getTimestamp and getIdentifier all derive from
 * currentTimeMillis. Only getCalendar has no default.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * A clock of the SDK. Implementers give the time under one of the two names of each reading.
 */
public interface Clock3 {

    Calendar getCalendar();

    /**
     * currentTimeMillis and getTimeMillis call each other, as do the GMT and Date pairs; an
     * implementer must override one of each pair, or a call recurses until StackOverflowError.
     */
    default long currentTimeMillis() {
        return getTimeMillis();
    }

    default long getTimeMillis() {
        return currentTimeMillis();
    }

    default long currentGmtTimeMillis() {
        return getGmtTimeMillis();
    }

    default long getGmtTimeMillis() {
        return currentGmtTimeMillis();
    }

    default Date currentDate() {
        return getDate();
    }

    default Date getDate() {
        return currentDate();
    }

    default Date getCurrentDate() {
        return currentDate();
    }

    default long now() {
        return currentTimeMillis();
    }

    /** Seconds since the epoch. */
    default long getTimestamp() {
        // Integer division truncates: 1999 ms gives 1 s.
        return currentTimeMillis() / 1000L;
    }

    /** An identifier of this moment: the milliseconds since the epoch. */
    default long getIdentifier() {
        return currentTimeMillis();
    }
}
