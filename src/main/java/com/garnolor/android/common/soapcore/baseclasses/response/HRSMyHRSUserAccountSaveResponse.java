/*
 * Adds no fields of its own; the outcome of the save is read only through what it inherits from
 * HRSResponse.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;

/**
 * The my hrsuser account save response of the SOAP service; the base class holds the common result
 * fields.
 */
public class HRSMyHRSUserAccountSaveResponse extends HRSResponse implements Serializable {

    public HRSMyHRSUserAccountSaveResponse() {
    }
}
