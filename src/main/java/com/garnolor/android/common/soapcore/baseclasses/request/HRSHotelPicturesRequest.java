/*
 * Asks for pictures of several hotels at once: the hotel keys go in a list, and the single picture
 * configuration applies to the whole request.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPictureConfiguration;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel pictures request sent to the SOAP service; the base class adds credentials, locale,
 * session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelPicturesRequest extends HRSRequest {

    /**
     * Inline list: each key becomes its own hotelKeys element directly under the request, with no
     * wrapping element, so an empty list adds no elements.
     */
    @ElementList(entry = "hotelKeys", inline = true, required = false)
    private List<String> hotelKeys = new ArrayList<>();

    private HRSHotelPictureConfiguration pictureConfiguration;

    public HRSHotelPicturesRequest() {
    }

    public List<String> getHotelKeys() {
        return hotelKeys;
    }

    /**
     * Stores the given list itself, not a copy; passing null replaces the initial empty list and
     * makes the getter return null.
     */
    public void setHotelKeys(List<String> hotelKeys) {
        this.hotelKeys = hotelKeys;
    }

    public HRSHotelPictureConfiguration getPictureConfiguration() {
        return pictureConfiguration;
    }

    public void setPictureConfiguration(HRSHotelPictureConfiguration pictureConfiguration) {
        this.pictureConfiguration = pictureConfiguration;
    }
}
