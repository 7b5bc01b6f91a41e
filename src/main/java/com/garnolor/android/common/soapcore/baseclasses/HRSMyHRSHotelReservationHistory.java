/*
 * Bundles a reservation process key and password, a from and to pair, a status and a list of hotel
 * keys, each an optional XML element mapped by field.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The my hrshotel reservation history element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSMyHRSHotelReservationHistory implements Serializable {

    private String reservationProcessKey;

    /**
     * Plain string held next to the key; both are written as ordinary elements.
     */
    private String reservationProcessPassword;

    /**
     * from and to are plain strings; nothing here parses them or checks that from comes before to.
     */
    private String from;

    private String to;

    private String reservationStatus;

    /**
     * Inline list typed as List, so each key is its own hotelKeys sibling element; it starts
     * empty, not null.
     */
    @ElementList(entry = "hotelKeys", inline = true, required = false)
    private List<String> hotelKeys = new ArrayList<>();

    public HRSMyHRSHotelReservationHistory() {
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

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getReservationStatus() {
        return reservationStatus;
    }

    public void setReservationStatus(String reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    /**
     * Returns the live list, so adding keys through it changes what this object writes.
     */
    public List<String> getHotelKeys() {
        return hotelKeys;
    }

    public void setHotelKeys(List<String> hotelKeys) {
        this.hotelKeys = hotelKeys;
    }
}
