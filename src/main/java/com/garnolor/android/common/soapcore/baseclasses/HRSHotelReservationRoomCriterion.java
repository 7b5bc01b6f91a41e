/*
 * Pairs an offer key and a room criterion with the people to be booked into that room, for mapping
 * to and from XML by field.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel reservation room criterion element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelReservationRoomCriterion implements Serializable {

    private String offerKey;

    private HRSHotelAvailRoomCriterion room;

    /**
     * Inline list, so each person is written as a repeated sibling element named
     * reservationPersons with no wrapping element; it starts empty, so callers can add to it
     * without a null check.
     */
    @ElementList(entry = "reservationPersons", inline = true, required = false)
    private List<HRSHotelReservationPerson> reservationPersons = new ArrayList<>();

    public HRSHotelReservationRoomCriterion() {
    }

    public String getOfferKey() {
        return offerKey;
    }

    public void setOfferKey(String offerKey) {
        this.offerKey = offerKey;
    }

    public HRSHotelAvailRoomCriterion getRoom() {
        return room;
    }

    public void setRoom(HRSHotelAvailRoomCriterion room) {
        this.room = room;
    }

    public List<HRSHotelReservationPerson> getReservationPersons() {
        return reservationPersons;
    }

    public void setReservationPersons(List<HRSHotelReservationPerson> reservationPersons) {
        // Replaces the list reference itself; passing null makes the getter return null.
        this.reservationPersons = reservationPersons;
    }
}
