/*
 * Fixed hotel snapshot that serves as a FavoriteHotel and can pass between Android components in a
 * Parcel. It can be built from another FavoriteHotel, from a reservation's HotelModel, from raw
 * values (directly or through Builder), or read back from a Parcel. writeToParcel and the Parcel
 * constructor move the fourteen values in the same fixed order, which both sides depend on.
 */
package com.garnolor.android.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnolor.android.common.model.myhrs.HotelModel;

import unnamed.FavoriteHotel;
import unnamed.HotelCreator;

public class ParcelableHotel implements FavoriteHotel, Parcelable {

    public final String hotelId;
    public final String hotelName;
    public final String address;
    public final String city;
    public final String zipCode;
    public final String hotelChain;
    public final String pictureUrl;
    public final int stars;
    public final int ratingCount;
    public final double latitude;
    public final String countryIso3;
    public final Integer locationId;
    public final String chainKey;
    public final String description;

    /**
     * Reads the fourteen values once through the given hotel's getters and keeps them in final
     * fields.
     */
    public ParcelableHotel(final FavoriteHotel favoriteHotel) {
        hotelId = favoriteHotel.getHotelId();
        hotelName = favoriteHotel.getHotelName();
        address = favoriteHotel.getAddress();
        city = favoriteHotel.getCity();
        zipCode = favoriteHotel.getZipCode();
        hotelChain = favoriteHotel.getHotelChain();
        pictureUrl = favoriteHotel.getPictureUrl();
        stars = favoriteHotel.getStars();
        ratingCount = favoriteHotel.getRatingCount();
        latitude = favoriteHotel.getLatitude();
        countryIso3 = favoriteHotel.getCountryIso3();
        locationId = favoriteHotel.getLocationId();
        chainKey = favoriteHotel.getChainKey();
        description = favoriteHotel.getDescription();
    }

    @Override
    public String getHotelId() {
        return hotelId;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getCountryIso3() {
        return countryIso3;
    }

    @Override
    public int getStars() {
        return stars;
    }

    @Override
    public String getZipCode() {
        return zipCode;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getHotelName() {
        return hotelName;
    }

    @Override
    public String getHotelChain() {
        return hotelChain;
    }

    @Override
    public String getPictureUrl() {
        return pictureUrl;
    }

    @Override
    public int getRatingCount() {
        return ratingCount;
    }

    @Override
    public Integer getLocationId() {
        return locationId;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public String getChainKey() {
        return chainKey;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Returns 0 because none of the contents are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel is read back by position, so the order and types here must match the Parcel
     * constructor exactly; a new field has to go in at the same place in both.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(hotelId);
        dest.writeString(hotelName);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(zipCode);
        dest.writeString(hotelChain);
        dest.writeString(pictureUrl);
        dest.writeInt(stars);
        dest.writeInt(ratingCount);
        dest.writeDouble(latitude);
        dest.writeString(countryIso3);
        // writeSerializable keeps a null locationId, which writeInt could not hold.
        dest.writeSerializable(locationId);
        dest.writeString(chainKey);
        dest.writeString(description);
    }

    public ParcelableHotel(final String hotelId, final String hotelName, final String address, final String city, final String zipCode, final String hotelChain,
            final String pictureUrl, final int stars, final int ratingCount, final double latitude, final String countryIso3, final Integer locationId,
            final String chainKey, final String description) {
        this.hotelId = hotelId;
        this.hotelName = hotelName;
        this.address = address;
        this.city = city;
        this.zipCode = zipCode;
        this.hotelChain = hotelChain;
        this.pictureUrl = pictureUrl;
        this.stars = stars;
        this.ratingCount = ratingCount;
        this.latitude = latitude;
        this.countryIso3 = countryIso3;
        this.locationId = locationId;
        this.chainKey = chainKey;
        this.description = description;
    }

    /**
     * A reserved hotel: its main picture (else its first) and the rating count of its first
     * rating. The reservation keeps no coordinates or description.
     */
    public ParcelableHotel(final HotelModel hotel) {
        // Example: ratings whose first entry has a null count give 0, even when a later entry has
        // a count. A null category also gives 0 stars. The street becomes address and the postal
        // code becomes zipCode.
        this(hotel.getHotelKey(), hotel.getHotelName(), hotel.getStreet(), hotel.getCity(), hotel.getPostalCode(),
                hotel.getHotelChain(), mainPictureUrl(hotel), hotel.getCategory() != null ? hotel.getCategory() : 0,
                hotel.getRatings() != null && !hotel.getRatings().isEmpty() && hotel.getRatings().get(0).getRatingCount() != null
                        ? hotel.getRatings().get(0).getRatingCount() : 0,
                0, hotel.getCountryCode(), hotel.getLocationId(), hotel.getHotelChainKey(), null);
    }

    /**
     * Returns the URL of the first medium whose main flag is TRUE; failing that, the first
     * non-null URL seen, or null for a missing or empty list. Example: A (main null, url a), B
     * (main false, url b), C (main true, url c) gives c, and without C the result is a.
     */
    public static String mainPictureUrl(final HotelModel hotel) {
        String url = null;
        if (hotel.getMediaList() != null) {
            for (HotelModel.MediaModel media : hotel.getMediaList()) {
                if (Boolean.TRUE.equals(media.getMain())) {
                    return media.getUrl();
                }
                if (url == null) {
                    url = media.getUrl();
                }
            }
        }
        return url;
    }

    public ParcelableHotel(final Parcel in) {
        hotelId = in.readString();
        hotelName = in.readString();
        address = in.readString();
        city = in.readString();
        zipCode = in.readString();
        hotelChain = in.readString();
        pictureUrl = in.readString();
        stars = in.readInt();
        ratingCount = in.readInt();
        latitude = in.readDouble();
        countryIso3 = in.readString();
        // readSerializable gives back null for a written null, which restores a missing
        // locationId.
        locationId = (Integer) in.readSerializable();
        chainKey = in.readString();
        description = in.readString();
    }

    /**
     * Android looks up this static CREATOR field when it rebuilds instances from a Parcel.
     */
    public static final Creator<ParcelableHotel> CREATOR = new HotelCreator();

    /**
     * Mutable collector whose setters return this for chaining. countryIso3, locationId, chainKey
     * and description have no setter, so they reach build as null unless they are assigned
     * directly; unset stars, ratingCount and latitude are 0.
     */
    public static class Builder {

        public String hotelId;
        public String hotelName;
        public String address;
        public String city;
        public String zipCode;
        public String hotelChain;
        public String pictureUrl;
        public int stars;
        public int ratingCount;
        public double latitude;
        public String countryIso3;
        public Integer locationId;
        public String chainKey;
        public String description;

        public Builder setCity(final String city) {
            this.city = city;
            return this;
        }

        public Builder setZipCode(final String zipCode) {
            this.zipCode = zipCode;
            return this;
        }

        public Builder setHotelId(final String hotelId) {
            this.hotelId = hotelId;
            return this;
        }

        public Builder setHotelName(final String hotelName) {
            this.hotelName = hotelName;
            return this;
        }

        public Builder setPictureUrl(final String pictureUrl) {
            this.pictureUrl = pictureUrl;
            return this;
        }

        public Builder setHotelChain(final String hotelChain) {
            this.hotelChain = hotelChain;
            return this;
        }

        public Builder setAddress(final String address) {
            this.address = address;
            return this;
        }

        public Builder setStars(final int stars) {
            this.stars = stars;
            return this;
        }

        public Builder setRatingCount(final int ratingCount) {
            this.ratingCount = ratingCount;
            return this;
        }

        public Builder setLatitude(final double latitude) {
            this.latitude = latitude;
            return this;
        }

        /**
         * Each call makes a new hotel from the current values, so one builder can produce several
         * hotels.
         */
        public ParcelableHotel build() {
            return new ParcelableHotel(hotelId, hotelName, address, city, zipCode, hotelChain,
                    pictureUrl, stars, ratingCount, latitude, countryIso3, locationId, chainKey,
                    description);
        }
    }
}
