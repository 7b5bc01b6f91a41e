/*
 * Builds one booked-room entry for the Omniture products string and carries it as a Parcelable.
 * The constructor derives dealRate and the two event flags from its inputs once. Every field is
 * final, so toString always reflects the state set at construction. The Parcel constructor passes
 * its reads straight into the main constructor. It relies on Java's left-to-right argument
 * evaluation to read the values in the order writeToParcel writes them.
 */
package com.garnolor.android.common.tracking.omniture;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.OmnitureBookingProductCreator;

/**
 * One booked room in the products variable of the booking confirmation:
 * ";<hotel>;1;<total price>;<events>;<merchandising eVars>". A breakfast upgrade triggers event10
 * (its price goes into event10's slot), a refundable booking event69.
 */
public class OmnitureBookingProduct implements Parcelable {

    public static final Parcelable.Creator<OmnitureBookingProduct> CREATOR = new OmnitureBookingProductCreator();

    public final String hotelKey;
    public final String type;
    public final String roomCode;
    public final String roomDescription;
    public final String rebateType;
    public final Double rebatePercent;
    public final String nights;
    public final Double totalPrice;
    public final Double upgradePrice;
    public final boolean refundable;
    public final boolean dealRate;
    public final boolean triggersEvent10;
    public final boolean triggersEvent69;

    public OmnitureBookingProduct(String hotelKey, String type, String roomCode, String roomDescription,
                                  String rebateType, Number rebatePercent, String nights, Double totalPrice,
                                  Double upgradePrice, boolean refundable) {
        this.hotelKey = hotelKey;
        this.type = type;
        this.roomCode = roomCode;
        this.roomDescription = roomDescription;
        this.rebateType = rebateType;
        // Any Number becomes a Double, so an Integer 10 is stored, and later printed, as 10.0.
        this.rebatePercent = rebatePercent != null ? rebatePercent.doubleValue() : null;
        this.nights = nights;
        this.totalPrice = totalPrice;
        this.upgradePrice = upgradePrice;
        this.refundable = refundable;
        // True only for type "D", and false for a null type.
        this.dealRate = "D".equals(type);
        this.triggersEvent10 = upgradePrice != null;
        this.triggersEvent69 = refundable;
    }

    public OmnitureBookingProduct(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                (Double) in.readValue(Double.class.getClassLoader()), in.readString(),
                (Double) in.readValue(Double.class.getClassLoader()), (Double) in.readValue(Double.class.getClassLoader()),
                in.readInt() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hotelKey);
        dest.writeString(type);
        dest.writeString(roomCode);
        dest.writeString(roomDescription);
        dest.writeString(rebateType);
        dest.writeValue(rebatePercent);
        dest.writeString(nights);
        dest.writeValue(totalPrice);
        dest.writeValue(upgradePrice);
        dest.writeInt(refundable ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder events = new StringBuilder();
        if (triggersEvent10) {
            events.append("event10=").append(upgradePrice);
        }
        if (triggersEvent69) {
            // The pipe goes only between the two events. A lone event gets no separator, and no
            // events leave that slot empty.
            if (events.length() > 0) {
                events.append("|");
            }
            events.append("event69=1");
        }
        // Example: key "123", total 250.0, upgrade 15.0, refundable, type "D", room "DZ", nights
        // "2" and the rest null give
        // ";123;1;250.0;event10=15.0|event69=1;eVar6=D|eVar5=DZ|eVar47=|eVar49=|eVar50=|eVar48=2".
        // A null type, key or nights prints as "null".
        return ";" + hotelKey + ";1;" + (totalPrice != null ? totalPrice : "") + ";" + events
                + ";eVar6=" + type + "|eVar5=" + roomCode + "|eVar47=" + (roomDescription != null ? roomDescription : "")
                + "|eVar49=" + (rebateType != null ? rebateType : "") + "|eVar50=" + (rebatePercent != null ? rebatePercent : "")
                + "|eVar48=" + nights;
    }
}
