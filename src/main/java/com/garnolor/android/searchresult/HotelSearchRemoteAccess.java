/*
 * Builds an availability request from the search inputs, sends it through the HotelRequestManager
 * and maps each returned offer into a HotelAvailModel. fetchHotels checks the dates and assembles
 * the search, stay, generic flag and sorting criteria. It then remembers the request and a mapper
 * for the chosen price display, fills the model's fixed fields and calls refreshModel, which makes
 * the network call. Because refreshModel reuses lastRequest and lastMapper, it can be called again
 * later to update a model with the same search; before any fetchHotels it does nothing.
 */
package com.garnolor.android.searchresult;

import android.content.Context;

import com.garnolor.android.common.components.filter.SortingSettings;
import com.garnolor.android.common.model.GeoPositionWithCountry;
import com.garnolor.android.common.searchresult.HotelAvailModel;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;
import com.garnolor.android.common.soapcore.baseclasses.HRSGenericData;
import com.garnolor.android.common.soapcore.baseclasses.HRSGeoPosition;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailHotelOffer;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelChildAccommodationCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelSearchCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSLanguage;
import com.garnolor.android.common.soapcore.baseclasses.HRSLocation;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelAvailRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.BaseHRSHotelAvailResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import unnamed.HotelRequestManager;
import unnamed.HotelUtils;
import unnamed.PriceDisplay;
import unnamed.SearchResultHotelMapper;
import unnamed.SortingCriteria;

/**
 * Asks the hotel service for the hotels available at a place and stay, and turns the answer into
 * a {@link HotelAvailModel}. A failed request becomes a {@link HotelSearchRemoteAccessException}
 * with the error code the result screens know: 1 no connection, 2 other service error, 3 company
 * session expired, 5 myHRS data needed, 6 invalid travel dates.
 */
public class HotelSearchRemoteAccess {

    /**
     * Sends every request; supplied by the caller and never replaced.
     */
    public final HotelRequestManager client;
    /**
     * The last request and its mapper, so an intermediate result can be asked for again.
     */
    public HRSHotelAvailRequest lastRequest;
    /**
     * Both are set by fetchHotels just before the first refreshModel, so a failed request still
     * leaves them in place for another try.
     */
    public SearchResultHotelMapper lastMapper;

    public HotelSearchRemoteAccess(HotelRequestManager client) {
        this.client = client;
    }

    public HotelAvailModel fetchHotels(Context context, Calendar arrivalDate, Calendar departureDate, int singleRooms,
            int doubleRooms, List<HRSHotelChildAccommodationCriterion> children, String iso3Language,
            String variantIso3Country, String locationName, int locationId, int poiId, float latitude, float longitude,
            String searchString, int sortTypeIndex, double maxDistanceKm, boolean onlyFlex, boolean includeBreakfastPrice,
            boolean onlyCreditCardBooking, Set<String> hotelTypes, Set<String> amenityCodes, String[] roomAmenities,
            PriceDisplay priceDisplay, String hotelChainName) throws HotelSearchRemoteAccessException {
        // A missing date, or a departure equal to or before the arrival, fails with code 6 before
        // anything is sent or remembered, so the previous lastRequest stays.
        if (arrivalDate == null || departureDate == null || !departureDate.after(arrivalDate)) {
            throw new HotelSearchRemoteAccessException(6, null);
        }
        final HRSHotelAvailRequest request = new HRSHotelAvailRequest();
        request.setSearchCriterion(buildSearchCriterion(iso3Language, variantIso3Country, locationName, locationId, poiId,
                latitude, longitude, searchString, hotelTypes, amenityCodes, roomAmenities));
        request.setAvailCriterion(buildAvailCriterion(arrivalDate, departureDate, singleRooms, doubleRooms, children));
        // Each true flag adds one generic criterion with the value "true"; a false flag adds
        // nothing, not "false".
        if (onlyFlex) {
            request.addGenericCriterion("flexOffersOnly", "true");
        }
        if (onlyCreditCardBooking) {
            request.addGenericCriterion("creditCardBookingOnly", "true");
        }
        if (includeBreakfastPrice) {
            request.addGenericCriterion("breakfastPriceIncluded", "true");
        }
        final SortingSettings sorting = new SortingSettings();
        // The index selects from SortType's declaration order. An index outside it throws
        // ArrayIndexOutOfBoundsException, which is not wrapped in
        // HotelSearchRemoteAccessException.
        sorting.setSortType(SortingSettings.SortType.values()[sortTypeIndex]);
        SortingCriteria.applySorting(context, request, sorting);

        lastRequest = request;
        lastMapper = new SearchResultHotelMapper(priceDisplay);

        final HotelAvailModel model = new HotelAvailModel();
        model.setFromDate(arrivalDate.getTime());
        model.setToDate(departureDate.getTime());
        // Single and double rooms are summed; 2 and 1 give 3.
        model.setRoomCount(singleRooms + doubleRooms);
        // A null or empty location name falls back to the free search text, as it does in the
        // request's location.
        model.setTargetLocationName(locationName != null && !locationName.isEmpty() ? locationName : searchString);
        model.setTargetLocationId(locationId > 0 ? locationId : null);
        model.setTargetLocationPoiId(poiId > 0 ? poiId : null);
        // NaN in either coordinate means no position, so neither the model nor the request gets
        // one.
        if (!Float.isNaN(latitude) && !Float.isNaN(longitude)) {
            model.setTargetLocationGeoPosition(new GeoPositionWithCountry(latitude, longitude, variantIso3Country));
        }
        model.setNewSearch(true);
        // The model is returned only after the first answer has been mapped into it; any request
        // failure propagates instead.
        refreshModel(model);
        return model;
    }

    /**
     * Asks again with the last request and puts the answer into the model: its hotels, counts and
     * whether the server is still completing it.
     */
    public void refreshModel(HotelAvailModel model) throws HotelSearchRemoteAccessException {
        // Without a prior fetchHotels the model is left unchanged and no request is made.
        if (lastRequest == null) {
            return;
        }
        final BaseHRSHotelAvailResponse response;
        try {
            response = (BaseHRSHotelAvailResponse) client.performHotelAvailRequest(-1, lastRequest);
        } catch (HRSException e) {
            // Only HRSException is translated here; the code comes from toErrorCode and the
            // original exception stays as the cause.
            throw new HotelSearchRemoteAccessException(toErrorCode(e), e);
        }
        final ArrayList<SearchResultHotelModel> hotels = new ArrayList<>();
        // A null response or offer list yields an empty hotel list rather than an error, and
        // offers that the mapper turns into null are dropped.
        if (response != null && response.getAvailHotelOffers() != null) {
            for (HRSHotelAvailHotelOffer offer : response.getAvailHotelOffers()) {
                final SearchResultHotelModel hotel = lastMapper.toSearchResultModel(offer);
                if (hotel != null) {
                    hotels.add(hotel);
                }
            }
        }
        model.setOfferViews(hotels);
        // The total is the number of mapped hotels. The matching count comes from the response's
        // generic data and falls back to that same number when the key is missing.
        model.setTotalOfferCount(hotels.size());
        model.setOfferCountMatchingSearch(intValue(response, "offerCountMatchingSearch", hotels.size()));
        // Any non-zero number or "true" under this key marks the result as intermediate.
        model.setIntermediateResult(intValue(response, "intermediateResult", 0) != 0);
        if (response != null) {
            model.setTraceId(response.getTraceId());
            model.setLocations(response.getLocations());
            // Left as it was when the response has no distance, so a refresh does not clear an
            // earlier value.
            if (response.getMaxHotelLocationDistance() != null) {
                model.setMaxHotelLocationDistance(response.getMaxHotelLocationDistance());
            }
        }
    }

    public final HRSHotelSearchCriterion buildSearchCriterion(String iso3Language, String variantIso3Country,
            String locationName, int locationId, int poiId, float latitude, float longitude, String searchString,
            Set<String> hotelTypes, Set<String> amenityCodes, String[] roomAmenities) {
        final HRSHotelSearchCriterion criterion = new HRSHotelSearchCriterion();
        final HRSLocation location = new HRSLocation();
        // Ids of 0 or less are sent as null, not as 0.
        location.setLocationId(locationId > 0 ? locationId : null);
        location.setPoiId(poiId > 0 ? poiId : null);
        location.setLocationName(locationName != null && !locationName.isEmpty() ? locationName : searchString);
        // A language object is attached when either part is present, so one of its two parts may
        // be null.
        if (iso3Language != null || variantIso3Country != null) {
            location.setLocationLanguage(new HRSLanguage(iso3Language, variantIso3Country));
        }
        criterion.setLocation(location);
        // Both coordinates must be numbers; otherwise no geo position is sent and the search
        // relies on the location alone.
        if (!Float.isNaN(latitude) && !Float.isNaN(longitude)) {
            final HRSGeoPosition position = new HRSGeoPosition();
            position.setLatitude((double) latitude);
            position.setLongitude((double) longitude);
            criterion.setGeoPosition(position);
        }
        // Collects hotel types, then amenity codes, then room amenities into one list; a key
        // present in two sources appears twice.
        final List<String> amenityKeys = new ArrayList<>();
        criterion.setAmenityKeys(amenityKeys);
        if (hotelTypes != null) {
            amenityKeys.addAll(hotelTypes);
        }
        if (amenityCodes != null) {
            amenityKeys.addAll(amenityCodes);
        }
        if (roomAmenities != null) {
            for (String amenity : roomAmenities) {
                amenityKeys.add(amenity);
            }
        }
        return criterion;
    }

    /**
     * One single room per single room asked for, then one double room per double room; the
     * children go with the first room.
     */
    public final HRSHotelAvailCriterion buildAvailCriterion(Calendar arrivalDate, Calendar departureDate, int singleRooms,
            int doubleRooms, List<HRSHotelChildAccommodationCriterion> children) {
        final HRSHotelAvailCriterion criterion = new HRSHotelAvailCriterion();
        criterion.setFrom(HotelUtils.formatIsoDate(arrivalDate));
        criterion.setTo(HotelUtils.formatIsoDate(departureDate));
        final List<HRSHotelAvailRoomCriterion> rooms = new ArrayList<>();
        // Negative counts are treated as zero.
        final int singles = Math.max(singleRooms, 0);
        // For example, 2 single rooms and 1 double room give ids 1 and 2 as "single" and id 3 as
        // "double". 0 and 0 give no rooms at all, and the children are then not sent.
        for (int i = 0; i < singles + Math.max(doubleRooms, 0); i++) {
            final HRSHotelAvailRoomCriterion room = new HRSHotelAvailRoomCriterion();
            room.setId(i + 1);
            room.setRoomType(i < singles ? "single" : "double");
            if (i == 0 && children != null) {
                // A copy of the list goes with room 1, so later changes to the caller's list do
                // not reach the request.
                room.setChildAccommodationCriteria(new ArrayList<>(children));
            }
            rooms.add(room);
        }
        criterion.setRoomCriteria(rooms);
        return criterion;
    }

    /**
     * Reads one generic-data entry as a number: "3" gives 3, "true" gives 1, and anything else
     * unparsable, including a null value, gives the fallback. The first entry with a matching key
     * decides; a missing key or a null response also gives the fallback.
     */
    public static int intValue(BaseHRSHotelAvailResponse response, String key, int fallback) {
        if (response != null && response.getGenericData() != null) {
            for (HRSGenericData data : response.getGenericData()) {
                if (key.equals(data.getKey())) {
                    try {
                        return Integer.parseInt(data.getValue());
                    } catch (NumberFormatException e) {
                        return "true".equals(data.getValue()) ? 1 : fallback;
                    }
                }
            }
        }
        return fallback;
    }

    /**
     * Translates the service's error code into the codes listed for the result screens. 10100 and
     * 9900 give 1, 10200 gives 3, and 6100, 6101, 6102, 6200 and 4140 give 5; a missing or
     * unlisted code gives 2.
     */
    public static int toErrorCode(HRSException e) {
        final Integer code = e.getCode();
        if (code == null) {
            return 2;
        }
        switch (code) {
            case 10100:
            case 9900:
                return 1;
            case 10200:
                return 3;
            case 6100:
            case 6101:
            case 6102:
            case 6200:
            case 4140:
                return 5;
            default:
                return 2;
        }
    }

    /**
     * Carries one of the result screens' error codes. Date errors have no cause; service errors
     * keep the HRSException as the cause.
     */
    public static class HotelSearchRemoteAccessException extends Exception {
        public static final long serialVersionUID = 1L;
        public final int errorCode;

        public HotelSearchRemoteAccessException(int errorCode, Throwable cause) {
            super(cause);
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
