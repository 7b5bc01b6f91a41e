/*
 * Declares no fields and no serialization annotation, so a login request carries only what the
 * base class supplies.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

/**
 * The login request sent to the SOAP service; the base class adds credentials, locale, session and
 * generic criteria.
 */
public class HRSLoginRequest extends HRSRequest {

    public HRSLoginRequest() {
    }
}
