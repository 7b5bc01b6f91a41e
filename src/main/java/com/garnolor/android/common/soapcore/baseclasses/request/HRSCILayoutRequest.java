/*
 * Adds one corporateId child element to the base request. The value is sent as given, with no
 * check, and the no-argument constructor leaves it null until a caller sets it.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The cilayout request sent to the SOAP service: asks for the branding of a corporate; the base
 * class adds credentials, locale, session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSCILayoutRequest extends HRSRequest {

    private String corporateId;

    public HRSCILayoutRequest() {
    }

    public String getCorporateId() {
        return corporateId;
    }

    public void setCorporateId(String corporateId) {
        this.corporateId = corporateId;
    }
}
