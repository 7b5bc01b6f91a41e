/*
 * Groups a hotel key with that hotel's pictures for SOAP XML binding by the Simple framework. The
 * key is an optional child element.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel pictures element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelPictures implements Serializable {

    private String hotelKey;

    /**
     * Inline list: each pictures element directly under this one becomes one HRSHotelPicture, in
     * document order, with no wrapping element.
     */
    @ElementList(entry = "pictures", inline = true, required = false)
    private List<HRSHotelPicture> pictures = new ArrayList<>();

    public HRSHotelPictures() {
    }

    public String getHotelKey() {
        return hotelKey;
    }

    public void setHotelKey(String hotelKey) {
        this.hotelKey = hotelKey;
    }

    public List<HRSHotelPicture> getPictures() {
        return pictures;
    }

    public void setPictures(List<HRSHotelPicture> pictures) {
        this.pictures = pictures;
    }
}
