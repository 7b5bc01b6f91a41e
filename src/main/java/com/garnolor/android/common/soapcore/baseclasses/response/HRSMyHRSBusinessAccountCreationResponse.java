/*
 * Adds no fields or mapping of its own; the outcome of the account creation is read only through
 * what it inherits from HRSResponse.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;

/**
 * The my hrsbusiness account creation response of the SOAP service; the base class holds the
 * common result fields.
 */
public class HRSMyHRSBusinessAccountCreationResponse extends HRSResponse implements Serializable {

    public HRSMyHRSBusinessAccountCreationResponse() {
    }
}
