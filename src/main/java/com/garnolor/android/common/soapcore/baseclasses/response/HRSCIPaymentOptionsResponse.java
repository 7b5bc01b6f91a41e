package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;

/**
 * The cipayment options response of the SOAP service; the base class holds the common result
 * fields.
 */
public class HRSCIPaymentOptionsResponse extends HRSResponse implements Serializable {

    public HRSCIPaymentOptionsResponse() {
    }
}
