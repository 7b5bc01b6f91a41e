/*
 * Adds a single privateBooking flag to the base request. It is boxed, so if never set it stays
 * null, which required false allows, instead of being sent as false.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The cipayment options request sent to the SOAP service; the base class adds credentials, locale,
 * session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSCIPaymentOptionsRequest extends HRSRequest {

    private Boolean privateBooking;

    public HRSCIPaymentOptionsRequest() {
    }

    public Boolean getPrivateBooking() {
        return privateBooking;
    }

    public void setPrivateBooking(Boolean privateBooking) {
        this.privateBooking = privateBooking;
    }
}
