/*
 * Groups the offers available for one room criterion; the XML framework maps the room as a child
 * element and the offers as a flat run of repeated elements.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel room offer element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelRoomOffer implements Serializable {

    private HRSHotelAvailRoomCriterion room;

    /**
     * Each offer appears as its own sibling element named offers, with no enclosing list element;
     * the list starts empty, not null.
     */
    @ElementList(entry = "offers", inline = true, required = false)
    private List<HRSHotelOffer> offers = new ArrayList<>();

    public HRSHotelRoomOffer() {
    }

    public HRSHotelAvailRoomCriterion getRoom() {
        return room;
    }

    public void setRoom(HRSHotelAvailRoomCriterion room) {
        this.room = room;
    }

    public List<HRSHotelOffer> getOffers() {
        return offers;
    }

    public void setOffers(List<HRSHotelOffer> offers) {
        this.offers = offers;
    }
}
