/*
 * Holds a latitude and longitude as boxed Doubles read by Simple XML from same-named elements.
 * Either may be null when absent, and no range check is made, so values outside plus or minus 90
 * and 180 are stored as given.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The geo position element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSGeoPosition implements Serializable {

    private Double latitude;

    private Double longitude;

    public HRSGeoPosition() {
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
