/*
 * Holds a deal date plus optional single-room and double-room offers, each an HRSHotelDealRoom,
 * and travels both as Simple XML elements and as an Android Parcel. Parcelling nests the two room
 * objects through writeValue, so each is written with its class and rebuilt by its own CREATOR
 * when read.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel deal element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelDeal implements Serializable, Parcelable {

    /**
     * Kept as a string; nothing here parses it as a date.
     */
    private String hotelDealDate;

    private HRSHotelDealRoom singleRoomDeal;

    private HRSHotelDealRoom doubleRoomDeal;

    public static final Creator<HRSHotelDeal> CREATOR = new Creator<HRSHotelDeal>() {
        @Override
        public HRSHotelDeal createFromParcel(Parcel in) {
            HRSHotelDeal value = new HRSHotelDeal();
            // Reads in the order writeToParcel writes: date, single room, double room. The class
            // loader passed in lets readValue find HRSHotelDealRoom while rebuilding the nested
            // objects.
            value.hotelDealDate = (String) in.readValue(HRSHotelDeal.class.getClassLoader());
            value.singleRoomDeal = (HRSHotelDealRoom) in.readValue(HRSHotelDeal.class.getClassLoader());
            value.doubleRoomDeal = (HRSHotelDealRoom) in.readValue(HRSHotelDeal.class.getClassLoader());
            return value;
        }

        @Override
        public HRSHotelDeal[] newArray(int size) {
            return new HRSHotelDeal[size];
        }
    };

    public HRSHotelDeal() {
    }

    public String getHotelDealDate() {
        return hotelDealDate;
    }

    public void setHotelDealDate(String hotelDealDate) {
        this.hotelDealDate = hotelDealDate;
    }

    public HRSHotelDealRoom getSingleRoomDeal() {
        return singleRoomDeal;
    }

    public void setSingleRoomDeal(HRSHotelDealRoom singleRoomDeal) {
        this.singleRoomDeal = singleRoomDeal;
    }

    public HRSHotelDealRoom getDoubleRoomDeal() {
        return doubleRoomDeal;
    }

    public void setDoubleRoomDeal(HRSHotelDealRoom doubleRoomDeal) {
        this.doubleRoomDeal = doubleRoomDeal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(hotelDealDate);
        dest.writeValue(singleRoomDeal);
        dest.writeValue(doubleRoomDeal);
    }
}
