/*
 * Bundles a hotel key, an availability criterion and a picture criterion into one detail query.
 * The field-level Simple XML default writes each member as an element and requires none of them,
 * so unset members may stay null.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPictureCriterion;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel detail avail request sent to the SOAP service; the base class adds credentials,
 * locale, session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelDetailAvailRequest extends HRSRequest {

    private String hotelKey;

    /**
     * Held by reference, and the setter neither copies nor validates it, so later changes to the
     * passed object are seen through this request.
     */
    private HRSHotelAvailCriterion availCriterion;

    private HRSHotelPictureCriterion pictureCriterion;

    public HRSHotelDetailAvailRequest() {
    }

    public String getHotelKey() {
        return hotelKey;
    }

    public void setHotelKey(String hotelKey) {
        this.hotelKey = hotelKey;
    }

    public HRSHotelAvailCriterion getAvailCriterion() {
        return availCriterion;
    }

    public void setAvailCriterion(HRSHotelAvailCriterion availCriterion) {
        this.availCriterion = availCriterion;
    }

    public HRSHotelPictureCriterion getPictureCriterion() {
        return pictureCriterion;
    }

    public void setPictureCriterion(HRSHotelPictureCriterion pictureCriterion) {
        this.pictureCriterion = pictureCriterion;
    }
}
