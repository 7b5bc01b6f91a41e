/*
 * Ties a reservation key to the booked room criterion, the offer detail for it and the people in
 * the room, as an XML-mapped value in which every element is optional.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel reservation room offer detail element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelReservationRoomOfferDetail implements Serializable {

    private String reservationKey;

    private HRSHotelAvailRoomCriterion room;

    private HRSHotelOfferDetail offerDetail;

    /**
     * Written inline, so each person is its own sibling element named reservationPersons; the
     * empty initial list stays in place when the XML carries no such elements.
     */
    @ElementList(entry = "reservationPersons", inline = true, required = false)
    private List<HRSHotelReservationPerson> reservationPersons = new ArrayList<>();

    public HRSHotelReservationRoomOfferDetail() {
    }

    public String getReservationKey() {
        return reservationKey;
    }

    public void setReservationKey(String reservationKey) {
        this.reservationKey = reservationKey;
    }

    public HRSHotelAvailRoomCriterion getRoom() {
        return room;
    }

    public void setRoom(HRSHotelAvailRoomCriterion room) {
        this.room = room;
    }

    public HRSHotelOfferDetail getOfferDetail() {
        return offerDetail;
    }

    public void setOfferDetail(HRSHotelOfferDetail offerDetail) {
        this.offerDetail = offerDetail;
    }

    public List<HRSHotelReservationPerson> getReservationPersons() {
        // Returns the live list, not a copy, so changes made through it alter this object.
        return reservationPersons;
    }

    public void setReservationPersons(List<HRSHotelReservationPerson> reservationPersons) {
        // Stores the caller's list itself, so later changes the caller makes to it show up here.
        this.reservationPersons = reservationPersons;
    }
}
