/*
 * Callbacks that a find-booking form sends to its screen: start a lookup by process key and
 * password, report a booking not found locally, show a found reservation, and reset the form.
 */
package unnamed;

import com.garnolor.android.common.model.myhrs.ReservationItem;

/**
 * What the find-booking form asks its screen to do.
 */
public interface FindBookingActions {

    /**
     * Looks the booking up by its process key and password.
     */
    void findBooking(String processKey, String processPassword);

    /**
     * The booking is not among the stored reservations.
     */
    void onReservationNotFound(String processKey, String processPassword);

    void showReservation(ReservationItem reservationItem);

    /**
     * The form was left: errors and focus are cleared.
     */
    void onReset();
}
