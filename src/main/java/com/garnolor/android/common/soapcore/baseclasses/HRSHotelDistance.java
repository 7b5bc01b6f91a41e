/*
 * Pairs a distance with the key of the target it is measured to. The Simple framework binds it to
 * SOAP XML, with every field an optional child element.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel distance element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelDistance implements Serializable {

    private HRSHotelDistanceTargetKey targetKey;

    /**
     * Boxed, so an absent element stays null, and unboxing it to int throws NullPointerException.
     */
    private Integer distance;

    public HRSHotelDistance() {
    }

    public HRSHotelDistanceTargetKey getTargetKey() {
        return targetKey;
    }

    public void setTargetKey(HRSHotelDistanceTargetKey targetKey) {
        this.targetKey = targetKey;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }
}
