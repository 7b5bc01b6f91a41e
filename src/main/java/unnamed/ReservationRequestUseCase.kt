/*
 * Requests a reservation remotely with the reservation number, hi number and reservation ids taken
 * from a ReservationItem, running the call through SafeCall.invokeOrCatch with HRSException as the
 * exception type.
 */
package unnamed

import com.garnolor.android.common.model.myhrs.ReservationItem
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse

class ReservationRequestUseCase(private val reservationsRemoteAccess: ReservationsRemoteAccess) :
    Converter<ReservationItem, ResultBase<HRSResponse, HRSException>> {

    override fun convert(param: ReservationItem?): ResultBase<HRSResponse, HRSException> {
        // The lambda parameter shadows the field of the same name. A null item skips
        // requestReservation and the block yields null; a null reservationModel or
        // reservationInformation only passes null for its values.
        return SafeCall.invokeOrCatch(
            reservationsRemoteAccess,
            HRSException::class.java,
            { reservationsRemoteAccess: ReservationsRemoteAccess ->
                param?.let { reservationItem ->
                    reservationsRemoteAccess.requestReservation(
                        reservationNumber = reservationItem.reservationModel?.reservationNumber,
                        hiNumber = reservationItem.reservationModel?.hiNumber,
                        reservationId = reservationItem.reservationInformation?.reservationIds
                    )
                }
            }
        )
    }
}
