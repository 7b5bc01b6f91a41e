/*
 * Checks whether the orderer is one of a booking's guests by comparing names.
 */
package unnamed;

import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPerson;

import java.util.List;

/**
 * A booking synchronised to Concur goes to the orderer's travel account, so the orderer must be
 * one of the guests.
 */
public class SyncReservationValidator {

    /**
     * True when the orderer does not match any guest by first and last name (case and surrounding
     * spaces ignored). The search's rooms and guests are the ones of the booking.
     */
    public boolean validate(SearchParameter searchParameter, HRSHotelPerson orderer, List<BookingMaskRoomsController.GuestInfo> guests) {
        // A missing orderer or guest list counts as a mismatch, so the check reports a problem
        // instead of passing.
        if (orderer == null || guests == null) {
            return true;
        }
        // The first guest whose first and last names both match ends the loop. For example,
        // orderer " Anna " "SMITH" matches guest "anna" "Smith".
        for (BookingMaskRoomsController.GuestInfo guest : guests) {
            if (sameName(guest.getFirstName(), orderer.getFirstName()) && sameName(guest.getLastName(), orderer.getLastName())) {
                return false;
            }
        }
        return true;
    }

    public static boolean sameName(String first, String second) {
        // A null on either side never matches, even when both are null.
        return first != null && second != null && first.trim().equalsIgnoreCase(second.trim());
    }
}
