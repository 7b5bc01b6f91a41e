/*
 * Confirms a reservation process, identified by its key and password, and attaches the customer
 * notifications to send with it. All fields are optional for the field-level Simple XML default.
 * The notifications list starts empty, so leaving it untouched adds no elements.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelCustomerNotification;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel reservation confirmation request sent to the SOAP service; the base class adds
 * credentials, locale, session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelReservationConfirmationRequest extends HRSRequest {

    private String reservationProcessKey;

    private String reservationProcessPassword;

    /**
     * Inline list: every entry is written as a sibling customerNotifications element, with no
     * wrapper element.
     */
    @ElementList(entry = "customerNotifications", inline = true, required = false)
    private List<HRSHotelCustomerNotification> customerNotifications = new ArrayList<>();

    public HRSHotelReservationConfirmationRequest() {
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

    public List<HRSHotelCustomerNotification> getCustomerNotifications() {
        return customerNotifications;
    }

    /**
     * Keeps the caller's list by reference. Null is accepted and replaces the empty default, after
     * which getCustomerNotifications returns null.
     */
    public void setCustomerNotifications(List<HRSHotelCustomerNotification> customerNotifications) {
        this.customerNotifications = customerNotifications;
    }
}
