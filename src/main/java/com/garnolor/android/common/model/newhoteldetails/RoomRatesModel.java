/*
 * Models the rooms-and-rates part of an availability answer. A RoomRatesModel pairs one requested
 * room (RoomModel) with the rates offered for it (RoomRateModel), and RoomsRatesModel collects one
 * such pair per room. All three are Serializable with fixed serialVersionUIDs, so instances can be
 * passed between screens or stored without changing the stream format. Equality is by value: two
 * pairs are equal when their rooms are equal and their rate lists match element by element in
 * order, and a rate compares only its code and user price.
 */
package com.garnolor.android.common.model.newhoteldetails;

import com.garnolor.android.common.model.Price;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One room of an availability answer (single or double, for the requested guests) and the rates
 * the hotel offers for it.
 */
public class RoomRatesModel implements Serializable {

    /**
     * Fixed so the serialized form stays readable across builds; changing it makes streams written
     * earlier fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 1907745164525532093L;

    public final RoomModel room;
    public final ArrayList<RoomRateModel> rates;

    public RoomRatesModel(final RoomModel room, final List<RoomRateModel> rates) {
        this.room = room;
        // Copies the given list, so later changes to the caller's list don't reach this model, and
        // a null list throws NullPointerException here; getRates still returns this copy itself,
        // not a further copy.
        this.rates = new ArrayList<>(rates);
    }

    public RoomModel getRoom() {
        return room;
    }

    public ArrayList<RoomRateModel> getRates() {
        return rates;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoomRatesModel)) {
            return false;
        }
        final RoomRatesModel that = (RoomRatesModel) o;
        // List equality is ordered, so the same rates in another order make two pairs unequal.
        return room.equals(that.room) && rates.equals(that.rates);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal pairs always get equal hashes.
        return 31 * room.hashCode() + rates.hashCode();
    }

    /**
     * The requested room: its id in the request, its type ("single" or "double"), the name shown
     * for it and whether it is a special room (one the guests did not ask for by type).
     */
    public static class RoomModel implements Serializable {

        public static final long serialVersionUID = -4431097062911935373L;

        /**
         * Takes part in equals and hashCode together with the other three fields.
         */
        public final int roomId;
        public final String roomType;
        public final String name;
        public final boolean specialRoom;

        public RoomModel(final int roomId, final String roomType, final String name, final boolean specialRoom) {
            this.roomId = roomId;
            this.roomType = roomType;
            this.name = name;
            this.specialRoom = specialRoom;
        }

        public int getRoomId() {
            return roomId;
        }

        public String getRoomType() {
            return roomType;
        }

        public String getName() {
            return name;
        }

        public boolean isSpecialRoom() {
            return specialRoom;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RoomModel)) {
                return false;
            }
            final RoomModel that = (RoomModel) o;
            // The strings are compared null-safely: two null types or names count as equal, while
            // a null and a non-null one do not.
            return roomId == that.roomId && specialRoom == that.specialRoom
                    && (roomType != null ? roomType.equals(that.roomType) : that.roomType == null)
                    && (name != null ? name.equals(that.name) : that.name == null);
        }

        @Override
        public int hashCode() {
            // Example: roomId 1 with a null type and name and specialRoom false gives 1, then 31,
            // then 961, then 29791.
            int result = roomId;
            result = 31 * result + (roomType != null ? roomType.hashCode() : 0);
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return 31 * result + (specialRoom ? 1 : 0);
        }
    }

    /**
     * One rate of a room: its code, its prices (for the stay and per night, in the user's and the
     * hotel's currency), breakfast, conditions and the kind of rate it is.
     */
    public static class RoomRateModel implements Serializable {

        public static final long serialVersionUID = 5523104633640093744L;

        /**
         * The rate's identifier, which getRateId also returns; together with userPrice it alone
         * decides equality.
         */
        public String rateCode;
        public String title;
        public String imageUrl;
        /** The price of the stay in the user's currency. */
        public Price userPrice;
        /** The price of the stay in the hotel's currency. */
        public Price hotelPrice;
        /** The average price of a night in the user's currency. */
        public Price pricePerNight;
        /** The rebate included in the price, null without one. */
        public Price discount;
        /**
         * 0.0 until it is set.
         */
        public double freeNightsPrice;
        /**
         * -1 marks a length that was never filled in, so check for it before treating the value as
         * a number of nights.
         */
        public int stayLength = -1;
        public String rateType;
        /**
         * -1 until set, the same sentinel as stayLength; getLabelType returns this field too.
         */
        public int rateLabelType = -1;
        public String breakfast;
        public String breakfastDescription;
        /**
         * Starts empty rather than null, and the getter returns this same list, so changes made
         * through it change the rate.
         */
        public ArrayList<String> conditions = new ArrayList<>();
        public String paymentText;
        public String rateDescriptions;
        public String reservationType;
        /**
         * Also starts empty, and its getter returns the live list in the same way.
         */
        public ArrayList<RoomDescriptionModel> roomDescriptions = new ArrayList<>();
        public String gtmId;
        public boolean flexible;
        public boolean cancelable;
        public boolean creditCardRequired;
        public boolean corporateRate;
        public boolean dealRate;
        public boolean memberRate;
        public boolean packageRate;

        public String getRateCode() {
            return rateCode;
        }

        public String getRateId() {
            return rateCode;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Price getUserPrice() {
            return userPrice;
        }

        /**
         * getCustomerPrice, getPrice and getTotalPrice all return userPrice, so every price read
         * through them is in the user's currency.
         */
        public Price getCustomerPrice() {
            return userPrice;
        }

        public Price getPrice() {
            return userPrice;
        }

        public Price getTotalPrice() {
            return userPrice;
        }

        /**
         * The gross amount of the stay in the user's currency, 0 without a price.
         */
        public double getTotalAmount() {
            // A null userPrice and a price whose gross value is 0 give the same result here.
            return userPrice != null ? userPrice.getGrossValue() : 0.0;
        }

        public String getCurrency() {
            // Null when userPrice is null, so check it before formatting an amount.
            return userPrice != null ? userPrice.getCurrency() : null;
        }

        public Price getHotelPrice() {
            return hotelPrice;
        }

        public Price getPricePerNight() {
            return pricePerNight;
        }

        public Price getDiscount() {
            return discount;
        }

        public double getFreeNightsPrice() {
            return freeNightsPrice;
        }

        public int getStayLength() {
            return stayLength;
        }

        public String getRateType() {
            return rateType;
        }

        public int getRateLabelType() {
            return rateLabelType;
        }

        public int getLabelType() {
            return rateLabelType;
        }

        public String getBreakfast() {
            return breakfast;
        }

        /**
         * Returns the same field as getBreakfast.
         */
        public String getBreakfastText() {
            return breakfast;
        }

        public String getBreakfastDescription() {
            return breakfastDescription;
        }

        public ArrayList<String> getConditions() {
            return conditions;
        }

        public String getPaymentText() {
            return paymentText;
        }

        public String getRateDescriptions() {
            return rateDescriptions;
        }

        public String getReservationType() {
            return reservationType;
        }

        public ArrayList<RoomDescriptionModel> getRoomDescriptions() {
            return roomDescriptions;
        }

        public String getGtmId() {
            return gtmId;
        }

        public boolean isFlexible() {
            return flexible;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public boolean isCreditCardRequired() {
            return creditCardRequired;
        }

        public boolean isCorporateRate() {
            return corporateRate;
        }

        public boolean isDealRate() {
            return dealRate;
        }

        public boolean isMemberRate() {
            return memberRate;
        }

        public boolean isPackageRate() {
            return packageRate;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RoomRateModel)) {
                return false;
            }
            final RoomRateModel that = (RoomRateModel) o;
            // Only rateCode and userPrice count: two rates with the same code and price are equal
            // even if their titles, conditions or flags differ, and null matches only null.
            return (rateCode != null ? rateCode.equals(that.rateCode) : that.rateCode == null)
                    && (userPrice != null ? userPrice.equals(that.userPrice) : that.userPrice == null);
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields as equals; with both fields null the result is 31 * 0 + 0
            // = 0.
            return 31 * (rateCode != null ? rateCode.hashCode() : 0) + (userPrice != null ? userPrice.hashCode() : 0);
        }
    }
}
