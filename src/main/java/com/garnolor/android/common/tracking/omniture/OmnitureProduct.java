/*
 * Describes one room offer and carries it between Android components as a Parcelable. Two
 * constructors fill the same final fields. The rebate form turns a missing rebate value into 0 and
 * the guarantee flag into "guaranteed" or an empty condition. The rate form stores the promotion,
 * price and rate code as given. toString renders the fields in a fixed order.
 */
package com.garnolor.android.common.tracking.omniture;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One room offer in the products variable of a page view: ";<hotel>;;;;<merchandising eVars>".
 */
public class OmnitureProduct implements Parcelable {

    public static final Parcelable.Creator<OmnitureProduct> CREATOR = new Parcelable.Creator<OmnitureProduct>() {
        @Override
        public OmnitureProduct createFromParcel(Parcel in) {
            return new OmnitureProduct(in);
        }

        @Override
        public OmnitureProduct[] newArray(int size) {
            return new OmnitureProduct[size];
        }
    };

    public final String hotelKey;
    /** "D" for an HRS deal rate, "R" for a regular rate. */
    public final String type;
    /** "1" for a single room, "2" for a double room. */
    public final String roomCode;
    public final String roomDescription;
    /** The rebate type, or the promotion of the rate. */
    public final String rebate;
    /** The rebate percentage, or the price of the rate. */
    public final int value;
    /** "guaranteed" for offers that can only be booked with a guarantee, or the rate code. */
    public final String condition;
    public final boolean isHotelCombiDeal;

    public OmnitureProduct(String hotelKey, String type, String roomCode, String roomDescription, String rebateType,
                           Integer rebateValue, boolean guaranteeOnly) {
        // A null rebateValue becomes 0, so eVar50 prints 0 rather than failing on unboxing.
        this(hotelKey, type, roomCode, roomDescription, rebateType, rebateValue != null ? rebateValue : 0,
                guaranteeOnly ? "guaranteed" : "");
    }

    public OmnitureProduct(String hotelKey, String type, String roomCode, String roomDescription, String promotionName,
                           int price, String rateCode) {
        this.hotelKey = hotelKey;
        this.type = type;
        this.roomCode = roomCode;
        this.roomDescription = roomDescription;
        this.rebate = promotionName;
        this.value = price;
        this.condition = rateCode;
        // Derived from type rather than passed in or parcelled, so it is computed the same way
        // again after unparcelling.
        this.isHotelCombiDeal = "D".equals(type);
    }

    protected OmnitureProduct(Parcel in) {
        // Reads in exactly the order writeToParcel writes, with the int as the sixth value;
        // changing either order alone breaks unparcelling. It goes through the rate constructor,
        // so condition comes back as the stored string.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(),
                in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hotelKey);
        dest.writeString(type);
        dest.writeString(roomCode);
        dest.writeString(roomDescription);
        dest.writeString(rebate);
        dest.writeInt(value);
        dest.writeString(condition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Example: key "123", type "D", room "2", description null, rebate "early", value 15,
        // condition "guaranteed" gives
        // ";123;;;;eVar6=D|eVar5=2|eVar47=|eVar49=early|eVar50=15|eVar43=guaranteed". hotelKey,
        // type and roomCode do not go through text, so a null among them prints "null".
        return ";" + hotelKey + ";;;;eVar6=" + type + "|eVar5=" + roomCode + "|eVar47=" + text(roomDescription)
                + "|eVar49=" + text(rebate) + "|eVar50=" + value + "|eVar43=" + text(condition);
    }

    public static String text(String value) {
        return value != null ? value : "";
    }
}
