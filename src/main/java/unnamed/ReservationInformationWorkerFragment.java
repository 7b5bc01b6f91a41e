/*
 * Holds a ReservationItem and the ticket of the latest loading request; loadReservationInformation
 * starts the request through the base fragment and records its ticket, and getRequestState and
 * getException look up status and error by that ticket.
 */
package unnamed;

import com.garnolor.android.common.app.WebserviceWorkerFragment;
import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationInformationRequest;

/**
 * Keeps the reservation of the reservation screen and its loading request across the screen's
 * recreation. The result of the request goes to the screen as a request listener.
 */
public class ReservationInformationWorkerFragment extends WebserviceWorkerFragment {

    /**
     * The ticket of the last loading request; -1 while none was started.
     */
    public long requestTicket = -1;
    public ReservationItem reservationItem;

    public ReservationItem getReservationItem() {
        return reservationItem;
    }

    public void setReservationItem(ReservationItem reservationItem) {
        this.reservationItem = reservationItem;
    }

    /**
     * Asks the back end for the reservation of this process key and password.
     */
    public void loadReservationInformation(String processKey, String processPassword) {
        // Each call replaces the ticket, so state and error always refer to the newest request
        // only.
        requestTicket = startRequest(new HRSHotelReservationInformationRequest(processKey, processPassword));
    }

    /**
     * UNKNOWN before the first request.
     */
    public RequestStatus getRequestState() {
        // Tests for -1 first, so no status lookup is made before any request.
        return requestTicket == -1 ? RequestStatus.UNKNOWN : getRequestStatus(requestTicket);
    }

    public HRSException getException() {
        return getException(requestTicket);
    }
}
