/*
 * Holds a room's availability type and customer price. Like HRSHotelDeal, which nests it, it
 * supports both Simple XML mapping and Android parcelling, with the two fields written and read in
 * the same order.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel deal room element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelDealRoom implements Serializable, Parcelable {

    private String roomAvailabilityType;

    private HRSPrice roomPriceCustomer;

    public static final Creator<HRSHotelDealRoom> CREATOR = new Creator<HRSHotelDealRoom>() {
        @Override
        public HRSHotelDealRoom createFromParcel(Parcel in) {
            HRSHotelDealRoom value = new HRSHotelDealRoom();
            // Must mirror writeToParcel: availability type first, then price.
            value.roomAvailabilityType = (String) in.readValue(HRSHotelDealRoom.class.getClassLoader());
            value.roomPriceCustomer = (HRSPrice) in.readValue(HRSHotelDealRoom.class.getClassLoader());
            return value;
        }

        @Override
        public HRSHotelDealRoom[] newArray(int size) {
            return new HRSHotelDealRoom[size];
        }
    };

    public HRSHotelDealRoom() {
    }

    public String getRoomAvailabilityType() {
        return roomAvailabilityType;
    }

    public void setRoomAvailabilityType(String roomAvailabilityType) {
        this.roomAvailabilityType = roomAvailabilityType;
    }

    public HRSPrice getRoomPriceCustomer() {
        return roomPriceCustomer;
    }

    public void setRoomPriceCustomer(HRSPrice roomPriceCustomer) {
        this.roomPriceCustomer = roomPriceCustomer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(roomAvailabilityType);
        // writeValue accepts only types it recognises, such as Parcelable or Serializable values,
        // so HRSPrice has to be one of them or writing throws at runtime; a null price is written
        // as null.
        dest.writeValue(roomPriceCustomer);
    }
}
