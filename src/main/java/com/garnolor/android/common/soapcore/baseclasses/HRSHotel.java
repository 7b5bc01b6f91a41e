/*
 * Describes one hotel: name and chain, address, location id, time offset, a nested HRSGeoPosition,
 * amenity flags, and three repeating lists of distances, media and ratings. Simple XML maps each
 * scalar field to a same-named child element and each list to repeated elements placed directly
 * inside the hotel element. Every field is optional, so scalars come back null when absent and
 * lists come back empty. HRSHotelDetail extends this class, and HRSHotelAvailHotelOffer embeds it
 * beside its room offers.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotel implements Serializable {

    private String hotelName;

    private String hotelChain;

    private String hotelChainKey;

    /**
     * Boxed so that a missing category is null; no bounds are enforced on the number.
     */
    private Integer category;

    private String street;

    private String postalCode;

    private String city;

    private String district;

    private String region;

    private String iso3Country;

    private Integer locationId;

    /**
     * Null when the element is missing, which is not the same as an offset of 0; callers must
     * check before unboxing.
     */
    private Integer utcOffsetMinutes;

    /**
     * Read through HRSGeoPosition's own mapping; null when the hotel element has no geoPosition
     * child, so check it before reading coordinates.
     */
    private HRSGeoPosition geoPosition;

    private Integer recommendationIndex;

    /**
     * These flags have three states: true, false, or null when the element is missing;
     * Boolean.TRUE.equals(flag) treats null as false without risking a NullPointerException on
     * unboxing.
     */
    private Boolean topQualitySeal;

    private Boolean parking;

    private Boolean restaurant;

    private Boolean wellness;

    private Boolean noSmokingRoom;

    private Boolean promoHotel;

    private String conichiVenueId;

    /**
     * inline = true means there is no wrapper element: each distances entry sits directly under
     * the hotel element and is collected into this list in document order. Media and ratings below
     * work the same way.
     */
    @ElementList(entry = "distances", inline = true, required = false)
    private List<HRSHotelDistance> distances = new ArrayList<>();

    @ElementList(entry = "media", inline = true, required = false)
    private List<HRSHotelMedia> media = new ArrayList<>();

    @ElementList(entry = "ratings", inline = true, required = false)
    private List<HRSHotelRating> ratings = new ArrayList<>();

    /**
     * Leaves scalars null and the three lists empty, which is the state Simple XML starts from
     * before filling fields.
     */
    public HRSHotel() {
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getHotelChain() {
        return hotelChain;
    }

    public void setHotelChain(String hotelChain) {
        this.hotelChain = hotelChain;
    }

    public String getHotelChainKey() {
        return hotelChainKey;
    }

    public void setHotelChainKey(String hotelChainKey) {
        this.hotelChainKey = hotelChainKey;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getIso3Country() {
        return iso3Country;
    }

    public void setIso3Country(String iso3Country) {
        this.iso3Country = iso3Country;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public Integer getUtcOffsetMinutes() {
        return utcOffsetMinutes;
    }

    public void setUtcOffsetMinutes(Integer utcOffsetMinutes) {
        this.utcOffsetMinutes = utcOffsetMinutes;
    }

    public HRSGeoPosition getGeoPosition() {
        return geoPosition;
    }

    public void setGeoPosition(HRSGeoPosition geoPosition) {
        this.geoPosition = geoPosition;
    }

    public Integer getRecommendationIndex() {
        return recommendationIndex;
    }

    public void setRecommendationIndex(Integer recommendationIndex) {
        this.recommendationIndex = recommendationIndex;
    }

    public Boolean getTopQualitySeal() {
        return topQualitySeal;
    }

    public void setTopQualitySeal(Boolean topQualitySeal) {
        this.topQualitySeal = topQualitySeal;
    }

    public Boolean getParking() {
        return parking;
    }

    public void setParking(Boolean parking) {
        this.parking = parking;
    }

    public Boolean getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Boolean restaurant) {
        this.restaurant = restaurant;
    }

    public Boolean getWellness() {
        return wellness;
    }

    public void setWellness(Boolean wellness) {
        this.wellness = wellness;
    }

    public Boolean getNoSmokingRoom() {
        return noSmokingRoom;
    }

    public void setNoSmokingRoom(Boolean noSmokingRoom) {
        this.noSmokingRoom = noSmokingRoom;
    }

    public Boolean getPromoHotel() {
        return promoHotel;
    }

    public void setPromoHotel(Boolean promoHotel) {
        this.promoHotel = promoHotel;
    }

    public String getConichiVenueId() {
        return conichiVenueId;
    }

    public void setConichiVenueId(String conichiVenueId) {
        this.conichiVenueId = conichiVenueId;
    }

    public List<HRSHotelDistance> getDistances() {
        return distances;
    }

    /**
     * Stores the given reference, not a copy; passing null replaces the empty default, so
     * getDistances can then return null.
     */
    public void setDistances(List<HRSHotelDistance> distances) {
        this.distances = distances;
    }

    /**
     * Returns the live list, so adding to it changes this hotel directly.
     */
    public List<HRSHotelMedia> getMedia() {
        return media;
    }

    public void setMedia(List<HRSHotelMedia> media) {
        this.media = media;
    }

    public List<HRSHotelRating> getRatings() {
        return ratings;
    }

    public void setRatings(List<HRSHotelRating> ratings) {
        this.ratings = ratings;
    }
}
