/*
 * Wraps the corporate payment options of a reply in one optional field, read from a paymentOptions
 * element.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import com.garnolor.android.common.corporate.dao.CorporatePaymentOptions;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The cipayment options response of the SOAP service; the base class holds the common result
 * fields.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSCIPaymentOptionsResponse extends HRSResponse implements Serializable {

    /**
     * Set only by the XML reader through field access, as there is no setter; null when the reply
     * has no paymentOptions element.
     */
    private CorporatePaymentOptions paymentOptions;

    public HRSCIPaymentOptionsResponse() {
    }

    public CorporatePaymentOptions getPaymentOptions() {
        return paymentOptions;
    }
}
