/*
 * Groups the detailed offers found for one room criterion, mapped to XML with the room as a child
 * element and the details as repeated siblings.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel room offer detail element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelRoomOfferDetail implements Serializable {

    private HRSHotelAvailRoomCriterion room;

    /**
     * The entry name offerDetails becomes each item's element name; the list starts empty, and the
     * setter may replace it with any list, including null.
     */
    @ElementList(entry = "offerDetails", inline = true, required = false)
    private List<HRSHotelOfferDetail> offerDetails = new ArrayList<>();

    public HRSHotelRoomOfferDetail() {
    }

    public HRSHotelAvailRoomCriterion getRoom() {
        return room;
    }

    public void setRoom(HRSHotelAvailRoomCriterion room) {
        this.room = room;
    }

    public List<HRSHotelOfferDetail> getOfferDetails() {
        return offerDetails;
    }

    public void setOfferDetails(List<HRSHotelOfferDetail> offerDetails) {
        this.offerDetails = offerDetails;
    }
}
