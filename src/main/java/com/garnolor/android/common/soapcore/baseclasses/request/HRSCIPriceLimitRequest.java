/*
 * Adds a main customer key and an HRSLocation to the base request. Each is written as a child
 * element named after its field, and the location carries its own nested elements. Both start null
 * and are sent as set, without checks.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.HRSLocation;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The ciprice limit request sent to the SOAP service; the base class adds credentials, locale,
 * session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSCIPriceLimitRequest extends HRSRequest {

    private String mainCustomerKey;

    private HRSLocation location;

    public HRSCIPriceLimitRequest() {
    }

    public String getMainCustomerKey() {
        return mainCustomerKey;
    }

    public void setMainCustomerKey(String mainCustomerKey) {
        this.mainCustomerKey = mainCustomerKey;
    }

    public HRSLocation getLocation() {
        return location;
    }

    public void setLocation(HRSLocation location) {
        this.location = location;
    }
}
