/*
 * Names one sort key and its direction as plain strings for SOAP XML binding by the Simple
 * framework. Neither value is checked here, so any text passes through unchanged, and a missing
 * element gives null.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel order criterion element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelOrderCriterion implements Serializable {

    private String orderKey;

    private String orderDirection;

    public HRSHotelOrderCriterion() {
    }

    public String getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public String getOrderDirection() {
        return orderDirection;
    }

    public void setOrderDirection(String orderDirection) {
        this.orderDirection = orderDirection;
    }
}
