/*
 * Has no fields of its own, so a reservation history request is made up only of what the base
 * class provides.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

/**
 * The my hrshotel reservation history request sent to the SOAP service; the base class adds
 * credentials, locale, session and generic criteria.
 */
public class HRSMyHRSHotelReservationHistoryRequest extends HRSRequest {

    public HRSMyHRSHotelReservationHistoryRequest() {
    }
}
