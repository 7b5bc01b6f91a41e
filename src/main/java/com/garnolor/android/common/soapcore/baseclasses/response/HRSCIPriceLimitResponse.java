/*
 * Carries one price, the customer's price limit, read from the priceLimitCustomer element of the
 * reply.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The ciprice limit response of the SOAP service; the base class holds the common result fields.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSCIPriceLimitResponse extends HRSResponse implements Serializable {

    /**
     * Null when the reply leaves the element out, a state distinct from any price value, zero
     * included; callers must check before reading it.
     */
    private HRSPrice priceLimitCustomer;

    public HRSCIPriceLimitResponse() {
    }

    public HRSPrice getPriceLimitCustomer() {
        return priceLimitCustomer;
    }

    public void setPriceLimitCustomer(HRSPrice priceLimitCustomer) {
        this.priceLimitCustomer = priceLimitCustomer;
    }
}
