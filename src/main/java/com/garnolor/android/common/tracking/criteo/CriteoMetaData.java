/*
 * Carries the data for one Criteo event between components as a Parcelable, and turns it into
 * Adjust CriteoProduct entries through getProducts(). Each constructor fills one subset of the
 * public fields and leaves the rest at null or zero. Which subset was filled decides what
 * getProducts() returns, since a single productId takes precedence over the productIds array. The
 * Parcel constructor must read the fields in exactly the order in which writeToParcel writes them.
 */
package com.garnolor.android.common.tracking.criteo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.adjust.sdk.criteo.CriteoProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * What a screen hands to the Criteo events of Adjust: the hotels viewed (a list, or one hotel),
 * the stay dates, the rooms and guests and, after a booking, the transaction and its amount. The
 * partner account differs for deals and regular hotels.
 */
public class CriteoMetaData implements Parcelable {

    public static final String PARTNER_ID_HOTELS = "<CRITEO_PARTNER_ID>";
    public static final String PARTNER_ID_DEALS = "<CRITEO_DEALS_PARTNER_ID>";

    public static final Parcelable.Creator<CriteoMetaData> CREATOR = new Parcelable.Creator<CriteoMetaData>() {
        @Override
        public CriteoMetaData createFromParcel(Parcel in) {
            return new CriteoMetaData(in);
        }

        @Override
        public CriteoMetaData[] newArray(int size) {
            return new CriteoMetaData[size];
        }
    };

    public String partnerId;
    public String productId;
    public String[] productIds;
    public String checkInDate;
    public String checkOutDate;
    public String transactionId;
    public Double totalAmount;
    public int singleRooms;
    public int doubleRooms;
    public int guests;

    /**
     * A list of deals.
     */
    public CriteoMetaData(Context context, String[] productIds, boolean deals) {
        // The array is kept by reference, so later changes to the caller's array also change the
        // products built from it.
        this.partnerId = getPartnerId(deals);
        this.productIds = productIds;
    }

    /**
     * A search result list: its first hotels, the stay and the guests searched for.
     */
    public CriteoMetaData(Context context, int singleRooms, int doubleRooms, int guests, String checkInDate,
                          String checkOutDate, String[] productIds) {
        // Reuses the list constructor with deals set to false, so a search result list always
        // reports under the hotels partner id.
        this(context, productIds, false);
        this.singleRooms = singleRooms;
        this.doubleRooms = doubleRooms;
        this.guests = guests;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
    }

    /**
     * One hotel viewed or booked; a booking also has its transaction and total amount.
     */
    public CriteoMetaData(Context context, String productId, boolean deals, int singleRooms, int doubleRooms,
                          int guests, String checkInDate, String checkOutDate, String transactionId,
                          Double totalAmount) {
        this.partnerId = getPartnerId(deals);
        this.productId = productId;
        this.singleRooms = singleRooms;
        this.doubleRooms = doubleRooms;
        this.guests = guests;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.transactionId = transactionId;
        this.totalAmount = totalAmount;
    }

    /**
     * Reads in the same order as writeToParcel. createStringArray and readValue restore null for
     * an array or amount that was null when written.
     */
    protected CriteoMetaData(Parcel in) {
        partnerId = in.readString();
        productId = in.readString();
        productIds = in.createStringArray();
        checkInDate = in.readString();
        checkOutDate = in.readString();
        transactionId = in.readString();
        totalAmount = (Double) in.readValue(Double.class.getClassLoader());
        singleRooms = in.readInt();
        doubleRooms = in.readInt();
        guests = in.readInt();
    }

    /**
     * Picks the deals account when the flag is true and the hotels account otherwise. No third
     * value is possible.
     */
    public static String getPartnerId(boolean deals) {
        return deals ? PARTNER_ID_DEALS : PARTNER_ID_HOTELS;
    }

    /**
     * The booked hotel as one product with the rooms as quantity and the total amount as price,
     * or the viewed hotels with quantity 1 and no price.
     */
    public List<CriteoProduct> getProducts() {
        List<CriteoProduct> products = new ArrayList<>();
        if (productId != null) {
            // A missing amount becomes price 0. The quantity is the room count but at least 1, so
            // 1 single and 2 double rooms give 3, and 0 rooms give 1.
            float price = totalAmount != null ? totalAmount.floatValue() : 0f;
            products.add(new CriteoProduct(price, Math.max(1, singleRooms + doubleRooms), productId));
        } else if (productIds != null) {
            for (String id : productIds) {
                products.add(new CriteoProduct(0f, 1, id));
            }
        }
        return products;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partnerId);
        dest.writeString(productId);
        dest.writeStringArray(productIds);
        dest.writeString(checkInDate);
        dest.writeString(checkOutDate);
        dest.writeString(transactionId);
        // writeValue keeps a null amount distinct from 0.0, and the Parcel constructor relies on
        // that through readValue.
        dest.writeValue(totalAmount);
        dest.writeInt(singleRooms);
        dest.writeInt(doubleRooms);
        dest.writeInt(guests);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
