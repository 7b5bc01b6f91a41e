/*
 * Adapts ReservationProfileClient to a Converter: each request runs through performRequest inside
 * SafeCall.invokeOrCatch, which is given HRSException's class, and returns a ResultBase of
 * response or HRSException.
 */
package unnamed

import com.garnolor.android.common.soapcore.baseclasses.error.HRSException
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse

class WebserviceRequestExecutor(webserviceOperationLandscape: ReservationProfileClient) : Converter<HRSRequest , ResultBase<HRSResponse, HRSException>> {

    private val operation: ReservationProfileClient = webserviceOperationLandscape

    override fun convert(param: HRSRequest): ResultBase<HRSResponse, HRSException> =
            SafeCall.invokeOrCatch(operation, HRSException::class.java) { it.performRequest(param) }

}
