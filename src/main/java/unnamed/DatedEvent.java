/*
 * Keeps the Date reference it was given; getDate returns that same object.
 */
package unnamed;

import java.util.Date;

/**
 * An event that carries the date it happened.
 */
public class DatedEvent {
    public final Date date;

    public DatedEvent(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
