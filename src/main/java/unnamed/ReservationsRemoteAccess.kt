package unnamed

import com.garnolor.android.common.soapcore.baseclasses.error.HRSException
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationCancellationRequest
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse

/**
 * Sends the requests about a made reservation to the back end.
 */
class ReservationsRemoteAccess(private val requestManager: HotelRequestManager) {

    /**
     * Cancels the reservation of this reservation number (process key) and its password; the
     * answer is the back end's cancellation response.
     */
    @Throws(HRSException::class)
    fun requestReservation(reservationNumber: String?, hiNumber: String?, reservationId: List<String>?): HRSResponse =
        requestManager.performRequest(HRSHotelReservationCancellationRequest(reservationNumber, hiNumber, reservationId))
}
