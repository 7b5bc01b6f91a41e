/*
 * Saves a reservation profile under a name and profile type for the customer given by the main
 * customer key. The profile object and the three identifying values are separate fields. All of
 * them are optional for the field-level Simple XML default and stay null until their setters run.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSHotelReservationProfile;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSHotelReservationProfileType;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The my hrshotel reservation profile save request sent to the SOAP service; the base class adds
 * credentials, locale, session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSMyHRSHotelReservationProfileSaveRequest extends HRSRequest {

    /**
     * None of mainCustomerKey, profileName or the profile type is checked here, so a request can
     * be built with any of them null.
     */
    private String mainCustomerKey;

    private String profileName;

    private HRSMyHRSHotelReservationProfileType myHRSHotelReservationProfileType;

    /**
     * Held by reference. Unlike the account save request, this class declares no
     * removePersonalData override, so the profile stays in place after cleanup.
     */
    private HRSMyHRSHotelReservationProfile myHRSHotelReservationProfile;

    public HRSMyHRSHotelReservationProfileSaveRequest() {
    }

    public String getMainCustomerKey() {
        return mainCustomerKey;
    }

    public void setMainCustomerKey(String mainCustomerKey) {
        this.mainCustomerKey = mainCustomerKey;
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

    public void setMyHRSHotelReservationProfileType(HRSMyHRSHotelReservationProfileType myHRSHotelReservationProfileType) {
        this.myHRSHotelReservationProfileType = myHRSHotelReservationProfileType;
    }

    public HRSMyHRSHotelReservationProfile getMyHRSHotelReservationProfile() {
        return myHRSHotelReservationProfile;
    }

    public void setMyHRSHotelReservationProfile(HRSMyHRSHotelReservationProfile myHRSHotelReservationProfile) {
        this.myHRSHotelReservationProfile = myHRSHotelReservationProfile;
    }
}
