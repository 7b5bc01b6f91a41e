/*
 * Checks an orderer against the Triplink validate-user service, sending the corporate client's id
 * with the person's email and names, and returns whether the response marks the user valid.
 */
package unnamed

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPerson
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException
import com.garnolor.android.common.soapcore.baseclasses.request.HRSTriplinkValidateUserRequest
import com.garnolor.android.common.soapcore.baseclasses.response.HRSTriplinkValidateUserResponse

class TriplinkUserValidator(private val webserviceOperationLandscape: HotelRequestManager, private val corporateDataProvider: CorporateProfileManager) : Converter<HRSHotelPerson, ResultBase<Boolean, HRSException>> {
	override fun convert(orderer: HRSHotelPerson): ResultBase<Boolean, HRSException> {
		val request = HRSTriplinkValidateUserRequest().apply {
			// hrsId is null when there is no corporate client, and the request is still sent.
			hrsId = corporateDataProvider.getClient()?.corporateId
			this.email = orderer.email
			this.firstName = orderer.firstName
			this.lastName = orderer.lastName
		}

		// A response of another type, or a null valid flag, gives false rather than an error.
		return SafeCall.invokeOrCatch(webserviceOperationLandscape, HRSException::class.java) { operationLandscape ->
			(operationLandscape.performRequest(request) as? HRSTriplinkValidateUserResponse)?.valid ?: false
		}
	}
}
