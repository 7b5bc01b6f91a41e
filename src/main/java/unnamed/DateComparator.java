/*
 * Each calendar's fields are read in its own time zone.
 */
package unnamed;

import java.util.Calendar;
import java.util.Comparator;

/**
 * Compares calendars by their day only: 0 for the same day, whatever the time.
 */
public class DateComparator implements Comparator<Calendar> {

    @Override
    public int compare(Calendar first, Calendar second) {
        int year = Integer.compare(first.get(Calendar.YEAR), second.get(Calendar.YEAR));
        // The year is compared first: day 365 of one year sorts before day 1 of the next.
        return year != 0 ? year : Integer.compare(first.get(Calendar.DAY_OF_YEAR), second.get(Calendar.DAY_OF_YEAR));
    }
}
