/*
 * Implementers supply the abstract methods; each default method forwards its arguments unchanged
 * to one of them, e.g. onCallHotel(phone) calls onCallNumber(phone). Overriding a default changes
 * only that entry point, not its target.
 */
package unnamed;

import com.garnolor.android.common.model.myhrs.HotelModel;
import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.reservationinfo.ExtraServiceModel;

import java.util.List;

/**
 * Carries out the extra services of a reservation screen. The services controller asks for them
 * by the names of its buttons; each such name leads to the action that does the work.
 */
public interface ReservationActionListener {

    void onShowExtraServices(List<ExtraServiceModel> extraServices);

    void onCallNumber(String number);

    void onSendEmail(String emailAddress, String subject);

    void onShowLocation(double latitude, double longitude);

    void onShowHotelOnMap(HotelModel hotel);

    /**
     * Sends the booking confirmation again, as an SMS to the given number.
     */
    void onSendSmsConfirmation(String customerNotificationAddress, String reservationProcessKey,
            String reservationProcessPassword);

    void onAddToContacts(ReservationItem reservation);

    void onLoginRequested();

    void onAddToCalendar(ReservationItem reservation);

    void onSearchTrain(ReservationItem reservation);

    /**
     * The list goes on as is, so all services and extra services share one display action.
     */
    default void onShowAllServices(List<ExtraServiceModel> extraServices) {
        onShowExtraServices(extraServices);
    }

    default void onCallHotel(String phoneNumber) {
        onCallNumber(phoneNumber);
    }

    default void onShowMap(double latitude, double longitude) {
        onShowLocation(latitude, longitude);
    }

    /**
     * Navigation goes through onShowHotelOnMap with the whole HotelModel, not through coordinates.
     */
    default void onStartNavigation(HotelModel hotelAddress) {
        onShowHotelOnMap(hotelAddress);
    }

    /**
     * Arguments keep their order: number, then process key, then process password.
     */
    default void onSendSms(String number, String processKey, String processPassword) {
        onSendSmsConfirmation(number, processKey, processPassword);
    }

    default void onAddToAddressBook(ReservationItem reservation) {
        onAddToContacts(reservation);
    }

    /**
     * Registration leads to the same action as a login request.
     */
    default void onMyHrsRegistration() {
        onLoginRequested();
    }
}
