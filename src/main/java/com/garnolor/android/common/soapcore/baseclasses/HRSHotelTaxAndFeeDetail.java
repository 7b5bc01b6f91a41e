/*
 * Holds one tax or fee entry, a type string and a total amount held as an HRSPrice, both as
 * optional XML elements.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel tax and fee detail element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelTaxAndFeeDetail implements Serializable {

    /**
     * Plain string from the wire; no set of allowed values is enforced here.
     */
    private String taxAndFeeType;

    /**
     * Nested element; it is null when absent and is then left out again on write.
     */
    private HRSPrice amountTotalCustomer;

    public HRSHotelTaxAndFeeDetail() {
    }

    public String getTaxAndFeeType() {
        return taxAndFeeType;
    }

    public void setTaxAndFeeType(String taxAndFeeType) {
        this.taxAndFeeType = taxAndFeeType;
    }

    public HRSPrice getAmountTotalCustomer() {
        return amountTotalCustomer;
    }

    public void setAmountTotalCustomer(HRSPrice amountTotalCustomer) {
        this.amountTotalCustomer = amountTotalCustomer;
    }
}
