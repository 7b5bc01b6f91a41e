/*
 * Identifies one reservation process by key and password for an information query. All
 * constructors end in the two-argument one. The no-argument constructor passes mask 3 through the
 * masked constructor, which turns both arguments into null before they are assigned.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel reservation information request sent to the SOAP service; the base class adds
 * credentials, locale, session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelReservationInformationRequest extends HRSRequest {

    private String reservationProcessKey;

    private String reservationProcessPassword;

    public HRSHotelReservationInformationRequest(String reservationProcessKey,
            String reservationProcessPassword) {
        this.reservationProcessKey = reservationProcessKey;
        this.reservationProcessPassword = reservationProcessPassword;
    }

    // Default-argument constructor: bit i of mask set replaces argument i with null.
    public HRSHotelReservationInformationRequest(String reservationProcessKey,
            String reservationProcessPassword, int mask, DefaultConstructorMarker marker) {
        // Bit 0 controls the key and bit 1 the password. For example, mask 2 (binary 10) keeps the
        // key and nulls the password, and mask 3 (binary 11) nulls both, whatever was passed.
        this((mask & 1) != 0 ? null : reservationProcessKey,
                (mask & 2) != 0 ? null : reservationProcessPassword);
    }

    public HRSHotelReservationInformationRequest() {
        // The null arguments make no difference, because mask 3 overrides them; the marker
        // argument is never read.
        this(null, null, 3, null);
    }

    public String getReservationProcessKey() {
        return reservationProcessKey;
    }

    public void setReservationProcessKey(String reservationProcessKey) {
        this.reservationProcessKey = reservationProcessKey;
    }

    public String getReservationProcessPassword() {
        return reservationProcessPassword;
    }

    public void setReservationProcessPassword(String reservationProcessPassword) {
        this.reservationProcessPassword = reservationProcessPassword;
    }
}
