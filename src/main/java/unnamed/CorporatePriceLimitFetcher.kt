/*
 * Looks up the corporate price limit for a hotel's location. It builds the request from the
 * detail's country, location id and position plus the main customer key, then sends it through the
 * request manager. An HRSException caught by SafeCall becomes a Failure, and a successful response
 * yields its customer price limit.
 */
package unnamed

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetail
import com.garnolor.android.common.soapcore.baseclasses.HRSLocation
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException
import com.garnolor.android.common.soapcore.baseclasses.request.HRSCIPriceLimitRequest
import com.garnolor.android.common.soapcore.baseclasses.response.HRSCIPriceLimitResponse

class CorporatePriceLimitFetcher(
    private val webserviceOperationLandscape: HotelRequestManager,
    private val customerKeyHelper: CustomerKeyHelper
) : Converter<HRSHotelDetail?, ResultPairHandler<HRSPrice?, HRSException>> {

    override fun convert(detail: HRSHotelDetail?): ResultPairHandler<HRSPrice?, HRSException> {
        if (detail == null) {
            DebugLog.logError(LogTags.tagOf(this), "trying to fetch corporate price limit when hotel details is not available")
            // A missing hotel detail is logged but treated as success with no limit, so callers
            // get no error.
            return Success(null)
        }

        val request = HRSCIPriceLimitRequest().apply {
            location = HRSLocation().apply {
                iso3Country = detail.iso3Country
                locationId = detail.locationId
                geoPosition = detail.geoPosition
            }
            mainCustomerKey = customerKeyHelper.getCustomerKey(false)
        }

        val result = SafeCall.invokeOrCatch(webserviceOperationLandscape, HRSException::class.java) { operationLandscape ->
            operationLandscape.performRequest(request)
        }
        // A response of another type yields Success(null); any non-Success result is cast to
        // Failure.
        return when (result) {
            is Success -> Success((result.value as? HRSCIPriceLimitResponse)?.priceLimitCustomer)
            else -> Failure((result as Failure).error)
        }
    }
}
