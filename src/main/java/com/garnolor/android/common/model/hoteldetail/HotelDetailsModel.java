/*
 * Collects what the hotel detail screens show of one hotel as public mutable fields, with
 * bean-style getters and setters, many of them aliases of one field (getStartDate, getPeriodFrom
 * and getArrivalDate all read arrivalDate). Some methods derive values instead: the hotel type
 * from deal and venue id, the availability state from roomsRates, the main image from the picture
 * fields, free services from the equipment groups, and a nearby destination from location id, city
 * and position. List setters differ: some copy the caller's list, others keep it; getters hand out
 * live lists. copy() makes a shallow clone.
 */
package com.garnolor.android.common.model.hoteldetail;

import com.garnolor.android.common.model.Deal;
import com.garnolor.android.common.model.Distance;
import com.garnolor.android.common.model.GeoPosition;
import com.garnolor.android.common.model.GeoPositionWithCountry;
import com.garnolor.android.common.model.hoteldetail.amenity.HotelAmenity;
import com.garnolor.android.common.model.newhoteldetails.RoomsRatesModel;
import com.garnolor.android.common.model.ratings.HotelUserRating;
import com.garnolor.android.common.model.ratings.RatingsSummary;
import com.garnolor.android.common.search.SearchParameterLocation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Everything the detail screens show of one hotel: its address and position, its description,
 * pictures and videos, amenities, reception times, ratings, a deal it is offered in, and, after
 * an availability search, the rooms and rates for the searched stay. A model with a result code
 * other than 0 stands for a failed load.
 */
public class HotelDetailsModel implements Serializable, Cloneable {

    /**
     * Declared so that serialized models stay readable across compatible class changes; changing
     * it makes models serialized before fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = -2738154473186232049L;

    /** States of the availability: none asked for, none found, rooms found. */
    public static final int STATE_NO_AVAILABILITY = 0;
    public static final int STATE_UNAVAILABLE = 2;
    public static final int STATE_AVAILABLE = 3;

    /** Hotel types: an ordinary hotel, a smart hotel (mobile check-in), a hotel of a deal. */
    public static final int HOTEL_TYPE_DEFAULT = 0;
    public static final int HOTEL_TYPE_SMART = 1;
    /**
     * getHotelType tests the deal before the venue id, so a model with both is a deal hotel, never
     * a smart hotel.
     */
    public static final int HOTEL_TYPE_DEAL = 3;

    /** Media and ratings statuses: loading failed, so they are not loaded again. */
    public static final int PICTURES_FAILED = 6;
    /**
     * These statuses are only stored in picturesStatus, videosStatus and ratingsStatus; nothing in
     * this class reads them.
     */
    public static final int VIDEOS_FAILED = 7;
    public static final int RATINGS_NONE = 10;

    /**
     * Starts at 0 like source and the status fields, so a new model reads as a successful load
     * until a code is set.
     */
    public int resultCode;
    /** The availability answer the rooms and rates come from; the booking mask books from it. */
    public com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDetailAvailResponse availResponse;
    public int source;
    public String referenceId;
    public boolean favorite;

    public String hotelKey;
    public int hotelNumber;
    public String hotelName;
    public String displayName;
    public String hotelChain;
    public String hotelChainKey;
    public String street;
    public String postalCode;
    public String city;
    public String district;
    public String region;
    /**
     * Filled by setCountryFlag and passed on by getGeoPositionWithCountry and
     * getNearbyDestination.
     */
    public String countryCode;
    /**
     * Null when unknown; getNearbyDestination needs this or position to build a destination.
     */
    public Integer locationId;
    /**
     * Null when unknown; getGeoPositionWithCountry then returns null and the nearby destination
     * gets no coordinates.
     */
    public GeoPosition position;
    public String phone;
    public String email;
    public int stars;
    public double rating;
    public int ratingCount;
    public int recommendationLikelihood;
    public String ratingText;
    public String ratingHeadline;
    public int ranking;
    public double distance;
    public boolean available;
    public double price;
    /**
     * A non-empty value makes getHotelType report a smart hotel unless a deal is set; null and ""
     * both count as no venue.
     */
    public String conichiVenueId;
    public boolean topQuality;
    /**
     * Starts empty; setAcceptedCreditCards replaces it with a copy, while getAcceptedCreditCards
     * returns this live list.
     */
    public ArrayList<String> acceptedCreditCards = new ArrayList<>();
    public String descriptionText;
    public String locationDescription;
    public String shareUrl;
    public String hotelTrackingData;
    public String searchTrackingData;

    /**
     * getMainImageUrl tries headerPictureUrl, then picture1, then the first gallery picture;
     * homepagePicture takes no part in it.
     */
    public String headerPictureUrl;
    public String homepagePicture;
    public String picture1;
    /**
     * setMedia and setVideos replace these with fresh copies and turn null into an empty list, so
     * through them the lists are never null.
     */
    public ArrayList<HotelMedia> pictures = new ArrayList<>();
    public ArrayList<HotelMedia> videos = new ArrayList<>();
    public int picturesStatus;
    public int videosStatus;

    /**
     * Calendar is mutable and the getters, the setters and copy() share the instance, so changing
     * it in place changes it for every holder.
     */
    public Calendar arrivalDate;
    public Calendar departureDate;
    /**
     * Kept apart from the dates: setting arrivalDate or departureDate leaves nights unchanged, and
     * setNights and setNumberOfNights write this same field.
     */
    public int nights;

    /**
     * Non-null makes getHotelType return HOTEL_TYPE_DEAL and getDeals a one-item list.
     */
    public Deal deal;
    public int discount;
    public double priceDeal;
    public boolean breakfast;
    public String roomType;
    public String currency;
    public String currencyHotel;
    public Calendar periodBegin;
    public Calendar periodEnd;

    public String checkInTime;
    public String checkOutTime;
    public String receptionOpenFrom;
    public String receptionOpenUntil;
    public String receptionAfterAppointment;
    public String receptionEmergencyMessage;
    public String serviceOpenFrom;
    public String serviceOpenUntil;
    public String serviceAfterAppointment;
    public String serviceEmergencyMessage;

    public ArrayList<Distance> distances = new ArrayList<>();
    /**
     * Starts empty; setRatings stores a copy, getRatings hands out this list and
     * getRatingCategories reads it.
     */
    public ArrayList<RatingsSummary> ratings = new ArrayList<>();
    /**
     * Unlike ratings it starts as null, and setUserRatings keeps the caller's list instead of
     * copying it.
     */
    public List<HotelUserRating> userRatings;
    public int ratingsStatus;

    /**
     * Read by getFreeServices, which takes only the groups whose a() equals "service".
     */
    public ArrayList<HotelEquipmentModel> equipment = new ArrayList<>();
    /**
     * Filled by a(section, amenity), which creates each section's list on first use, and read by
     * getAmenities(section).
     */
    public HashMap<String, ArrayList<HotelAmenity>> amenitiesByCategory = new HashMap<>();
    /**
     * Set from outside with the caller's list; nothing here derives it from amenitiesByCategory,
     * so the two can differ.
     */
    public List<HotelAmenity> sortedAmenities = new ArrayList<>();
    public ArrayList<HotelAmenity> facilities = new ArrayList<>();
    public ArrayList<HotelAmenity> roomFacilities = new ArrayList<>();
    public ArrayList<HotelAmenity> services = new ArrayList<>();
    /**
     * Starts empty; setTopAmenities stores a copy and getTopAmenities returns the live list.
     */
    public ArrayList<Integer> topAmenities = new ArrayList<>();

    /**
     * Null until a rooms and rates model is set; getAvailabilityState reads null as no search
     * made.
     */
    public RoomsRatesModel roomsRates;
    /**
     * Starts false; only setProcessed changes it.
     */
    public boolean processed;

    /**
     * A copy of the model; the lists are shared with the original.
     */
    public HotelDetailsModel copy() {
        // super.clone copies each field, so the copy shares the Calendars, the map, roomsRates and
        // availResponse as well as the lists: changing one of them in place shows in both models,
        // while assigning a new value through a setter such as setMedia affects only one.
        try {
            return (HotelDetailsModel) super.clone();
        } catch (CloneNotSupportedException e) {
            // Not reached in practice, because the class implements Cloneable; the catch only
            // satisfies the checked exception.
            throw new IllegalStateException(e);
        }
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(final int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * The result code: 0 for a loaded hotel, else the kind of error.
     */
    public int getErrorCode() {
        return resultCode;
    }

    /**
     * Where the model comes from: 0 a load, 1 details known before the load, 2 a kept copy.
     */
    public int getSource() {
        return source;
    }

    public void setSource(final int source) {
        this.source = source;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(final String referenceId) {
        this.referenceId = referenceId;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(final boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * True once tracking has seen the model's media.
     */
    public boolean isProcessed() {
        return processed;
    }

    public void setProcessed(final boolean processed) {
        this.processed = processed;
    }

    public String getHotelKey() {
        return hotelKey;
    }

    public void setHotelKey(final String hotelKey) {
        this.hotelKey = hotelKey;
    }

    /**
     * The hotel's id, which is its key.
     */
    public String getHotelId() {
        // Same field as getHotelKey; hotelNumber is kept separately and has no getter.
        return hotelKey;
    }

    public void setHotelNumber(final int hotelNumber) {
        this.hotelNumber = hotelNumber;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(final String hotelName) {
        this.hotelName = hotelName;
    }

    public void setDisplayName(final String displayName) {
        this.displayName = displayName;
    }

    public String getHotelChain() {
        return hotelChain;
    }

    public String getChainName() {
        return hotelChain;
    }

    public void setHotelChain(final String hotelChain) {
        this.hotelChain = hotelChain;
    }

    public String getHotelChainId() {
        return hotelChainKey;
    }

    public String getChainId() {
        return hotelChainKey;
    }

    public void setHotelChainKey(final String hotelChainKey) {
        this.hotelChainKey = hotelChainKey;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(final String street) {
        this.street = street;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getZip() {
        return postalCode;
    }

    public void setPostalCode(final String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(final String district) {
        this.district = district;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(final String region) {
        this.region = region;
    }

    /**
     * The country, as ISO 3166 alpha-3 code.
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Writes countryCode, the field getCountryCode reads.
     */
    public void setCountryFlag(final String countryCode) {
        this.countryCode = countryCode;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(final Integer locationId) {
        this.locationId = locationId;
    }

    public GeoPosition getLocation() {
        return position;
    }

    public void setPosition(final GeoPosition position) {
        this.position = position;
    }

    /**
     * The position with the hotel's country, or null when the position is unknown.
     */
    public GeoPositionWithCountry getGeoPositionWithCountry() {
        // Builds a new object on each call, so changes to the result do not reach the model.
        // Example: position 52.5/13.4 and countryCode DEU give (52.5, 13.4, DEU).
        return position == null ? null
                : new GeoPositionWithCountry(position.getLatitude(), position.getLongitude(), countryCode);
    }

    /**
     * The hotel's location as a search destination, for a search around the hotel; null when the
     * hotel's location is unknown.
     */
    public NearbyDestination getNearbyDestination() {
        // Either value is enough: with only locationId the destination has no coordinates, with
        // only position its location id is null.
        if (locationId == null && position == null) {
            return null;
        }
        final SearchParameterLocation location = new SearchParameterLocation();
        location.locationId = locationId;
        // The city doubles as the location name and, below, as the destination name, so a null
        // city leaves both null.
        location.locationName = city;
        location.iso3Country = countryCode;
        // Without a position the coordinates keep whatever a new SearchParameterLocation has.
        if (position != null) {
            location.latitude = (double) position.getLatitude();
            location.longitude = (double) position.getLongitude();
        }
        return new NearbyDestination(city, location);
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public int getStars() {
        return stars;
    }

    public int getStarRating() {
        return stars;
    }

    public void setStars(final int stars) {
        this.stars = stars;
    }

    /**
     * The average of the guests' ratings, 0 without any.
     */
    public double getRating() {
        return rating;
    }

    public double getRatingAverage() {
        return rating;
    }

    public void setRating(final double rating) {
        this.rating = rating;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public int getRatingsCount() {
        return ratingCount;
    }

    public void setRatingCount(final int ratingCount) {
        this.ratingCount = ratingCount;
    }

    /**
     * How many guests, in percent, would recommend the hotel.
     */
    public int getRecommendationLikelihood() {
        return recommendationLikelihood;
    }

    public void setRecommendationLikelihood(final int recommendationLikelihood) {
        this.recommendationLikelihood = recommendationLikelihood;
    }

    public void setRatingText(final String ratingText) {
        this.ratingText = ratingText;
    }

    public void setRatingHeadline(final String ratingHeadline) {
        this.ratingHeadline = ratingHeadline;
    }

    public void setRanking(final int ranking) {
        this.ranking = ranking;
    }

    /**
     * The distance to the searched place.
     */
    public void setDistance(final double distance) {
        this.distance = distance;
    }

    public void setAvailable(final boolean available) {
        this.available = available;
    }

    public void setPrice(final double price) {
        this.price = price;
    }

    public String getConichiVenueId() {
        return conichiVenueId;
    }

    public void setConichiVenueId(final String conichiVenueId) {
        this.conichiVenueId = conichiVenueId;
    }

    /**
     * A deal hotel when the model has a deal, else a smart hotel when it has a venue for mobile
     * check-in.
     */
    public int getHotelType() {
        if (deal != null) {
            return HOTEL_TYPE_DEAL;
        }
        // length() > 0 treats "" like null. Example: no deal and venue id "v1" give
        // HOTEL_TYPE_SMART (1); no deal and venue id "" give HOTEL_TYPE_DEFAULT (0).
        return conichiVenueId != null && conichiVenueId.length() > 0 ? HOTEL_TYPE_SMART : HOTEL_TYPE_DEFAULT;
    }

    /**
     * True for a hotel with the top quality seal.
     */
    public boolean isTopQuality() {
        return topQuality;
    }

    public void setTopQuality(final boolean topQuality) {
        this.topQuality = topQuality;
    }

    /**
     * The codes of the credit cards (and the EC card) the hotel accepts.
     */
    public List<String> getAcceptedCreditCards() {
        return acceptedCreditCards;
    }

    public void setAcceptedCreditCards(final List<String> acceptedCreditCards) {
        // Copies the list, so later changes to the caller's list do not show here; a null argument
        // throws NullPointerException from the ArrayList constructor.
        this.acceptedCreditCards = new ArrayList<>(acceptedCreditCards);
    }

    public String getInfoText() {
        return descriptionText;
    }

    public void setDescriptionText(final String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public void setLocationDescription(final String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(final String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getHotelTrackingData() {
        return hotelTrackingData;
    }

    public String getSearchTrackingData() {
        return searchTrackingData;
    }

    public void setHeaderPictureUrl(final String headerPictureUrl) {
        this.headerPictureUrl = headerPictureUrl;
    }

    public void setHomepagePicture(final String homepagePicture) {
        this.homepagePicture = homepagePicture;
    }

    public void setPicture1(final String picture1) {
        this.picture1 = picture1;
    }

    /**
     * The hotel's main picture: the header picture, else the first picture of the gallery.
     */
    public String getMainImageUrl() {
        if (headerPictureUrl != null) {
            return headerPictureUrl;
        }
        // picture1 is tried between the header picture and the gallery.
        if (picture1 != null) {
            return picture1;
        }
        // Null when none of the three sources has a picture.
        return pictures.isEmpty() ? null : pictures.get(0).getUrl();
    }

    /**
     * The URLs of the pictures of the gallery.
     */
    public List<String> getImageUrls() {
        // Builds a new list on each call, in gallery order; edits to it do not reach pictures.
        final List<String> urls = new ArrayList<>();
        for (final HotelMedia media : pictures) {
            urls.add(media.getUrl());
        }
        return urls;
    }

    /**
     * The pictures, followed by the videos.
     */
    public List<HotelMedia> getMediaList() {
        // A new list with the pictures first and the videos after; the HotelMedia objects
        // themselves are shared.
        final List<HotelMedia> media = new ArrayList<>(pictures);
        media.addAll(videos);
        return media;
    }

    public void setMedia(final List<HotelMedia> pictures) {
        // A null argument gives an empty list, unlike setDistances and setRatings, which throw on
        // null.
        this.pictures = pictures != null ? new ArrayList<>(pictures) : new ArrayList<>();
    }

    public void setVideos(final List<HotelMedia> videos) {
        // Same null rule and copying as setMedia.
        this.videos = videos != null ? new ArrayList<>(videos) : new ArrayList<>();
    }

    public int getPicturesStatus() {
        return picturesStatus;
    }

    public void setPicturesStatus(final int picturesStatus) {
        this.picturesStatus = picturesStatus;
    }

    public int getVideosStatus() {
        return videosStatus;
    }

    public void setVideosStatus(final int videosStatus) {
        this.videosStatus = videosStatus;
    }

    public Calendar getArrivalDate() {
        return arrivalDate;
    }

    public Calendar getStartDate() {
        return arrivalDate;
    }

    public Calendar getPeriodFrom() {
        return arrivalDate;
    }

    public void setArrivalDate(final Calendar arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    /**
     * Writes arrivalDate, as setArrivalDate does; the last call wins.
     */
    public void setCheckIn(final Calendar checkIn) {
        this.arrivalDate = checkIn;
    }

    public Calendar getDepartureDate() {
        return departureDate;
    }

    public Calendar getEndDate() {
        return departureDate;
    }

    public Calendar getPeriodTo() {
        return departureDate;
    }

    public void setDepartureDate(final Calendar departureDate) {
        this.departureDate = departureDate;
    }

    /**
     * Writes departureDate, as setDepartureDate does; the last call wins.
     */
    public void setCheckOut(final Calendar checkOut) {
        this.departureDate = checkOut;
    }

    public int getNights() {
        return nights;
    }

    public int getNumberOfNights() {
        return nights;
    }

    public void setNights(final int nights) {
        this.nights = nights;
    }

    public void setNumberOfNights(final int nights) {
        this.nights = nights;
    }

    public Deal getDeal() {
        return deal;
    }

    public void setDeal(final Deal deal) {
        this.deal = deal;
    }

    /**
     * The deals the hotel is offered in: its deal, or null without one.
     */
    public List<Deal> getDeals() {
        // Returns null rather than an empty list, so callers must check for null; the one-item
        // list is immutable and add throws UnsupportedOperationException.
        return deal == null ? null : Collections.singletonList(deal);
    }

    public void setDiscount(final int discount) {
        this.discount = discount;
    }

    public void setPriceDeal(final double priceDeal) {
        this.priceDeal = priceDeal;
    }

    public void setBreakfast(final boolean breakfast) {
        this.breakfast = breakfast;
    }

    public void setRoomType(final String roomType) {
        this.roomType = roomType;
    }

    public void setCurrency(final String currency) {
        this.currency = currency;
    }

    public void setCurrencyHotel(final String currencyHotel) {
        this.currencyHotel = currencyHotel;
    }

    /**
     * The first day of the deal's period.
     */
    public Calendar getPeriodBegin() {
        return periodBegin;
    }

    public void setPeriodBegin(final Calendar periodBegin) {
        this.periodBegin = periodBegin;
    }

    public Calendar getPeriodEnd() {
        return periodEnd;
    }

    public void setPeriodEnd(final Calendar periodEnd) {
        this.periodEnd = periodEnd;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(final String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(final String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public String getReceptionOpenFrom() {
        return receptionOpenFrom;
    }

    public String getReceptionOpenUntil() {
        return receptionOpenUntil;
    }

    public String getReceptionAfterAppointment() {
        return receptionAfterAppointment;
    }

    public String getReceptionEmergencyMessage() {
        return receptionEmergencyMessage;
    }

    /**
     * The reception's hours on working days: from, until, a second opening after an
     * appointment, and the message for emergencies.
     */
    public void setReceptionTimes(final String openFrom, final String openUntil, final String afterAppointment, final String emergencyMessage) {
        // Each argument is stored as given, null included; setServiceTimes fills the service
        // fields in the same order.
        this.receptionOpenFrom = openFrom;
        this.receptionOpenUntil = openUntil;
        this.receptionAfterAppointment = afterAppointment;
        this.receptionEmergencyMessage = emergencyMessage;
    }

    public String getServiceOpenFrom() {
        return serviceOpenFrom;
    }

    public String getServiceOpenUntil() {
        return serviceOpenUntil;
    }

    public String getServiceAfterAppointment() {
        return serviceAfterAppointment;
    }

    public String getServiceEmergencyMessage() {
        return serviceEmergencyMessage;
    }

    /**
     * The reception's hours at the weekend, in the same form as {@link #setReceptionTimes}.
     */
    public void setServiceTimes(final String openFrom, final String openUntil, final String afterAppointment, final String emergencyMessage) {
        this.serviceOpenFrom = openFrom;
        this.serviceOpenUntil = openUntil;
        this.serviceAfterAppointment = afterAppointment;
        this.serviceEmergencyMessage = emergencyMessage;
    }

    public List<Distance> getDistanceList() {
        return distances;
    }

    public void setDistances(final List<Distance> distances) {
        // Copies the list; a null argument throws NullPointerException.
        this.distances = new ArrayList<>(distances);
    }

    /**
     * The summaries of the guests' ratings, by rating type and category of guest.
     */
    public ArrayList<RatingsSummary> getRatings() {
        // Returns the live list, so changes by the caller change the model.
        return ratings;
    }

    public void setRatings(final List<RatingsSummary> ratings) {
        // Copies the list; a null argument throws NullPointerException.
        this.ratings = new ArrayList<>(ratings);
    }

    /**
     * The categories of guests the summaries are given for, in the order they first come.
     */
    public ArrayList<String> getRatingCategories() {
        // A LinkedHashSet drops repeats while keeping first-seen order, and null categories are
        // skipped. Example: summaries with categories A, null, B, A give [A, B].
        final LinkedHashSet<String> categories = new LinkedHashSet<>();
        for (final RatingsSummary summary : ratings) {
            if (summary.getRatingCategory() != null) {
                categories.add(summary.getRatingCategory());
            }
        }
        return new ArrayList<>(categories);
    }

    public List<HotelUserRating> getUserRatings() {
        return userRatings;
    }

    public void setUserRatings(final List<HotelUserRating> userRatings) {
        // Keeps the caller's list itself, not a copy.
        this.userRatings = userRatings;
    }

    public int getRatingsStatus() {
        return ratingsStatus;
    }

    public void setRatingsStatus(final int ratingsStatus) {
        this.ratingsStatus = ratingsStatus;
    }

    /**
     * The groups of the hotel's equipment.
     */
    public List<HotelEquipmentModel> j() {
        // Returns the live equipment list; setEquipment replaces it with a copy.
        return equipment;
    }

    public void setEquipment(final List<HotelEquipmentModel> equipment) {
        // Copies the list; a null argument throws NullPointerException.
        this.equipment = new ArrayList<>(equipment);
    }

    /**
     * The services the hotel offers for free: the entries of its "service" equipment group.
     */
    public List<FreeService> getFreeServices() {
        // Builds new FreeService objects on every call; they are not stored, so editing them does
        // not change the model.
        final List<FreeService> freeServices = new ArrayList<>();
        for (final HotelEquipmentModel group : equipment) {
            // The literal comes first, so a group whose a() is null is skipped instead of
            // throwing.
            if (!"service".equals(group.a())) {
                continue;
            }
            // Services come in the order the values() of group.b() yield them, group after group.
            for (final Equipment entry : group.b().values()) {
                final FreeService freeService = new FreeService();
                // The entry's key becomes the amenity key and its description fills both name and
                // description; the type stays null.
                freeService.setAmenityKey(entry.a());
                freeService.setName(entry.b());
                freeService.setDescription(entry.b());
                freeServices.add(freeService);
            }
        }
        return freeServices;
    }

    /**
     * Adds an amenity to the section of that key (hotel_data, hotel_facilities,
     * hotel_room_facilities, hotel_services, hotel_location, hotel_payment_methods).
     */
    public void a(final String section, final HotelAmenity amenity) {
        // Get-or-create: the first amenity of a section makes its list. Duplicates are kept, so
        // adding the same amenity twice lists it twice. Example: two calls for hotel_services
        // leave one list with two entries.
        ArrayList<HotelAmenity> list = amenitiesByCategory.get(section);
        if (list == null) {
            list = new ArrayList<>();
            amenitiesByCategory.put(section, list);
        }
        list.add(amenity);
    }

    /**
     * The amenities of a section, an empty list for a section without any.
     */
    public List<HotelAmenity> getAmenities(final String section) {
        final ArrayList<HotelAmenity> list = amenitiesByCategory.get(section);
        // A missing section gives a new empty list that is not stored, so adding to it is lost; a
        // present section gives the live list.
        return list != null ? list : new ArrayList<>();
    }

    /**
     * The amenities of all sections, sorted.
     */
    public List<HotelAmenity> getAmenities() {
        // Returns sortedAmenities as set, not a merge of amenitiesByCategory.
        return sortedAmenities;
    }

    public void setSortedAmenities(final List<HotelAmenity> sortedAmenities) {
        // Keeps the caller's list, as setFacilities, setRoomFacilities and setServices do;
        // setTopAmenities copies instead.
        this.sortedAmenities = sortedAmenities;
    }

    public void setFacilities(final ArrayList<HotelAmenity> facilities) {
        this.facilities = facilities;
    }

    public void setRoomFacilities(final ArrayList<HotelAmenity> roomFacilities) {
        this.roomFacilities = roomFacilities;
    }

    public void setServices(final ArrayList<HotelAmenity> services) {
        this.services = services;
    }

    /**
     * The codes of the hotel's most wanted amenities (0 breakfast, 3 parking, 7 restaurant, 16
     * non-smoking rooms, ...).
     */
    public List<Integer> getTopAmenities() {
        return topAmenities;
    }

    public void setTopAmenities(final List<Integer> topAmenities) {
        this.topAmenities = new ArrayList<>(topAmenities);
    }

    public RoomsRatesModel getRoomsRates() {
        return roomsRates;
    }

    public RoomsRatesModel getRoomRates() {
        return roomsRates;
    }

    public RoomsRatesModel getRoomAvailability() {
        return roomsRates;
    }

    public void setRoomsRates(final RoomsRatesModel roomsRates) {
        this.roomsRates = roomsRates;
    }

    /**
     * Whether an availability search was made, and whether it found rooms.
     */
    public int getAvailabilityState() {
        // Without a rooms and rates model no search counts as made, whatever the other fields say.
        if (roomsRates == null) {
            return STATE_NO_AVAILABILITY;
        }
        // An empty room list means a search was made but found nothing, STATE_UNAVAILABLE (2); any
        // entry gives STATE_AVAILABLE (3).
        return roomsRates.getRoomRates().isEmpty() ? STATE_UNAVAILABLE : STATE_AVAILABLE;
    }

    /**
     * Alias of getAvailabilityState.
     */
    public int getState() {
        return getAvailabilityState();
    }

    /**
     * A place to search around the hotel: its name and the search location.
     */
    public static class NearbyDestination {
        /**
         * The fields are final, but the SearchParameterLocation they point to is a mutable object
         * shared with whoever built it.
         */
        public final String name;
        public final SearchParameterLocation location;

        public NearbyDestination(final String name, final SearchParameterLocation location) {
            this.name = name;
            this.location = location;
        }

        public String getName() {
            return name;
        }

        public SearchParameterLocation getLocation() {
            return location;
        }
    }
}
