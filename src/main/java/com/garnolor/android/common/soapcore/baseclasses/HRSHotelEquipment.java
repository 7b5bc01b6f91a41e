/*
 * Pairs an amenity key with its description for SOAP XML binding by the Simple framework. Both
 * fields map to optional child elements of the same names, so either may be null after reading.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel equipment element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelEquipment implements Serializable {

    /**
     * Stored and returned as given, and nothing checks its format.
     */
    private String amenityKey;

    private String description;

    public HRSHotelEquipment() {
    }

    public String getAmenityKey() {
        return amenityKey;
    }

    public void setAmenityKey(String amenityKey) {
        this.amenityKey = amenityKey;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
