/*
 * Gathers what is needed to cancel reservations: the process key and password of one booking
 * process, plus the keys of the reservations to cancel. Unlike most requests in this package, it
 * has no setters. The values come from the three-argument constructor; with the no-argument
 * constructor they stay at their defaults.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel reservation cancellation request sent to the SOAP service: the reservation's process
 * key and password and the keys of the reservations to cancel. The base class adds credentials,
 * locale, session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelReservationCancellationRequest extends HRSRequest {

    private String reservationProcessKey;

    private String reservationProcessPassword;

    @ElementList(entry = "reservationKeys", inline = true, required = false)
    private List<String> reservationKeys = new ArrayList<>();

    public HRSHotelReservationCancellationRequest() {
    }

    public HRSHotelReservationCancellationRequest(String reservationProcessKey, String reservationProcessPassword,
            List<String> reservationKeys) {
        this.reservationProcessKey = reservationProcessKey;
        this.reservationProcessPassword = reservationProcessPassword;
        // A null list leaves the field at its initial empty list, so after this constructor the
        // list is never null. A non-null list is copied, so later changes to the caller's list do
        // not reach this request.
        if (reservationKeys != null) {
            this.reservationKeys = new ArrayList<>(reservationKeys);
        }
    }

    public String getReservationProcessKey() {
        return reservationProcessKey;
    }

    public String getReservationProcessPassword() {
        return reservationProcessPassword;
    }

    public List<String> getReservationKeys() {
        return reservationKeys;
    }
}
