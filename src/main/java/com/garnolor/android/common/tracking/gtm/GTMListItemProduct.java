/*
 * Holds one list item for analytics and moves it between components as a Parcelable. The two
 * constructors differ in what the variant slot takes: a reservation system type, or a deal rating
 * turned into text. Neither constructor sets smartHotel, so it stays false until setVenueId is
 * called, and it survives parceling. The Parcel constructor reads the fields in the same order
 * that writeToParcel writes them, with booleans sent as 1 or 0.
 */
package com.garnolor.android.common.tracking.gtm;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.GTMListItemProductCreator;

/**
 * One hotel of a result or deals list as analytics reports it.
 */
public class GTMListItemProduct implements Parcelable {

    public static final Parcelable.Creator<GTMListItemProduct> CREATOR = new GTMListItemProductCreator();

    public String hotelId;
    public String hotelName;
    public String brand;
    public String variant;
    public double price;
    public double normalPrice;
    public String currency;
    public boolean isBreakfastIncluded;
    public double breakfastPrice;
    public int category;
    public boolean smartHotel;

    /**
     * A hotel of the result list, with its brand and its reservation system type as variant.
     */
    public GTMListItemProduct(String hotelId, String hotelName, String brand, double price, double normalPrice,
                              String currency, boolean isBreakfastIncluded, double breakfastPrice, int category,
                              String variant) {
        this.hotelId = hotelId;
        this.hotelName = hotelName;
        this.brand = brand;
        this.price = price;
        this.normalPrice = normalPrice;
        this.currency = currency;
        this.isBreakfastIncluded = isBreakfastIncluded;
        this.breakfastPrice = breakfastPrice;
        this.category = category;
        this.variant = variant;
    }

    /**
     * A deal: its rating is the variant, and the brand comes last (empty for the app's own deals).
     */
    public GTMListItemProduct(String hotelId, String hotelName, double rating, double price, double normalPrice,
                              String currency, boolean isBreakfastIncluded, double breakfastPrice, int category,
                              String brand) {
        // String.valueOf turns a rating of 4.5 into "4.5" for the variant. Both constructors take
        // ten arguments, so a double in the third position selects this one and a String there
        // selects the other.
        this(hotelId, hotelName, brand, price, normalPrice, currency, isBreakfastIncluded, breakfastPrice, category,
                String.valueOf(rating));
    }

    public GTMListItemProduct(Parcel in) {
        hotelId = in.readString();
        hotelName = in.readString();
        brand = in.readString();
        variant = in.readString();
        price = in.readDouble();
        normalPrice = in.readDouble();
        currency = in.readString();
        // Booleans travel as ints, and any value other than 1 reads back as false.
        isBreakfastIncluded = in.readInt() == 1;
        breakfastPrice = in.readDouble();
        category = in.readInt();
        // smartHotel comes last on both sides, so a new field must be appended to the writer and
        // the reader at the same position.
        smartHotel = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hotelId);
        dest.writeString(hotelName);
        dest.writeString(brand);
        dest.writeString(variant);
        dest.writeDouble(price);
        dest.writeDouble(normalPrice);
        dest.writeString(currency);
        dest.writeInt(isBreakfastIncluded ? 1 : 0);
        dest.writeDouble(breakfastPrice);
        dest.writeInt(category);
        dest.writeInt(smartHotel ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getBrand() {
        return brand;
    }

    public String getVariant() {
        return variant;
    }

    public double getPrice() {
        return price;
    }

    /**
     * The price of the room as listed, the same as the item price.
     */
    public double getRoomPrice() {
        return price;
    }

    public double getNormalPrice() {
        return normalPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isBreakfastIncluded() {
        return isBreakfastIncluded;
    }

    public double getBreakfastPrice() {
        return breakfastPrice;
    }

    public int getCategory() {
        return category;
    }

    public boolean isSmartHotel() {
        return smartHotel;
    }

    /**
     * Marks the hotel as a smart hotel when a venue id was found for it.
     */
    public void setVenueId(boolean hasVenueId) {
        // Overwrites the flag, so a later call with false clears an earlier true.
        this.smartHotel = hasVenueId;
    }
}
