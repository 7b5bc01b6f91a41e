/*
 * Wraps a list of tax and fee entries as one XML element whose only children are repeated
 * taxAndFeeDetails elements.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel taxes and fees element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelTaxesAndFees implements Serializable {

    /**
     * Inline, so there is no inner wrapper element; it starts empty, so XML with no entries still
     * yields an empty list rather than null.
     */
    @ElementList(entry = "taxAndFeeDetails", inline = true, required = false)
    private List<HRSHotelTaxAndFeeDetail> taxAndFeeDetails = new ArrayList<>();

    public HRSHotelTaxesAndFees() {
    }

    public List<HRSHotelTaxAndFeeDetail> getTaxAndFeeDetails() {
        return taxAndFeeDetails;
    }

    public void setTaxAndFeeDetails(List<HRSHotelTaxAndFeeDetail> taxAndFeeDetails) {
        this.taxAndFeeDetails = taxAndFeeDetails;
    }
}
