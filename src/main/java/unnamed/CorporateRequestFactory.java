/*
 * Static builders that each create one request object, set its key fields and return it typed as
 * the common request base.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.request.HRSCILastProfileUpdateRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSCILayoutRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSCIProfileDataRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

/**
 * Builds the requests for the corporate profile.
 */
public final class CorporateRequestFactory {

    public static HRSRequest createLastProfileUpdateRequest(String mainCustomerKey) {
        HRSCILastProfileUpdateRequest request = new HRSCILastProfileUpdateRequest();
        // The key is set as given, with no null or empty check.
        request.setMainCustomerKey(mainCustomerKey);
        return request;
    }

    public static HRSRequest createLayoutRequest(String corporateId) {
        HRSCILayoutRequest request = new HRSCILayoutRequest();
        request.setCorporateId(corporateId);
        return request;
    }

    /**
     * Asks for one part of the profile: "client", "costCenters", "locations" or
     * "bookingAttributes".
     */
    public static HRSRequest createProfileDataRequest(String mainCustomerKey, String dataType) {
        HRSCIProfileDataRequest request = new HRSCIProfileDataRequest();
        request.setMainCustomerKey(mainCustomerKey);
        // dataType is passed through unchecked; a value outside the listed ones is not caught
        // here.
        request.setDataType(dataType);
        return request;
    }
}
