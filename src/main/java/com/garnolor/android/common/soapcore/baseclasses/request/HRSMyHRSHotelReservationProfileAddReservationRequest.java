/*
 * Links one existing reservation, given by its id and key, to a reservation profile. Both values
 * come from the two-argument constructor or the setters. The no-argument constructor leaves them
 * null, which the field-level Simple XML default allows because no field is required.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The my hrshotel reservation profile add reservation request sent to the SOAP service; the base
 * class adds credentials, locale, session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSMyHRSHotelReservationProfileAddReservationRequest extends HRSRequest {

    private String reservationId;

    private String reservationKey;

    /**
     * Stores both values as given, with no null or format check.
     */
    public HRSMyHRSHotelReservationProfileAddReservationRequest(String reservationId, String reservationKey) {
        this.reservationId = reservationId;
        this.reservationKey = reservationKey;
    }

    public HRSMyHRSHotelReservationProfileAddReservationRequest() {
    }

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public String getReservationKey() {
        return reservationKey;
    }

    public void setReservationKey(String reservationKey) {
        this.reservationKey = reservationKey;
    }
}
