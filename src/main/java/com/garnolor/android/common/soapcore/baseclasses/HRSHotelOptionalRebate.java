/*
 * Describes an optional rebate by type, description, minimum age and percentage. The Simple
 * framework binds it to SOAP XML, with every field an optional child element of the same name.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel optional rebate element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelOptionalRebate implements Serializable {

    private String optionalRebateType;

    private String description;

    /**
     * minimumAge and rebatePercent are boxed, so either can be null when the XML omits it, and
     * unboxing a null throws NullPointerException.
     */
    private Integer minimumAge;

    /**
     * Stored exactly as parsed; nothing in this class checks or scales the value.
     */
    private Double rebatePercent;

    public HRSHotelOptionalRebate() {
    }

    public String getOptionalRebateType() {
        return optionalRebateType;
    }

    public void setOptionalRebateType(String optionalRebateType) {
        this.optionalRebateType = optionalRebateType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getMinimumAge() {
        return minimumAge;
    }

    public void setMinimumAge(Integer minimumAge) {
        this.minimumAge = minimumAge;
    }

    public Double getRebatePercent() {
        return rebatePercent;
    }

    public void setRebatePercent(Double rebatePercent) {
        this.rebatePercent = rebatePercent;
    }
}
