/*
 * Concrete availability response adding nothing; all fields and XML mapping come from
 * BaseHRSHotelAvailResponse.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

/**
 * The hotel avail response of the SOAP service; the base class holds the common result fields.
 */
public class HRSHotelAvailResponse extends BaseHRSHotelAvailResponse {

    public HRSHotelAvailResponse() {
    }
}
