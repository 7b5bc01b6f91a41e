/*
 * Carries the pictures of a reply, one inline hotelPictures element per entry.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPictures;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel pictures response of the SOAP service; the base class holds the common result fields.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelPicturesResponse extends HRSResponse implements Serializable {

    /**
     * Each entry is one HRSHotelPictures object read from one hotelPictures element; order follows
     * the document and the default is an empty list.
     */
    @ElementList(entry = "hotelPictures", inline = true, required = false)
    private List<HRSHotelPictures> hotelPictures = new ArrayList<>();

    public HRSHotelPicturesResponse() {
    }

    public List<HRSHotelPictures> getHotelPictures() {
        return hotelPictures;
    }

    /**
     * Stores the given list as is, null included.
     */
    public void setHotelPictures(List<HRSHotelPictures> hotelPictures) {
        this.hotelPictures = hotelPictures;
    }
}
