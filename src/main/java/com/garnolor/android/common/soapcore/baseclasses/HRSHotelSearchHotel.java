/*
 * Pairs a hotel key with a hotel record as two optional XML elements; nothing here links the key
 * to the record or checks that they agree.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel search hotel element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelSearchHotel implements Serializable {

    private String hotelKey;

    /**
     * Null when the element is absent from the parsed XML.
     */
    private HRSHotel hotel;

    public HRSHotelSearchHotel() {
    }

    public String getHotelKey() {
        return hotelKey;
    }

    public void setHotelKey(String hotelKey) {
        this.hotelKey = hotelKey;
    }

    public HRSHotel getHotel() {
        return hotel;
    }

    public void setHotel(HRSHotel hotel) {
        this.hotel = hotel;
    }
}
