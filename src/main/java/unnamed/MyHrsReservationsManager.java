/*
 * Stores reservations on the device and changes their status. The default methods are other names
 * for the same two operations.
 */
package unnamed;

import com.garnolor.android.common.model.myhrs.ReservationItem;

/**
 * Keeps the reservations of this device: stores a reservation with all its details and changes a
 * stored reservation's status.
 */
public interface MyHrsReservationsManager {

    /**
     * @param onlyBasicInformation true for a reservation that was looked up, not booked in this
     *                             account
     */
    void insertReservation(ReservationItem reservation, boolean onlyBasicInformation);

    /**
     * The stored reservation is found by its process key.
     */
    void setReservationStatus(String processKey, String status);

    default void saveReservation(ReservationItem reservation, boolean onlyBasicInformation) {
        // Same as insertReservation, and so is addReservation.
        insertReservation(reservation, onlyBasicInformation);
    }

    default void addReservation(ReservationItem reservation, boolean onlyBasicInformation) {
        insertReservation(reservation, onlyBasicInformation);
    }

    default void updateStatus(String processKey, String status) {
        // Same as setReservationStatus.
        setReservationStatus(processKey, status);
    }
}
