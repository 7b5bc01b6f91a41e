/*
 * Holds a reservation's list data and moves it between Android components as a Parcelable.
 * Instances come either from the Builder, which collects values through chained setters and hands
 * itself to a package-private constructor, or from a Parcel, which must be read back in exactly
 * the order writeToParcel writes it. The BasicReservation getters expose a subset of the fields,
 * mapping processKey to the reservation key and processPassword to its pin. district, the media
 * url, the reception times and the remaining flags are reachable only through the public fields.
 */
package com.garnolor.android.common.model.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BasicReservation;
import unnamed.ReservationCreator;

/**
 * A stored reservation as the lists and the next-reservation card show it. The row it is read
 * from gives no postal code, country or hotel phone, so those are null.
 */
public class ParcelableBasicReservation implements BasicReservation, Parcelable {

    /**
     * Android looks up this field to recreate instances from a Parcel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<ParcelableBasicReservation> CREATOR = new ReservationCreator();

    public String processKey;
    public String processPassword;
    public String arrivalDate;
    public String departureDate;
    public String hotelName;
    public String hotelKey;
    public String city;
    public String district;
    public String street;
    public String mainMediaUrl;
    public int category;
    public ReceptionTimes receptionTimes;
    public boolean favorite;
    public String conichiHotel;
    public String reservationStatus;
    public String checkInEarliestTime;
    public boolean fromDatabase;

    /**
     * Reads the 17 values in the order writeToParcel writes them. Adding, removing or reordering a
     * field on one side without the other shifts every later read and mixes up the values.
     */
    public ParcelableBasicReservation(Parcel source) {
        processKey = source.readString();
        processPassword = source.readString();
        arrivalDate = source.readString();
        departureDate = source.readString();
        hotelName = source.readString();
        hotelKey = source.readString();
        city = source.readString();
        district = source.readString();
        street = source.readString();
        mainMediaUrl = source.readString();
        category = source.readInt();
        // Passes ReceptionTimes' class loader so the nested Parcelable class can be found; a null
        // written by writeParcelable comes back as null.
        receptionTimes = source.readParcelable(ReceptionTimes.class.getClassLoader());
        // Booleans travel as ints, and any non-zero int reads as true.
        favorite = source.readInt() != 0;
        conichiHotel = source.readString();
        reservationStatus = source.readString();
        checkInEarliestTime = source.readString();
        fromDatabase = source.readInt() != 0;
    }

    /**
     * Package-private, so outside code creates instances through Builder.build. Fields not set on
     * the builder stay null, 0 or false.
     */
    ParcelableBasicReservation(Builder builder) {
        processKey = builder.processKey;
        processPassword = builder.processPassword;
        arrivalDate = builder.arrivalDate;
        departureDate = builder.departureDate;
        hotelName = builder.hotelName;
        hotelKey = builder.hotelKey;
        city = builder.city;
        district = builder.district;
        street = builder.street;
        mainMediaUrl = builder.mainMediaUrl;
        category = builder.category;
        receptionTimes = builder.receptionTimes;
        favorite = builder.favorite;
        conichiHotel = builder.conichiHotel;
        reservationStatus = builder.reservationStatus;
        checkInEarliestTime = builder.checkInEarliestTime;
        fromDatabase = builder.fromDatabase;
    }

    @Override
    public String getReservationKey() {
        return processKey;
    }

    @Override
    public String getReservationPin() {
        return processPassword;
    }

    @Override
    public String getHotelKey() {
        return hotelKey;
    }

    @Override
    public String getHotelName() {
        return hotelName;
    }

    @Override
    public int getCategory() {
        return category;
    }

    @Override
    public String getAddress() {
        // Returns the street alone; neither district nor city is added to it.
        return street;
    }

    @Override
    public String getPostalCode() {
        return null;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getCountry() {
        return null;
    }

    @Override
    public String getPhone() {
        return null;
    }

    @Override
    public String getArrivalDate() {
        return arrivalDate;
    }

    @Override
    public String getDepartureDate() {
        return departureDate;
    }

    @Override
    public String getReservationStatus() {
        return reservationStatus;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written, so no special content flag applies.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(processKey);
        dest.writeString(processPassword);
        dest.writeString(arrivalDate);
        dest.writeString(departureDate);
        dest.writeString(hotelName);
        dest.writeString(hotelKey);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(street);
        dest.writeString(mainMediaUrl);
        dest.writeInt(category);
        // Passes flags unchanged to the nested ReceptionTimes write.
        dest.writeParcelable(receptionTimes, flags);
        // Writes 1 or 0, matching the != 0 check in the Parcel constructor.
        dest.writeInt(favorite ? 1 : 0);
        dest.writeString(conichiHotel);
        dest.writeString(reservationStatus);
        dest.writeString(checkInEarliestTime);
        dest.writeInt(fromDatabase ? 1 : 0);
    }

    /**
     * Collects values for a reservation. Every setter returns the same builder so calls can chain,
     * and an unset field keeps its Java default.
     */
    public static class Builder {
        String processKey;
        String processPassword;
        String arrivalDate;
        String departureDate;
        String hotelName;
        String hotelKey;
        String city;
        String district;
        String street;
        String mainMediaUrl;
        /**
         * Stays 0 unless category(int) is called.
         */
        int category;
        ReceptionTimes receptionTimes;
        boolean favorite;
        String conichiHotel;
        String reservationStatus;
        String checkInEarliestTime;
        boolean fromDatabase;

        public Builder processKey(String processKey) {
            this.processKey = processKey;
            return this;
        }

        public Builder processPassword(String processPassword) {
            this.processPassword = processPassword;
            return this;
        }

        public Builder arrivalDate(String arrivalDate) {
            this.arrivalDate = arrivalDate;
            return this;
        }

        public Builder departureDate(String departureDate) {
            this.departureDate = departureDate;
            return this;
        }

        public Builder hotelName(String hotelName) {
            this.hotelName = hotelName;
            return this;
        }

        public Builder hotelKey(String hotelKey) {
            this.hotelKey = hotelKey;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder street(String street) {
            this.street = street;
            return this;
        }

        public Builder mainMediaUrl(String mainMediaUrl) {
            this.mainMediaUrl = mainMediaUrl;
            return this;
        }

        public Builder category(int category) {
            this.category = category;
            return this;
        }

        public Builder receptionTimes(ReceptionTimes receptionTimes) {
            this.receptionTimes = receptionTimes;
            return this;
        }

        public Builder favorite(boolean favorite) {
            this.favorite = favorite;
            return this;
        }

        public Builder conichiHotel(String conichiHotel) {
            this.conichiHotel = conichiHotel;
            return this;
        }

        public Builder reservationStatus(String reservationStatus) {
            this.reservationStatus = reservationStatus;
            return this;
        }

        public Builder checkInEarliestTime(String checkInEarliestTime) {
            this.checkInEarliestTime = checkInEarliestTime;
            return this;
        }

        public Builder fromDatabase(boolean fromDatabase) {
            this.fromDatabase = fromDatabase;
            return this;
        }

        public ParcelableBasicReservation build() {
            // Each call creates a new instance from the builder's current values, so one builder
            // can build several reservations. Reference fields such as receptionTimes are shared,
            // not copied.
            return new ParcelableBasicReservation(this);
        }
    }
}
