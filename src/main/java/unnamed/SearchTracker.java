/*
 * Turns hotel search, filter, sort and result-list interactions into analytics events: each public
 * track method fills an Android Bundle and passes it to eventTracker, and several also write
 * filter and destination state to trackingSink. buildSearchBundle is the shared core for result
 * views; besides building the bundle, it updates trackingSink and also the static TrackingParams
 * store through setSearchProperties. Hotels become list-item product objects through toGtmProduct,
 * by default in windows of 20. Map tracking looks hotels up in the HotelMapHolder singleton
 * instead of taking them as arguments.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.garnolor.android.common.components.filter.FilterSettings;
import com.garnolor.android.common.components.filter.SortingSettings.SortType;
import com.garnolor.android.common.model.autocompletion.DestinationType;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.search.SearchParameterLocation;
import com.garnolor.android.common.searchresult.BaseSearchResultHotelModel;
import com.garnolor.android.common.searchresult.HotelAvailModel;
import com.garnolor.android.common.searchresult.HotelMapModel;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelChildAccommodationCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSLocation;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.criteo.CriteoMetaData;
import com.garnolor.android.common.tracking.gtm.GTMListItemProduct;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class SearchTracker {
    /**
     * Source of the last autocompletion selection type and category that buildSearchBundle copies
     * into each search bundle.
     */
    public AppPreferences searchConfig;
    public TrackingManager eventTracker;
    /**
     * Receives filter values, autocomplete category, last clicked hotel index and image URL; the
     * methods here write to it but never read from it.
     */
    public TrackingPreferences trackingSink;
    /**
     * Used only by trackHotelClick to supply the venue id of the clicked hotel.
     */
    public HotelVenueIdResolver productMapper;
    /**
     * Maps a search location to a destination type for trackingSink; used by buildSearchBundle and
     * trackDestinationType.
     */
    public DestinationTextFormatter destinationResolver;

    /**
     * Consulted only in trackFilter, where it converts the filter radius before it goes to
     * trackingSink.
     */
    public CurrencyConverter2 currencyConverter;

    /**
     * Stores the six collaborators as given; the track methods dereference them without null
     * checks.
     */
    public SearchTracker(
            AppPreferences preferencesManager,
            TrackingManager eventTracker,
            TrackingPreferences trackingPreferenceManager,
            HotelVenueIdResolver productMapper,
            DestinationTextFormatter destinationResolver,
            CurrencyConverter2 currencyConverter
    ) {
        this.searchConfig = preferencesManager;
        this.trackingSink = trackingPreferenceManager;
        this.eventTracker = eventTracker;
        this.productMapper = productMapper;
        this.destinationResolver = destinationResolver;
        this.currencyConverter = currencyConverter;
    }

    public void trackFilter(FilterSettings newFilterSettings,
                            FilterSettings appliedFilters) {
        // Validation
        if (newFilterSettings == null) {
            // A null new filter set produces no event and no trackingSink change.
            return;
        }

        // Main logic
        double dDistance;
        Bundle extras = new Bundle();
        // Active means at least one filter counted by countActiveFilters, independent of
        // appliedFilters; with zero active filters only isFilterActive=false goes into the bundle.
        final boolean filterActive = (newFilterSettings.countActiveFilters() > 0);
        // Set the filter point because of a filter change
        if (!newFilterSettings.equals(appliedFilters))
            trackingSink.setFilterPoint(3);

        // Inside this branch the sink's star, distance, price, rating and hotel-name setters are
        // filled, and the bundle gets the individual filter values.
        if (filterActive) {
            final boolean convertionEnabled = currencyConverter.isConversionEnabled();

            // The converted radius is used only for trackingSink; the filterDistance bundle entry
            // reads the radius again unconverted. Example: radius 5 with conversion enabled goes
            // to setFilterDistanceHigh as convert(5) but into the bundle as 5.0.
            dDistance = newFilterSettings.getRadius();
            if (convertionEnabled)
                dDistance = currencyConverter.convert(dDistance);

            trackingSink
                    .setFilterStarsLow(newFilterSettings.getStars());
            trackingSink
                    .setFilterDistanceHigh(dDistance);
            trackingSink
                    .setFilterPriceHigh(newFilterSettings.getMaxPrice());
            trackingSink
                    .setFilterPriceLow(newFilterSettings.getMinPrice());
            trackingSink
                    .setFilterRatingLow((float) newFilterSettings
                            .getDistance());
            trackingSink
                    .setFilterHotelName(newFilterSettings.getQuery());

            extras.putDouble("filterRating",
                    newFilterSettings.getDistance());
            extras.putInt("filterPriceMax",
                    newFilterSettings.getMaxPrice());
            extras.putInt("filterPriceMin",
                    newFilterSettings.getMinPrice());
            extras.putBoolean("filterBreakfast",
                    newFilterSettings.isExclusive());
            extras.putBoolean("filterCreditCard",
                    newFilterSettings.isRefundable());
            extras.putInt("filterStars",
                    newFilterSettings.getStars());
            extras.putDouble("filterDistance",
                    newFilterSettings.getRadius());
            extras.putBoolean("filterOnlyTopQuality",
                    newFilterSettings.isSortedByDistance());
            extras.putBoolean("filterOnlyFlexOffers",
                    newFilterSettings.isFreeCancellation());

            // Merges the amenity bundle built by BookingTrackingHelper into the extras;
            // Bundle.putAll overwrites any key it shares with earlier entries.
            extras.putAll(BookingTrackingHelper
                    .buildFeatureBundle(newFilterSettings.getAmenities()));

            // A null brand code set still stores the key with a null array, so
            // filterHotelFacilities is present in every active-filter event; the category block
            // below follows the same rule.
            Set<String> brandCodes = newFilterSettings.getBrandCodes();
            if (brandCodes != null)
                extras.putStringArray("filterHotelFacilities",
                        brandCodes.toArray(new String[brandCodes.size()]));
            else
                extras.putStringArray("filterHotelFacilities", null);

            Set<String> categories = newFilterSettings.getCategories();
            if (categories != null)
                extras.putStringArray("filterRoomFacilities",
                        categories.toArray(new String[categories.size()]));
            else
                extras.putStringArray("filterRoomFacilities", null);
        }
        // The flag and the FILTER event are sent whether or not any filter is active.
        extras.putBoolean("isFilterActive", filterActive);
        eventTracker.trackEvent(TrackingConstants.Event.FILTER, extras);
    }

    /**
     * The distance, stars, price range and rating methods all send the same sorting bundle and
     * differ only in the event constant.
     */
    public void trackFilterDistance(SortType sortType,
                                    SearchParameter searchParameters) {
        eventTracker.trackEvent(TrackingConstants.Event.FILTER_APPLIED_DISTANCE,
                buildSortingBundle(sortType, searchParameters));
    }

    public void trackFilterHrsStars(SortType sortType,
                                    SearchParameter searchParameters) {
        eventTracker.trackEvent(TrackingConstants.Event.FILTER_APPLIED_HRS_STARS,
                buildSortingBundle(sortType, searchParameters));
    }

    public void trackFilterPriceRange(SortType sortType,
                                      SearchParameter searchParameters) {
        eventTracker.trackEvent(TrackingConstants.Event.FILTER_APPLIED_PRICE_RANGE,
                buildSortingBundle(sortType, searchParameters));
    }

    public void trackFilterRating(SortType sortType,
                                  SearchParameter searchParameters) {
        eventTracker.trackEvent(TrackingConstants.Event.FILTER_APPLIED_RATING,
                buildSortingBundle(sortType, searchParameters));
    }

    public void trackFilterUnselected(FilterSettings newFilterSettings,
                                      FilterSettings appliedFilters, SortType sortType,
                                      SearchParameter searchParameters) {
        // Main logic
        List<String> addedBrandCodes = newFilterSettings
                .getAddedBrandCodes(appliedFilters);
        List<String> addedCategories = newFilterSettings
                .getAddedCategories(appliedFilters);
        List<String> addedAmenities = newFilterSettings
                .getAddedAmenities(appliedFilters);
        boolean addedFlexOffers = newFilterSettings
                .isFreeCancellationRemoved(appliedFilters);
        boolean addedTopQuality = newFilterSettings
                .isSortedByDistanceRemoved(appliedFilters);
        // An event is sent only when at least one list is non-empty or one flag is set; otherwise
        // the call does nothing.
        if ((addedBrandCodes.size() > 0 || addedCategories.size() > 0
                || addedAmenities.size() > 0) || addedFlexOffers
                || addedTopQuality) {
            // Labels are ordered fixed texts first, then facility, room and hotel-type labels,
            // each group in its list's order.
            ArrayList<String> formattedFilterNames = new ArrayList<String>();
            if (addedFlexOffers)
                formattedFilterNames.add("Free cancellation up to 6 pm");
            if (addedTopQuality)
                formattedFilterNames.add("HRS Top Quality Hotels");
            appendFacilityLabels(addedBrandCodes, formattedFilterNames);
            appendRoomLabels(addedCategories, formattedFilterNames);
            appendHotelTypeLabels(addedAmenities, formattedFilterNames);
            // extraCriteria is added to a fresh sorting bundle, so the event carries sorting type,
            // children and the label list.
            Bundle extras = buildSortingBundle(sortType, searchParameters);
            extras.putStringArrayList(
                    "extraCriteria", formattedFilterNames);
            eventTracker.trackEvent(TrackingConstants.Event.FILTER_APPLIED_UNSELECT_FILTER, extras);
        }
    }

    /**
     * Appends the mapped label of each code to the destination in source order; the size check
     * only skips the loop, and a null source list throws from size().
     */
    public final void appendRoomLabels(List<String> srcRoomIds,
                                       List<String> destRoomLabels) {
        if (srcRoomIds.size() > 0) {
            for (String roomCode : srcRoomIds)
                destRoomLabels.add(AnalyticsBundleBuilder.roomFacilityName(roomCode));
        }
    }

    /**
     * Same pattern as appendRoomLabels, using the hotel-type name lookup.
     */
    public final void appendHotelTypeLabels(List<String> hotelType,
                                            List<String> destHotelTypeLabels) {
        if (hotelType.size() > 0) {
            for (String hotelTypeCode : hotelType)
                destHotelTypeLabels.add(
                        AnalyticsBundleBuilder.hotelTypeName(hotelTypeCode));
        }
    }

    /**
     * Same pattern as appendRoomLabels, using the facility name lookup.
     */
    public final void appendFacilityLabels(List<String> srcFacilityIds,
                                           List<String> destFacilityLabels) {
        if (srcFacilityIds.size() > 0) {
            for (String facilityCode : srcFacilityIds)
                destFacilityLabels
                        .add(AnalyticsBundleBuilder.facilityName(facilityCode));
        }
    }

    public final Bundle buildSortingBundle(SortType sortType,
                                           SearchParameter searchParameters) {
        Bundle result = new Bundle();
        result.putSerializable("sortingType", sortType);

        // Copies the child criteria into a new ArrayList because putParcelableArrayList needs an
        // ArrayList; a null criteria list makes the copy throw. The key extra Children, with its
        // space, is also used by buildSearchBundle and trackHotelClick and must match exactly
        // wherever the bundle is read.
        ArrayList<HRSHotelChildAccommodationCriterion> childAccommodationCriteria = new ArrayList<HRSHotelChildAccommodationCriterion>(
                searchParameters.getChildCriteria());
        result.putParcelableArrayList("extra Children",
                childAccommodationCriteria);
        return result;
    }

    public final String getHotelDisplayName(SearchResultHotelModel firstHotelModel) {
        if (firstHotelModel == null)
            return "";

        // Returns the street, or the district if the street is empty, or else the city, which is
        // returned even when empty; a null model gives an empty string. Example: empty street and
        // district Center give Center.
        String name = firstHotelModel.getStreet();
        if (CommonUtils.isEmptyText(name)) {
            name = firstHotelModel.getDistrict();
            if (CommonUtils.isEmptyText(name))
                name = firstHotelModel.getCity();
        }
        return name;
    }

    public void trackSearchResultsView(Activity activity, boolean resorted, String changedSearchInput,
                                       SearchParameter searchParameters, FilterSettings filterSettings,
                                       String currentPosition, SortType sortType, HotelAvailModel hotelAvailModel,
                                       TrackingConstants.PageViewEvent event, boolean forceRefresh, String locationInputText) {
        Bundle extras = buildSearchBundle(
                activity, resorted, changedSearchInput, searchParameters,
                filterSettings, currentPosition,
                sortType, hotelAvailModel,
                forceRefresh, locationInputText
        );

        // Page view
        eventTracker.trackPageView(event, extras);

        // For SEARCH_FAIL_ALTERNATIVE only the page view is sent. Otherwise up to 20 hotels from
        // index 0 are added to the same bundle after the page view call, a Hotel List screen is
        // tracked, and the enlarged bundle goes out as VIEW_SEARCH_RESULTS.
        if (!event.equals(TrackingConstants.PageViewEvent.SEARCH_FAIL_ALTERNATIVE)) {
            if (hotelAvailModel != null) {
                extras.putParcelableArrayList("extraHotels",
                        buildHotelList(hotelAvailModel.getHotels(), 0));
            }

            eventTracker.trackScreen("Hotel List", activity);

            eventTracker.trackEvent(TrackingConstants.Event.VIEW_SEARCH_RESULTS, extras);
        }
    }

    public void trackFilterSelected(FilterSettings newFilterSettings,
                                    FilterSettings appliedFilters, SortType sortType,
                                    SearchParameter searchParameters) {
        // Main logic
        List<String> addedFacilities = newFilterSettings
                .getRemovedBrandCodes(appliedFilters);
        List<String> addedRoomTypes = newFilterSettings
                .getRemovedCategories(appliedFilters);
        List<String> addedHotelType = newFilterSettings
                .getRemovedAmenities(appliedFilters);
        boolean addedFlexOffers = newFilterSettings
                .isFreeCancellationAdded(appliedFilters);
        boolean addedTopQuality = newFilterSettings
                .isSortedByDistanceAdded(appliedFilters);
        if ((addedFacilities.size() > 0 || addedRoomTypes.size() > 0
                || addedHotelType.size() > 0) || addedFlexOffers
                || addedTopQuality) {
            ArrayList<String> formattedFilterNames = new ArrayList<String>();
            if (addedFlexOffers)
                formattedFilterNames.add("Free cancellation up to 6 pm");
            if (addedTopQuality)
                formattedFilterNames.add("HRS Top Quality Hotels");
            appendFacilityLabels(addedFacilities, formattedFilterNames);
            appendRoomLabels(addedRoomTypes, formattedFilterNames);
            appendHotelTypeLabels(addedHotelType, formattedFilterNames);
            Bundle extras = buildSortingBundle(sortType, searchParameters);
            extras.putStringArrayList(
                    "extraCriteria", formattedFilterNames);
            eventTracker.trackEvent(TrackingConstants.Event.FILTER_APPLIED_SELECT_FILTER, extras);
        }
    }

    public final Bundle buildSearchBundle(Activity activity, boolean resorted, String changedSearchInput,
                                          SearchParameter searchParameters, FilterSettings filterSettings,
                                          String currentPosition, SortType sortType, HotelAvailModel hotelAvailModel,
                                          boolean forceRefresh, String locationInputText) {

        Bundle bundleResult = new Bundle();

        Context appContext = activity.getApplicationContext();
        // Selection type and category come from the last autocompletion stored in searchConfig;
        // the type may be replaced by 2 below.
        int locationSelectionType = searchConfig.lastAutoCompletionSelectionType;
        String autoCompletionCategory = searchConfig.lastAutoCompletionCategory;

        String locationName = null, changedSearchInputCorrected = null;

        // A resorted search stores null under changedSearchInput; only non-resorted searches
        // report the input.
        if (!resorted) {
            changedSearchInputCorrected = changedSearchInput;
        }

        String locationID = null;

        // Location id and name start from the first location of the availability result, if there
        // is one.
        if (hotelAvailModel != null
                && !CommonUtils.isEmptyCollection(hotelAvailModel.getLocations())) {
            HRSLocation hrsLocation = hotelAvailModel.getLocations().get(0);
            locationID = hrsLocation.getLocationId() != null
                    ? String.valueOf(hrsLocation.getLocationId())
                    : null;
            locationName = hrsLocation.getLocationName() != null
                    ? hrsLocation.getLocationName()
                    : null;
        }

        // An id on the search parameters' own location takes precedence over the result's id.
        // Example: result id 12 and parameter id 40 give locationID 40.
        if (searchParameters.getLocation() != null
                && searchParameters.getLocation().locationId != null)
            locationID = String.valueOf(searchParameters.getLocation().locationId);

        bundleResult.putString("locationID", locationID);

        // A non-empty search type replaces the result's location name, so locationName can hold
        // the search type string rather than a place name.
        if (!TextUtils.isEmpty(searchParameters.getSearchType()))
            locationName = searchParameters.getSearchType();

        // Without a location name and position, the search is for the current position
        if (TextUtils.isEmpty(locationName) && currentPosition == null) {
            locationSelectionType = 2;
            locationName = "Current Position";
        }

        bundleResult.putString("locationName", locationName);
        bundleResult.putInt("locationSelectionType",
                locationSelectionType);
        bundleResult.putString("locationCategoryType",
                autoCompletionCategory);
        bundleResult.putString("locationInputText", locationInputText);
        // Without an availability result, count, search id and room count stay 0, empty and 0;
        // roomCount is used only for the search request.
        int searchResultCount = 0;
        int roomCount = 0;
        String searchId = "";

        if (hotelAvailModel != null) {
            searchResultCount = hotelAvailModel.getResultCount();
            searchId = hotelAvailModel.getSearchId();
            roomCount = hotelAvailModel.getRoomCount();
        }

        bundleResult.putString("searchId", searchId);
        // searchResultCount comes from the result's own count, not from the size of its hotel
        // list.
        bundleResult.putInt("searchResultCount", searchResultCount);

        bundleResult.putSerializable("sortingType", sortType);
        bundleResult.putBoolean("resorted", resorted);
        bundleResult.putString("changedSearchInput",
                changedSearchInputCorrected);
        ArrayList<HRSHotelChildAccommodationCriterion> childAccommodationCriteria =
                new ArrayList<HRSHotelChildAccommodationCriterion>(
                        searchParameters.getChildCriteria());
        bundleResult.putParcelableArrayList("extra Children",
                childAccommodationCriteria);

        // With no active filter, only stars and price bounds are reset to 0; distance and hotel
        // name are not written. filterSettings must be non-null here.
        if (filterSettings.countActiveFilters() > 0) {
            trackingSink.setFilterStarsLow(filterSettings.getStars());
            trackingSink
                    .setFilterDistanceHigh(filterSettings.getRadius());
            trackingSink
                    .setFilterPriceHigh(filterSettings.getMaxPrice());
            trackingSink
                    .setFilterPriceLow(filterSettings.getMinPrice());
            trackingSink
                    .setFilterHotelName(filterSettings.getQuery());
        } else {
            trackingSink.setFilterStarsLow(0);
            trackingSink.setFilterPriceHigh(0);
            trackingSink.setFilterPriceLow(0);
        }

        // Collects at most the first 10 hotel ids: 25 hotels give 10 ids, 3 give 3, and a null
        // hotel list leaves the array null.
        String[] hotelsTop10Ids = null;
        if (hotelAvailModel != null
                && hotelAvailModel.getHotels() != null) {
            hotelsTop10Ids = new String[Math.min(hotelAvailModel.getHotels().size(), 10)];
            for (int i = 0; i < hotelsTop10Ids.length; i++) {
                hotelsTop10Ids[i] = hotelAvailModel.getHotels().get(i)
                        .getHotelId();
            }
        }
        // The US locale keeps the yyyy-MM-dd digits and separators independent of the device
        // locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // pax adds the adult count and twice the room count: 1 adult and 2 rooms give 1 + 2 * 2 =
        // 5.
        int pax = searchParameters.getAdultCount() + searchParameters.getRoomCount() * 2;

        Date arrivalDate = null;
        Date departureDate = null;
        // Dates are formatted only when both arrival and departure exist; otherwise from and to
        // stay null.
        if (searchParameters.getArrivalDate() != null
                && searchParameters.getDepartureDate() != null) {
            arrivalDate = searchParameters.getArrivalDate().getTime();
            departureDate = searchParameters.getDepartureDate().getTime();
        }

        String from = null;
        String to = null;
        if (arrivalDate != null && departureDate != null) {
            from = simpleDateFormat.format(arrivalDate);
            to = simpleDateFormat.format(departureDate);
        }

        // The metadata parcel carries adult count, room count, pax, the two date strings and the
        // top-10 id array; the strings and the array may be null.
        CriteoMetaData criteoMetaData = new CriteoMetaData(activity, searchParameters.getAdultCount(), searchParameters.getRoomCount(), pax, from, to, hotelsTop10Ids);

        bundleResult.putParcelable("criteo", criteoMetaData);

        // TrackingParams is initialized with the application context before setSearchProperties
        // writes its values.
        TrackingParams.initialize(appContext);
        setSearchProperties(locationID, locationName, hotelAvailModel, filterSettings, searchParameters);

        // Build and save the search request
        SearchParamsBundle.saveSearchParams(bundleResult,
                SearchRequestFactory.createRequest(searchParameters, roomCount, filterSettings, forceRefresh));

        // The full filter settings are stored even when no filter is active.
        trackingSink.setFilterSettings(filterSettings);
        if (searchParameters.getLocation() != null) {
            DestinationType destinationType = destinationResolver.getSearchDestinationType(searchParameters.getLocation());
            trackingSink.setAutoCompleteSuggestionCategory(destinationType);
        }

        // trackDestinationType repeats the category lookup for a non-null location and sets
        // UNKNOWN for a null one, so the category is written in either case.
        trackDestinationType(searchParameters.getLocation());
        return bundleResult;
    }

    public void trackDestinationType(SearchParameterLocation location) {
        // A search without a location still overwrites the category, with DestinationType.UNKNOWN.
        if (location != null)
            trackingSink.setAutoCompleteSuggestionCategory(destinationResolver.getSearchDestinationType(location));
        else
            trackingSink.setAutoCompleteSuggestionCategory(DestinationType.UNKNOWN);
    }

    public void trackSearchResultsBatch(Activity activity, boolean resorted, String changedSearchInput,
                                        SearchParameter searchParameters, FilterSettings filterSettings,
                                        String currentPosition, SortType sortType, HotelAvailModel hotelAvailModel,
                                        boolean forceRefresh, String locationInputText, int initialBatchIndex) {

        Bundle bundleResult = buildSearchBundle(
                activity, resorted, changedSearchInput, searchParameters,
                filterSettings, currentPosition,
                sortType, hotelAvailModel,
                forceRefresh, locationInputText
        );

        // Unlike trackSearchResultsView, no page view or screen is sent; the hotel window starts
        // at initialBatchIndex and holds at most 20. Example: index 40 with 45 hotels adds hotels
        // 40 to 44.
        if (hotelAvailModel != null) {
            bundleResult.putParcelableArrayList("extraHotels",
                    buildHotelList(hotelAvailModel.getHotels(), initialBatchIndex));
        }

        // The start index is stored even when there is no availability result.
        bundleResult.putInt("extraHotelInitialPositionForBatch", initialBatchIndex);

        eventTracker.trackEvent(TrackingConstants.Event.VIEW_SEARCH_RESULTS, bundleResult);
    }

    public void trackHotelClick(SearchResultHotelModel hotelModel,
                                SearchParameter searchParameters,
                                int positionInList) {
        Bundle extras = new Bundle();

        GTMListItemProduct gtmHotel = toGtmProduct(hotelModel);
        // The venue id is set on the product after conversion, since toGtmProduct does not fill
        // it.
        gtmHotel.setVenueId(productMapper.ensureVenueId(hotelModel));
        extras.putParcelable("extraHotel", gtmHotel);
        extras.putInt("extraHotelListIndex", positionInList);
        // getTotalPrice must be non-null, as its value is read without a check.
        extras.putDouble("extraHotelRoomPrice", hotelModel
                .getTotalPrice().getValue());
        extras.putDouble("extraHotelBreakfastPrice",
                hotelModel.getBreakfastPrice());
        extras.putBoolean("extraHotelIsCreditCardRequired",
                hotelModel.isCreditCardReservationOnly());
        extras.putString("breakfastType",
                hotelModel.getBreakfastTypeId());
        extras.putString("hotelChain",
                hotelModel.getHotelChain());
        extras.putString("hotelChainId",
                hotelModel.getHotelChainKey());
        extras.putFloat("hotelLocationLatitude",
                (float) hotelModel.getLatitude());
        extras.putFloat("hotelLocationLongitude",
                hotelModel.getLongitude());
        extras.putString("hotelLocationRegion",
                hotelModel.getStreet());
        extras.putString("hotelLocationZIP",
                hotelModel.getZipCode());
        extras.putString("hotelLocationCountry",
                hotelModel.getIso3Country());

        ArrayList<HRSHotelChildAccommodationCriterion> childAccommodationCriteria = new ArrayList<HRSHotelChildAccommodationCriterion>(
                searchParameters.getChildCriteria());
        extras.putParcelableArrayList("extra Children",
                childAccommodationCriteria);

        // Besides the event, the clicked hotel's main image URL and list position are kept in
        // trackingSink.
        trackingSink.setHotelMainImageUrl(hotelModel.getMainMediaUrl());

        trackingSink.setLastHotelIndex(positionInList);

        eventTracker.trackEvent(
                TrackingConstants.Event.LIST_ITEM_CLICK,
                extras
        );
    }

    public final void setSearchProperties(String locationId, String locationName,
                                          HotelAvailModel hotelAvailModel,
                                          FilterSettings filterSettings,
                                          SearchParameter searchParameters) {
        // The location id is written first and may be replaced below by the top-ranked hotel's id
        // when it is empty.
        TrackingParams.put("hotelListLocationId", locationId);

        // Date and party values are written only when an availability result exists; its arrival
        // and departure dates must be non-null for setTime.
        if (hotelAvailModel != null) {
            Calendar departure;
            Calendar arrival;
            Calendar today;
            List<HRSHotelChildAccommodationCriterion> children;
            int extraChildRooms;
            // today comes from Calendar.getInstance at call time, so searchDaysToArrival depends
            // on when tracking runs.
            today = Calendar.getInstance();
            arrival = new GregorianCalendar();
            arrival.setTime(hotelAvailModel.getArrivalDate());
            departure = new GregorianCalendar();
            departure.setTime(hotelAvailModel.getDepartureDate());

            TrackingParams.put("searchFromDate", CancellationDeadlineFormatter.formatDate(arrival.getTime()));
            TrackingParams.put("searchToDate", CancellationDeadlineFormatter.formatDate(departure.getTime()));
            TrackingParams.put("searchDurationOfStay", Integer.toString(CancellationDeadlineFormatter.daysBetween(arrival, departure)));
            TrackingParams.put("searchDaysToArrival", Integer.toString(CancellationDeadlineFormatter.daysBetween(today, arrival)));
            TrackingParams.put("searchSingleRoomCount", Integer.toString(searchParameters.getAdultCount()));
            TrackingParams.put("searchDoubleRoomCount", Integer.toString(searchParameters.getRoomCount()));
            children = searchParameters.getChildCriteria();
            // extraChildRooms feeds both the weighted adult count and extraRoomForChildrenCount;
            // searchChildrenCount is the plain size of the child list.
            extraChildRooms = ChildAccommodationUtils.countUnassigned(children);
            TrackingParams.put("searchAdultCount", Integer.toString(BookingTrackingHelper.calcWeightedSum(searchParameters.getAdultCount(), searchParameters.getRoomCount(), extraChildRooms)));
            TrackingParams.put("searchChildrenCount", Integer.toString(children.size()));
            TrackingParams.put("extraRoomForChildrenCount", Integer.toString(extraChildRooms));
        }

        // Destination fields come from pickTopRankedHotel, which needs the non-empty list checked
        // here.
        if ((hotelAvailModel != null) && (!CommonUtils.isEmptyCollection(hotelAvailModel.getHotels()))) {
            SearchResultHotelModel destinationHotel = pickTopRankedHotel(hotelAvailModel.getHotels());
            TrackingParams.put("hotelListDestinationZip", destinationHotel.getZipCode());
            TrackingParams.put("hotelListDestinationCity", destinationHotel.getCity());
            TrackingParams.put("hotelListDestinationDistrict", destinationHotel.getDistrict());
            TrackingParams.put("hotelListDestinationRegion", this.getHotelDisplayName(destinationHotel));
            TrackingParams.put("hotelListDestinationCountryCode", destinationHotel.getIso3Country());
            // The id string lists at most the first 10 hotels in list order, not sorted by
            // distance.
            TrackingParams.put("hotelListTop10HotelIds", toHotelIdArray(hotelAvailModel.getHotels()));
            TrackingParams.put("locationName", locationName);

            // Falls back to the destination hotel's location id only when no id was passed in.
            if ((CommonUtils.isEmptyText(locationId)) && (destinationHotel.getLocationId() != null)) {
                TrackingParams.put("hotelListLocationId", Integer.toString(destinationHotel.getLocationId().intValue()));
            }
        }

        if (filterSettings != null) {
            // The pattern ##.# with US symbols prints at most one decimal with a dot and drops a
            // zero fraction: 3.0 becomes 3 and 12.36 becomes 12.4.
            DecimalFormat df = new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.US));

            TrackingParams.put("searchFilterMinStars", Integer.toString(filterSettings.getStars()));
            TrackingParams.put("searchFilterMinRating", df.format(filterSettings.getDistance()));
            TrackingParams.put("searchFilterMaxPrice", Integer.toString(filterSettings.getMaxPrice()));
            TrackingParams.put("searchFilterMinPrice", Integer.toString(filterSettings.getMinPrice()));
            TrackingParams.put("searchFilterMaxDistance", df.format(filterSettings.getRadius()));
            TrackingParams.put("hotelListFilterFreeCancellation", Boolean.toString(filterSettings.isFreeCancellation()));
            // Each flag is true when its fixed code is in the categories, brand codes or amenities
            // set, so these sets must be non-null here.
            TrackingParams.put("hotelListFilterWifiInRoom", Boolean.toString(filterSettings.getCategories().contains("7205")));
            TrackingParams.put("hotelListFilterParking", Boolean.toString(filterSettings.getBrandCodes().contains("5225")));
            TrackingParams.put("hotelListFilterSwimmingPool", Boolean.toString(filterSettings.getBrandCodes().contains("5490")));
            TrackingParams.put("hotelListFilterSauna", Boolean.toString(filterSettings.getBrandCodes().contains("5520")));
            TrackingParams.put("hotelListFilterHrsTopQualityHotels", Boolean.toString(filterSettings.isSortedByDistance()));
            TrackingParams.put("hotelListFilterPetsAllowed", Boolean.toString(filterSettings.getBrandCodes().contains("3245")));
            TrackingParams.put("hotelListFilterHotelLift", Boolean.toString(filterSettings.getBrandCodes().contains("5215")));
            TrackingParams.put("hotelListFilterHotelBar", Boolean.toString(filterSettings.getBrandCodes().contains("5445")));
            TrackingParams.put("hotelListFilterHotelAirConditioning", Boolean.toString(filterSettings.getBrandCodes().contains("5425")));
            TrackingParams.put("hotelListFilterHotelNonSmokingRoom", Boolean.toString(filterSettings.getBrandCodes().contains("3310")));
            TrackingParams.put("hotelListFilterHotelRestaurant", Boolean.toString(filterSettings.getBrandCodes().contains("5430")));
            TrackingParams.put("hotelListFilterHotelWifi", Boolean.toString(filterSettings.getBrandCodes().contains("5600")));
            TrackingParams.put("hotelListFilterHotelWheelchairFriendly", Boolean.toString(filterSettings.getBrandCodes().contains("5610")));
            TrackingParams.put("hotelListFilterHotelWellness", Boolean.toString(filterSettings.getBrandCodes().contains("3198")));
            TrackingParams.put("hotelListFilterHotelFitnessStudio", Boolean.toString(filterSettings.getBrandCodes().contains("5665")));
            TrackingParams.put("hotelListFilterRoomBathroom", Boolean.toString(filterSettings.getCategories().contains("6235")));
            TrackingParams.put("hotelListFilterRoomCableTv", Boolean.toString(filterSettings.getCategories().contains("6030")));
            TrackingParams.put("hotelListFilterRoomAirConditioning", Boolean.toString(filterSettings.getCategories().contains("6170")));
            TrackingParams.put("hotelListFilterRoomMiniBar", Boolean.toString(filterSettings.getCategories().contains("6135")));
            TrackingParams.put("hotelListFilterRoomDslBroadbandInternetAccess", Boolean.toString(filterSettings.getCategories().contains("6290")));
            TrackingParams.put("hotelListFilterRoomSafe", Boolean.toString(filterSettings.getCategories().contains("6130")));
            TrackingParams.put("hotelListFilterRoomWheelchairFriendly", Boolean.toString(filterSettings.getCategories().contains("5615")));
            TrackingParams.put("hotelListFilterRoomPayTv", Boolean.toString(filterSettings.getCategories().contains("6040")));
            // Amenity flags match the literal strings exactly, so an entry spelled differently
            // yields false.
            TrackingParams.put("hotelListFilterHotelTypeArtDesign", Boolean.toString(filterSettings.getAmenities().contains("hotel_type_design")));
            TrackingParams.put("hotelListFilterHotelTypeBusiness", Boolean.toString(filterSettings.getAmenities().contains("hotel_type_business")));
            TrackingParams.put("hotelListFilterHotelTypeFamily", Boolean.toString(filterSettings.getAmenities().contains("hotel_type_family")));
            TrackingParams.put("hotelListFilterHotelTypeHoliday", Boolean.toString(filterSettings.getAmenities().contains("hotel_type_holiday")));
            TrackingParams.put("hotelListFilterHotelTypeCountry", Boolean.toString(filterSettings.getAmenities().contains("hotel_type_country")));
            TrackingParams.put("hotelListFilterHotelTypeSportLeisure", Boolean.toString(filterSettings.getAmenities().contains("hotel_type_sport")));
            TrackingParams.put("hotelListFilterHotelTypeCity", Boolean.toString(filterSettings.getAmenities().contains("hotel_type_city")));
            TrackingParams.put("hotelListFilterHotelTypeWellness", Boolean.toString(filterSettings.getAmenities().contains("hotel_type_welness")));
        }

    }

    /**
     * Default window of 20 hotels, used by both search result tracking methods.
     */
    public final ArrayList<GTMListItemProduct> buildHotelList(
            ArrayList<SearchResultHotelModel> sourceList, int initialIndex) {
        return buildHotelList(sourceList, initialIndex, 20);
    }

    public final ArrayList<GTMListItemProduct> buildHotelList(
            ArrayList<SearchResultHotelModel> sourceList, int initialIndex,
            int subListSize) {
        ArrayList<GTMListItemProduct> result = new ArrayList<GTMListItemProduct>();

        if (!CommonUtils.isEmptyCollection(sourceList)) {
            // Takes hotels from initialIndex up to but excluding initialIndex + subListSize,
            // stopping early at the list end; a start past the end or an empty list gives an empty
            // result. Example: 45 hotels, start 40, size 20 give indices 40 to 44.
            for (int i = initialIndex; i < sourceList.size()
                    && i < initialIndex + subListSize; i++) {
                result.add(toGtmProduct(sourceList.get(i)));
            }
        }

        return result;
    }

    public void trackMapResults(Set<String> hotelIhsIds, String selectedHotelId) {
        // An empty id set sends no map event and leaves the set untouched.
        if (!CommonUtils.isEmptyCollection(hotelIhsIds)) {
            ArrayList<SearchResultHotelModel> selectedHotels = new ArrayList<>();
            for (String ihsId : hotelIhsIds) {
                // The map model is fetched from the HotelMapHolder singleton on each iteration;
                // ids are skipped while it is null, and each lookup result is added in set
                // iteration order.
                HotelMapModel mapModel = HotelMapHolder.getInstance().getHotelMapModel();
                if (mapModel != null) {
                    selectedHotels.add(HotelMapLookup.findHotel(mapModel.getHotels(), ihsId));
                }
            }

            // The caller's set is emptied and left holding selectedHotelId alone, a change the
            // caller sees.
            hotelIhsIds.clear();
            hotelIhsIds.add(selectedHotelId);

            // Integer.MAX_VALUE as window size with start 0 includes every collected hotel.
            ArrayList<GTMListItemProduct> hotelsList = buildHotelList(selectedHotels, 0, Integer.MAX_VALUE);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("extraHotels", hotelsList);
            eventTracker.trackEvent(TrackingConstants.Event.VIEW_SEARCH_RESULTS_MAP, bundle);
        }
    }

    public void trackMapHotelClick(Set<String> hotelIhsIds, String ihsId, SearchParameter searchParameters) {
        HotelMapModel mapModel = HotelMapHolder.getInstance().getHotelMapModel();

        // Nothing is tracked when there is no map model or the id is not found in it.
        if (mapModel != null) {
            SearchResultHotelModel clickedHotel = HotelMapLookup.findHotel(mapModel.getHotels(), ihsId);
            if (clickedHotel != null) {
                // The list position is the clicked id's index in the set's iteration order, copied
                // into a list; an id absent from the set gives -1.
                trackHotelClick(clickedHotel, searchParameters, new ArrayList<>(hotelIhsIds).indexOf(ihsId));
            }
        }
    }

    public final GTMListItemProduct toGtmProduct(SearchResultHotelModel src) {
        double price = 0.0;
        String currency = "";

        double feePrice = 0.0;
        // hasFee starts true and is cleared only for an exclusive breakfast with a positive
        // average price, which then becomes feePrice; otherwise feePrice stays 0. Example:
        // exclusive at 12.5 gives hasFee false and feePrice 12.5.
        boolean hasFee = true;

        if ("exclusive".equals(src.getBreakfastTypeId())
                && src.getAvgBreakfastPrice() != null
                && src.getAvgBreakfastPrice().getValue() > 0.0) {
            feePrice = src.getAvgBreakfastPrice().getValue();
            hasFee = false;
        }

        // The average double room price wins over the single room price; with neither, price is
        // 0.0 and currency empty. The same price is passed twice to the product constructor.
        if (src.getAvgDoubleRoomPrice() != null) {
            price = src.getAvgDoubleRoomPrice().getValue();
            currency = src.getAvgDoubleRoomPrice().getCurrency();
        } else if (src.getAvgSingleRoomPrice() != null) {
            price = src.getAvgSingleRoomPrice().getValue();
            currency = src.getAvgSingleRoomPrice().getCurrency();
        }

        return new GTMListItemProduct(src.getHotelId(), src.getName(), src
                .getBrand(), price, price, currency, hasFee, feePrice, src
                .getRatingsCount(), src.getCrsType());
    }

    public final String toHotelIdArray(
            ArrayList<SearchResultHotelModel> srcCollection) {
        // Builds a JSON-style array of at most the first 10 ids, each in double quotes and comma
        // separated: ids a and b give ["a","b"], and an empty list gives [].
        StringBuilder sb = new StringBuilder();

        sb.append("[");

        if (!CommonUtils.isEmptyCollection(srcCollection)) {
            for (int i = 0; i < srcCollection.size() && i < 10; i++) {
                BaseSearchResultHotelModel hotelModel = srcCollection.get(i);
                if (i > 0) {
                    sb.append(",");
                }
                sb.append("\"");
                sb.append(hotelModel.getHotelId());
                sb.append("\"");
            }
        }

        sb.append("]");

        return sb.toString();
    }

    public final SearchResultHotelModel pickTopRankedHotel(
            List<SearchResultHotelModel> hotels) {
        // Picks the hotel with the smallest known distance, starting from the first hotel; any
        // known distance replaces an unknown starting value, ties keep the earlier hotel, and if
        // no distance is known the first hotel is returned. Example: distances -1, 500, 300 pick
        // the third. An empty list throws from get(0).
        SearchResultHotelModel topRankedHotel = hotels.get(0);
        int closestHotel = topRankedHotel.getDistanceToTargetLocationInMeters();

        for (SearchResultHotelModel currentHotel : hotels) {
            int currentHotelDistance = currentHotel
                    .getDistanceToTargetLocationInMeters();

            // -1 = unknown distance
            if (currentHotelDistance != -1
                    && (currentHotelDistance < closestHotel || closestHotel == -1)) {
                closestHotel = currentHotelDistance;
                topRankedHotel = currentHotel;
            }
        }

        return topRankedHotel;
    }
}
