/*
 * Fetches one reservation from the back end. It builds a reservation information request from the
 * process key and password, sends it through the request manager, and maps a matching response to
 * a ReservationItem. Any other kind of response gives null. Request failures reach the caller as
 * HRSException.
 */
package unnamed;

import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationInformationRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationInformationResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

/**
 * Fetches a reservation from the back end by its process key and password.
 */
public class MyHrsReservationsRemoteAccess {
    /**
     * Every request goes through this manager.
     */
    public final HotelRequestManager webserviceOperationLandscape;
    public final ReservationMapper reservationMapper;

    public MyHrsReservationsRemoteAccess(HotelRequestManager webserviceOperationLandscape, ReservationMapper reservationMapper) {
        this.webserviceOperationLandscape = webserviceOperationLandscape;
        this.reservationMapper = reservationMapper;
    }

    /**
     * Null when the back end answers with another kind of response.
     */
    public ReservationItem fetchReservation(String processKey, String processPassword) throws HRSException {
        HRSHotelReservationInformationRequest request = new HRSHotelReservationInformationRequest();
        request.setReservationProcessKey(processKey);
        request.setReservationProcessPassword(processPassword);
        // This call blocks until the response arrives. Errors are passed on and are not caught
        // here.
        HRSResponse response = webserviceOperationLandscape.performRequest(request);
        if (response instanceof HRSHotelReservationInformationResponse) {
            // The mapper turns the response into the app's reservation model.
            return reservationMapper.toReservationItem((HRSHotelReservationInformationResponse) response);
        }
        return null;
    }
}
