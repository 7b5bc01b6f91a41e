/*
 * Adds one constantTypeKey child element to the base request. The key is a free string sent
 * exactly as set, and it stays null until a caller sets it.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The constant type values request sent to the SOAP service; the base class adds credentials,
 * locale, session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSConstantTypeValuesRequest extends HRSRequest {

    private String constantTypeKey;

    public HRSConstantTypeValuesRequest() {
    }

    public String getConstantTypeKey() {
        return constantTypeKey;
    }

    public void setConstantTypeKey(String constantTypeKey) {
        this.constantTypeKey = constantTypeKey;
    }
}
