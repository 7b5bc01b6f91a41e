/*
 * Links a hotel key to the full HRSHotel description and to a list of room offers. Simple XML
 * reads the nested hotel element through HRSHotel's mapping and collects each roomOffers element
 * into the list.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel avail hotel offer element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelAvailHotelOffer implements Serializable {

    private String hotelKey;

    /**
     * Null when the hotel element is absent, even if hotelKey is set; nothing checks that the key
     * matches the embedded hotel.
     */
    private HRSHotel hotel;

    @ElementList(entry = "roomOffers", inline = true, required = false)
    private List<HRSHotelRoomOffer> roomOffers = new ArrayList<>();

    public HRSHotelAvailHotelOffer() {
    }

    public String getHotelKey() {
        return hotelKey;
    }

    public void setHotelKey(String hotelKey) {
        this.hotelKey = hotelKey;
    }

    public HRSHotel getHotel() {
        return hotel;
    }

    public void setHotel(HRSHotel hotel) {
        this.hotel = hotel;
    }

    public List<HRSHotelRoomOffer> getRoomOffers() {
        return roomOffers;
    }

    public void setRoomOffers(List<HRSHotelRoomOffer> roomOffers) {
        this.roomOffers = roomOffers;
    }
}
