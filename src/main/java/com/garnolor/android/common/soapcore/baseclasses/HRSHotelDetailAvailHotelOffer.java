/*
 * Carries one hotel's availability offer for SOAP XML binding by the Simple framework. Each field
 * becomes an optional child element named after the field, so a missing element leaves its field
 * null.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel detail avail hotel offer element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelDetailAvailHotelOffer implements Serializable {

    private String hotelKey;

    private HRSHotelDetail hotelDetail;

    /**
     * Inline: every roomOfferDetails element directly under this one adds an entry, so three such
     * siblings give a list of three. With none, the empty default list stays.
     */
    @ElementList(entry = "roomOfferDetails", inline = true, required = false)
    private List<HRSHotelRoomOfferDetail> roomOfferDetails = new ArrayList<>();

    public HRSHotelDetailAvailHotelOffer() {
    }

    public String getHotelKey() {
        return hotelKey;
    }

    public void setHotelKey(String hotelKey) {
        this.hotelKey = hotelKey;
    }

    public HRSHotelDetail getHotelDetail() {
        return hotelDetail;
    }

    public void setHotelDetail(HRSHotelDetail hotelDetail) {
        this.hotelDetail = hotelDetail;
    }

    public List<HRSHotelRoomOfferDetail> getRoomOfferDetails() {
        return roomOfferDetails;
    }

    public void setRoomOfferDetails(List<HRSHotelRoomOfferDetail> roomOfferDetails) {
        this.roomOfferDetails = roomOfferDetails;
    }
}
