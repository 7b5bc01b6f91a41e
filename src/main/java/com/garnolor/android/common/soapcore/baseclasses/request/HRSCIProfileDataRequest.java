/*
 * Adds a main customer key and a data type to the base request as two child elements. dataType is
 * a free string with no check here, so any value is sent unchanged. Because it holds a single
 * value, fetching several parts of a profile takes several requests.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The ciprofile data request sent to the SOAP service: asks for one part of the corporate profile
 * of a main customer key ("client", "costCenters", "locations" or "bookingAttributes"); the base
 * class adds credentials, locale, session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSCIProfileDataRequest extends HRSRequest {

    private String mainCustomerKey;

    private String dataType;

    public HRSCIProfileDataRequest() {
    }

    public String getMainCustomerKey() {
        return mainCustomerKey;
    }

    public void setMainCustomerKey(String mainCustomerKey) {
        this.mainCustomerKey = mainCustomerKey;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
