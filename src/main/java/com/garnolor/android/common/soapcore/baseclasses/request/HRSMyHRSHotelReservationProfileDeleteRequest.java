/*
 * Names the reservation profile to delete by its name and its profile type. Both start null and
 * are optional for the field-level Simple XML default.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSHotelReservationProfileType;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The my hrshotel reservation profile delete request sent to the SOAP service; the base class adds
 * credentials, locale, session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSMyHRSHotelReservationProfileDeleteRequest extends HRSRequest {

    private String profileName;

    /**
     * Nothing here checks that the name and the type are set together; either one can be left
     * null.
     */
    private HRSMyHRSHotelReservationProfileType myHRSHotelReservationProfileType;

    public HRSMyHRSHotelReservationProfileDeleteRequest() {
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public HRSMyHRSHotelReservationProfileType getMyHRSHotelReservationProfileType() {
        return myHRSHotelReservationProfileType;
    }

    /**
     * Stores the type by reference, without validation.
     */
    public void setMyHRSHotelReservationProfileType(HRSMyHRSHotelReservationProfileType myHRSHotelReservationProfileType) {
        this.myHRSHotelReservationProfileType = myHRSHotelReservationProfileType;
    }
}
