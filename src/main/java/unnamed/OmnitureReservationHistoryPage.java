/*
 * A tracking page event for the booking history screen that carries the number of reservations
 * read from its Bundle. When it populates a tracker, it appends event89 to the existing
 * comma-separated events and puts the count into variable 59. Equality and hashing extend the
 * parent's with the count, so two pages that differ only in count are unequal.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class OmnitureReservationHistoryPage extends OmnitureEvent {
    public int reservationsCount;

    public OmnitureReservationHistoryPage(Bundle args) {
        super("MH:booking history", "my hrs", args);
        // Bundle.getInt returns 0 when the key is absent, so a missing count is tracked as "0".
        reservationsCount = args.getInt("reservationsCount");
    }

    @Override
    public TrackingEvent populate(Context context, TrackingEvent tracker) {
        tracker.setEvents(SearchParamUtils.appendCsv(tracker.getEvents(), "event89"));
        // The count is sent as a string, for example 3 becomes "3".
        tracker.setVariable(59, reservationsCount + "");
        return tracker;
    }

    @Override
    public boolean equals(Object objectToCompare) {
        if (this == objectToCompare) {
            return true;
        }
        if (!super.equals(objectToCompare)) {
            return false;
        }
        if (!(objectToCompare instanceof OmnitureReservationHistoryPage)) {
            return false;
        }
        OmnitureReservationHistoryPage equalsCheck = (OmnitureReservationHistoryPage) objectToCompare;
        if (reservationsCount != equalsCheck.reservationsCount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This combines the parent hash with the count in the same way equals combines the parent
        // check with the count comparison, which keeps the two consistent.
        return (super.hashCode() * 31) + reservationsCount;
    }

    @Override
    public String toString() {
        return "OmniturePageViewReservationHistory [numberOfResults=" + reservationsCount + ", getOmnitureSite()=" + getOmnitureSite2() + ", getOmnitureHierarchy()=" + getOmnitureHierarchy2() + "]";
    }
}
