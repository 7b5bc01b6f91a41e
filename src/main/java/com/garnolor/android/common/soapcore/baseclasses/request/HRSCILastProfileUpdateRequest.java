/*
 * Sends one string, mainCustomerKey, as a child element alongside whatever the base request
 * writes. It is a plain bean with no validation, and with required false, a null key does not fail
 * serialization.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The cilast profile update request sent to the SOAP service: asks when the corporate profile of a
 * main customer key last changed; the base class adds credentials, locale, session and generic
 * criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSCILastProfileUpdateRequest extends HRSRequest {

    private String mainCustomerKey;

    public HRSCILastProfileUpdateRequest() {
    }

    public String getMainCustomerKey() {
        return mainCustomerKey;
    }

    public void setMainCustomerKey(String mainCustomerKey) {
        this.mainCustomerKey = mainCustomerKey;
    }
}
