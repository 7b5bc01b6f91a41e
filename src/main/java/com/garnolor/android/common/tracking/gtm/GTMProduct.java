/*
 * Describes a room offer for analytics and carries it across components as a Parcelable. equals
 * and hashCode cover the offer's identity fields and leave out quantity, numberOfChildren and the
 * four option lists. The get...Info methods return the merged option list when one was set;
 * otherwise they build a fresh one-element list from this product's own value. The Parcel
 * constructor and writeToParcel must keep the same field order, with presence flags or -1 sizes
 * marking null values.
 */
package com.garnolor.android.common.tracking.gtm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garnolor.android.common.model.Price;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * One room offer (or deal) as analytics reports it. Equal products describe the same offer and
 * differ at most in their quantity, so callers merge them by raising the quantity. The option
 * lists are filled only on a product merged from several rooms.
 */
public class GTMProduct implements Parcelable {

    public static final Parcelable.Creator<GTMProduct> CREATOR = new Parcelable.Creator<GTMProduct>() {
        @Override
        public GTMProduct createFromParcel(Parcel in) {
            return new GTMProduct(in);
        }

        @Override
        public GTMProduct[] newArray(int size) {
            return new GTMProduct[size];
        }
    };

    /** "1" for a single room, "2" for a double room. */
    public String roomType;
    /** The room type code, such as "STA" or "DOU". */
    public String roomBrand;
    /** The rate category, such as "BASIC", "FLEX", "HOTDEAL" or "DEAL". */
    public String rateType;
    public Price price;
    public double normalPrice;
    public boolean cancelable;
    /**
     * Starts at 1, so a product built by the offer constructor counts as one room before any
     * merging.
     */
    public int quantity = 1;
    public double breakfastPrice;
    /** "exclusive" when breakfast is not included in the price. */
    public String breakfastType;
    public boolean categoryFlag;
    /** The offer's reservation system type; "2" is an HRS offer. */
    public String offerType;
    /** The position of the hotel, or -1 for none. */
    public int hotelPosition = -1;
    public String list;
    public boolean sameDayRate;
    /**
     * Stays -1 when the child count was never set, and is kept out of equals and hashCode.
     */
    public int numberOfChildren = -1;
    /**
     * These four lists stay null unless set. While one is null, the matching get...Info method
     * falls back to this product's single value.
     */
    public ArrayList<Boolean> cancelationOptions;
    public ArrayList<Boolean> payLaterOptions;
    public ArrayList<String> offerModes;
    public ArrayList<String> breakfastTypes;

    public GTMProduct(String roomType, String roomBrand, String rateType, Price price, double normalPrice,
                      boolean cancelable, double breakfastPrice, String breakfastType, boolean categoryFlag,
                      String offerType, Integer hotelPosition) {
        this.roomType = roomType;
        this.roomBrand = roomBrand;
        this.rateType = rateType;
        this.price = price;
        this.normalPrice = normalPrice;
        this.cancelable = cancelable;
        this.breakfastPrice = breakfastPrice;
        this.breakfastType = breakfastType;
        this.categoryFlag = categoryFlag;
        this.offerType = offerType;
        // A null position becomes -1, the same as the field default, so an offer without a
        // position compares equal to one built with -1. Unboxing a null here would throw.
        this.hotelPosition = hotelPosition != null ? hotelPosition : -1;
    }

    /**
     * A product of a reservation, which knows how many rooms of the offer were booked.
     */
    public GTMProduct(String roomType, String roomBrand, String rateType, Price price, double normalPrice,
                      int quantity, double breakfastPrice, String breakfastType, boolean categoryFlag,
                      String offerType, Integer hotelPosition) {
        // Passes cancelable as false, so a reservation product is never cancelable. The given
        // quantity then replaces the default of 1.
        this(roomType, roomBrand, rateType, price, normalPrice, false, breakfastPrice, breakfastType, categoryFlag,
                offerType, hotelPosition);
        this.quantity = quantity;
    }

    public GTMProduct(GTMProduct other) {
        // Both products refer to the same Price instance. The lists below, by contrast, get new
        // ArrayList instances, so adding to a list on the copy leaves the original's list
        // unchanged.
        this(other.roomType, other.roomBrand, other.rateType, other.price, other.normalPrice, other.cancelable,
                other.breakfastPrice, other.breakfastType, other.categoryFlag, other.offerType, other.hotelPosition);
        quantity = other.quantity;
        list = other.list;
        sameDayRate = other.sameDayRate;
        numberOfChildren = other.numberOfChildren;
        cancelationOptions = copy(other.cancelationOptions);
        payLaterOptions = copy(other.payLaterOptions);
        offerModes = copy(other.offerModes);
        breakfastTypes = copy(other.breakfastTypes);
    }

    protected GTMProduct(Parcel in) {
        roomType = in.readString();
        roomBrand = in.readString();
        rateType = in.readString();
        // A flag of 1 means net, gross and currency follow, read in that order. A flag of 0 leaves
        // price null and nothing is read for it.
        if (in.readInt() == 1) {
            double net = in.readDouble();
            double gross = in.readDouble();
            price = new Price(net, gross, in.readString());
        }
        normalPrice = in.readDouble();
        cancelable = in.readInt() == 1;
        quantity = in.readInt();
        breakfastPrice = in.readDouble();
        breakfastType = in.readString();
        categoryFlag = in.readInt() == 1;
        offerType = in.readString();
        hotelPosition = in.readInt();
        list = in.readString();
        sameDayRate = in.readInt() == 1;
        numberOfChildren = in.readInt();
        // readBooleans restores null from the -1 size that writeBooleans writes for a null list.
        cancelationOptions = readBooleans(in);
        payLaterOptions = readBooleans(in);
        // A flag of 0 leaves the list null and reads nothing further for it. The flag must match
        // the one written by writeToParcel.
        offerModes = in.readInt() == 1 ? in.createStringArrayList() : null;
        breakfastTypes = in.readInt() == 1 ? in.createStringArrayList() : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomType);
        dest.writeString(roomBrand);
        dest.writeString(rateType);
        // Writes the flag first, then the three price parts only when a price is present,
        // mirroring the reader.
        dest.writeInt(price != null ? 1 : 0);
        if (price != null) {
            dest.writeDouble(price.getNetValue());
            dest.writeDouble(price.getGrossValue());
            dest.writeString(price.getCurrency());
        }
        dest.writeDouble(normalPrice);
        dest.writeInt(cancelable ? 1 : 0);
        dest.writeInt(quantity);
        dest.writeDouble(breakfastPrice);
        dest.writeString(breakfastType);
        dest.writeInt(categoryFlag ? 1 : 0);
        dest.writeString(offerType);
        dest.writeInt(hotelPosition);
        dest.writeString(list);
        dest.writeInt(sameDayRate ? 1 : 0);
        dest.writeInt(numberOfChildren);
        writeBooleans(dest, cancelationOptions);
        writeBooleans(dest, payLaterOptions);
        dest.writeInt(offerModes != null ? 1 : 0);
        if (offerModes != null) {
            dest.writeStringList(offerModes);
        }
        dest.writeInt(breakfastTypes != null ? 1 : 0);
        if (breakfastTypes != null) {
            dest.writeStringList(breakfastTypes);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getRoomBrand() {
        return roomBrand;
    }

    /**
     * getBrand and getOfferMode both return roomBrand, so all three getters read the same value.
     */
    public String getBrand() {
        return roomBrand;
    }

    public String getOfferMode() {
        return roomBrand;
    }

    /**
     * "DAY" for a rate that starts and ends on the same day, "STA" for a regular stay.
     */
    public String getStayType() {
        // sameDayRate true gives "DAY", and the default false gives "STA".
        return sameDayRate ? "DAY" : "STA";
    }

    public void setSameDayRate(boolean sameDayRate) {
        this.sameDayRate = sameDayRate;
    }

    public String getRateType() {
        return rateType;
    }

    /**
     * Hot deal rates are sold as a package.
     */
    public boolean isPackagedRate() {
        // Matches any rate ending in HOTDEAL, so "HOTDEAL" counts but "DEAL" and a null rate do
        // not.
        return rateType != null && rateType.endsWith("HOTDEAL");
    }

    public boolean isPayLater() {
        // Uses the same test as isPackagedRate, so without a stored list getVariantInfo reports
        // true exactly for rates ending in HOTDEAL.
        return isPackagedRate();
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public double getNormalPrice() {
        return normalPrice;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void incrementQuantity() {
        // Has no upper bound. Merging a second equal offer into a fresh product raises the
        // quantity from 1 to 2.
        quantity++;
    }

    public void increaseQuantity() {
        incrementQuantity();
    }

    public void addQuantity(int amount) {
        // Adds any int, so a negative amount lowers the quantity.
        quantity += amount;
    }

    public double getBreakfastPrice() {
        return breakfastPrice;
    }

    public void setBreakfastPrice(double breakfastPrice) {
        this.breakfastPrice = breakfastPrice;
    }

    public String getBreakfastType() {
        return breakfastType;
    }

    public String getExclusivity() {
        // Returns the same value as getBreakfastType.
        return breakfastType;
    }

    public boolean hasCategoryFlag() {
        return categoryFlag;
    }

    public String getOfferType() {
        return offerType;
    }

    public int getHotelPosition() {
        return hotelPosition;
    }

    public void setList(String list) {
        this.list = list;
    }

    /**
     * The list the product was shown in, as its only tag; empty without one.
     */
    public ArrayList<String> getTags() {
        ArrayList<String> tags = new ArrayList<>();
        // TextUtils.isEmpty treats null and "" alike, so either one yields an empty list. Each
        // call builds a new list.
        if (!TextUtils.isEmpty(list)) {
            tags.add(list);
        }
        return tags;
    }

    public int getNumberOfChildren() {
        return numberOfChildren;
    }

    public void setNumberOfChildren(int numberOfChildren) {
        this.numberOfChildren = numberOfChildren;
    }

    public ArrayList<Boolean> getCancelationOptions() {
        return cancelationOptions;
    }

    public void setCancelationOptions(ArrayList<Boolean> cancelationOptions) {
        // Stores the caller's list itself, not a copy, so the caller's later edits show in this
        // product and in getCategoryInfo.
        this.cancelationOptions = cancelationOptions;
    }

    public ArrayList<Boolean> getPayLaterOptions() {
        return payLaterOptions;
    }

    public void setPayLaterOptions(ArrayList<Boolean> payLaterOptions) {
        this.payLaterOptions = payLaterOptions;
    }

    public ArrayList<String> getOfferModes() {
        return offerModes;
    }

    public void setOfferModes(ArrayList<String> offerModes) {
        this.offerModes = offerModes;
    }

    public ArrayList<String> getBreakfastTypes() {
        return breakfastTypes;
    }

    public void setBreakfastTypes(ArrayList<String> breakfastTypes) {
        this.breakfastTypes = breakfastTypes;
    }

    /**
     * The brands of the rooms merged into this product, or this product's own brand.
     */
    public ArrayList<String> getBrandInfo() {
        // When offerModes is set, the stored list itself is returned, so edits to the result
        // change the product. Otherwise each call builds a new list holding roomBrand.
        return offerModes != null ? offerModes : new ArrayList<>(Collections.singletonList(getOfferMode()));
    }

    public ArrayList<Boolean> getCategoryInfo() {
        // Falls back to a one-element list of cancelable, such as [false] for a reservation
        // product.
        return cancelationOptions != null ? cancelationOptions : new ArrayList<>(Collections.singletonList(cancelable));
    }

    public ArrayList<Boolean> getVariantInfo() {
        // Falls back to a one-element list of isPayLater(), such as [true] for a HOTDEAL rate.
        return payLaterOptions != null ? payLaterOptions : new ArrayList<>(Collections.singletonList(isPayLater()));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GTMProduct)) {
            return false;
        }
        GTMProduct other = (GTMProduct) o;
        // Double.compare treats 0.0 and -0.0 as different and NaN as equal to itself, which agrees
        // with the boxed Double hashes used in hashCode.
        return Double.compare(normalPrice, other.normalPrice) == 0
                && cancelable == other.cancelable
                && Double.compare(breakfastPrice, other.breakfastPrice) == 0
                && categoryFlag == other.categoryFlag
                && hotelPosition == other.hotelPosition
                && sameDayRate == other.sameDayRate
                && Objects.equals(roomType, other.roomType)
                && Objects.equals(roomBrand, other.roomBrand)
                && Objects.equals(rateType, other.rateType)
                && Objects.equals(price, other.price)
                && Objects.equals(breakfastType, other.breakfastType)
                && Objects.equals(offerType, other.offerType)
                && Objects.equals(list, other.list);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares. A HashMap keyed by product therefore
        // finds the existing entry for an offer that differs only in quantity or options.
        return Objects.hash(roomType, roomBrand, rateType, price, normalPrice, cancelable, breakfastPrice, breakfastType,
                categoryFlag, offerType, hotelPosition, list, sameDayRate);
    }

    public static <T> ArrayList<T> copy(ArrayList<T> values) {
        // Makes a shallow copy that shares the elements, and keeps null as null.
        return values != null ? new ArrayList<>(values) : null;
    }

    public static ArrayList<Boolean> readBooleans(Parcel in) {
        int size = in.readInt();
        // Any negative size stands for a null list, as writeBooleans writes for null.
        if (size < 0) {
            return null;
        }
        ArrayList<Boolean> values = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            values.add(in.readInt() == 1);
        }
        return values;
    }

    public static void writeBooleans(Parcel dest, ArrayList<Boolean> values) {
        if (values == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(values.size());
        for (Boolean value : values) {
            // A null element is written as 0 and so reads back as false.
            dest.writeInt(Boolean.TRUE.equals(value) ? 1 : 0);
        }
    }
}
