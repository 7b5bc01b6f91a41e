/*
 * Fills in the form actions with default methods that chain the screen's own steps. findBooking
 * hides the keyboard and then searches the stored reservations. A miss falls through to a back-end
 * request. A reset only hides the keyboard. Implementers supply just the four abstract steps.
 */
package unnamed;

import com.garnolor.android.common.model.myhrs.ReservationItem;

/**
 * The find-booking screen. A booking is looked for among the stored reservations first and only
 * then asked from the back end; a found booking opens in its details screen.
 */
public interface FindBookingView extends FindBookingActions {

    void hideKeyboard();

    /**
     * Looks the booking up among the stored reservations; the form's searchBooking gets the result.
     */
    void loadReservation(String processKey, String processPassword);

    /**
     * Asks the back end for the booking.
     */
    void requestReservation(String processKey, String processPassword);

    void openCancellation(ReservationItem item);

    @Override
    default void findBooking(String processKey, String processPassword) {
        hideKeyboard();
        loadReservation(processKey, processPassword);
    }

    @Override
    default void onReservationNotFound(String processKey, String processPassword) {
        requestReservation(processKey, processPassword);
    }

    @Override
    default void showReservation(ReservationItem reservationItem) {
        // A found reservation always goes to openCancellation; there is no other branch here.
        openCancellation(reservationItem);
    }

    @Override
    default void onReset() {
        hideKeyboard();
    }
}
