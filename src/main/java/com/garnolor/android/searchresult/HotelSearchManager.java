/*
 * Runs hotel searches with a single in-memory result cache. searchHotels resets the dates to the
 * start of the day and builds a string key from every request parameter. It then reuses the cached
 * model if the key matches, the minimum price fits and the cache is under 15 minutes old.
 * Otherwise it refreshes an intermediate result or fetches a new one through remoteAccess. It then
 * marks favourites, sorts and stores the result, key and sort type, and returns a version filtered
 * by the requested filters. applyLocation rewrites the location part of the stored key, lifecycle
 * open events clear the cache, and remote errors come back as HotelSearchManagerException.
 */
package com.garnolor.android.searchresult;

import android.content.Context;

import com.garnolor.android.common.components.filter.SortingSettings;
import com.garnolor.android.common.searchresult.BaseSearchResultHotelModel;
import com.garnolor.android.common.searchresult.HotelAvailModel;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;
import com.garnolor.android.common.soapcore.baseclasses.HRSGeoPosition;
import com.garnolor.android.common.soapcore.baseclasses.HRSLanguage;
import com.garnolor.android.common.soapcore.baseclasses.HRSLocation;
import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.AppFlags;
import unnamed.AppPreferences;
import unnamed.CalendarWrapper;
import unnamed.CancellationDeadlineFormatter;
import unnamed.ChildAccommodationUtils;
import unnamed.CommonUtils;
import unnamed.DebugLog;
import unnamed.GtmWarningReporter;
import unnamed.HotelBreakfastPriceComparator;
import unnamed.HotelBreakfastPriceDescComparator;
import unnamed.HotelChainFilter;
import unnamed.HotelFilterApplier;
import unnamed.HotelFilterSet;
import unnamed.HotelPriceComparator;
import unnamed.HotelPriceDescComparator;
import unnamed.LifecycleCallback;
import unnamed.MinAverageRatingFilter;
import unnamed.MinQualityFilter;
import unnamed.ModelUtils;
import unnamed.MyHrsAccountManager;
import unnamed.NonSmokingFilter;
import unnamed.OfferViewBuilder;
import unnamed.OfficePhoneFilter;
import unnamed.PriceDisplay;
import unnamed.PriceMinimumFilter;
import unnamed.PriceRangeFilter;
import unnamed.RegistryStore;
import unnamed.RequestLogBuilder;
import unnamed.SatelliteTvFilter;
import unnamed.StringArrays;
import unnamed.WellnessHotelFilter;
import unnamed.WirelessInternetFilter;

public class HotelSearchManager {

    /**
     * 15 minutes, that is 900000 ms, measured from the last time a search stored the cache.
     */
    public static final long CACHE_VALIDITY_MILLIS = TimeUnit.MINUTES.toMillis(15L);

    /**
     * Holds the sorted but unfiltered result, so later calls can filter it differently without
     * asking the server again.
     */
    public HotelAvailModel cachedModel = null;
    /**
     * -1 means nothing is cached.
     */
    public long cachedAtMillis = -1;
    public String lastSearchKey;
    /**
     * Updated only on a fresh fetch, so it records the minimum price the cached data was fetched
     * with.
     */
    public double lastPriceFilter;
    public HotelFilterSet lastFilters;
    /**
     * Starts at -1, so the first search with an existing cache always counts as a sort change.
     */
    public int lastSortType = -1;

    public final GtmWarningReporter errorReporter;
    public final RegistryStore favoriteStore;
    public final HotelSearchRemoteAccess remoteAccess;
    public final MyHrsAccountManager userInfo;
    public final HotelFilterApplier filterApplier;
    public final AppPreferences appSettings;
    public final PriceDisplay localization;
    public final OfferViewBuilder resultProcessor;

    public HotelSearchManager(
            LifecycleCallback lifecycleCallback,
            RegistryStore favoriteStore,
            HotelSearchRemoteAccess remoteAccess,
            MyHrsAccountManager userInfo,
            HotelFilterApplier filterApplier,
            AppPreferences appSettings,
            PriceDisplay localization,
            OfferViewBuilder resultProcessor,
            GtmWarningReporter errorReporter) {

        this.errorReporter = errorReporter;
        this.favoriteStore = favoriteStore;
        this.remoteAccess = remoteAccess;
        this.userInfo = userInfo;
        this.filterApplier = filterApplier;
        this.appSettings = appSettings;
        this.localization = localization;
        this.resultProcessor = resultProcessor;

        // Every open event clears the cache, so the next search after it always fetches.
        lifecycleCallback.onOpen(event -> invalidateCache());
    }

    public HotelAvailModel searchHotels(
            Context context,
            Calendar arrivalDate,
            Calendar departureDate,
            int singleRooms,
            int doubleRooms,
            String childsParam,
            String googleCountryIso3,
            String googleCityIso3,
            String cityName,
            int searchCityId,
            int searchPoiId,
            float searchLatitude,
            float searchLongitude,
            String searchString,
            int selectedSortTypeIndex,
            String hotelChainName,
            double maxPrice,
            double minPrice,
            double minAverageRating,
            int minQuality,
            double priceMinimumFilter,
            boolean hasBreakfast,
            boolean hasNonSmoking,
            boolean hasCreditCard,
            boolean hasFreeCancellation,
            String[] searchParameterHotelTypes,
            String[] searchParameterAmenityCodes,
            String[] accommodationTypeRefIds,
            boolean requeryIntermediate,
            boolean useDistanceSorting,
            boolean initialSearch) throws HotelSearchManagerException {

        // Both Calendars are changed in place; with the time cut to the start of the day, two
        // searches for the same dates give the same key whatever the hour.
        CalendarWrapper.startOfDay(arrivalDate);
        CalendarWrapper.startOfDay(departureDate);

        Set hotelTypes = StringArrays.toSet(searchParameterHotelTypes, new String[]{"hotel_type_welness"});
        Set amenityCodes = StringArrays.toSet(searchParameterAmenityCodes, "5430", "5225", "3310");

        StringBuilder keyBuilder = new StringBuilder();
        // The user name, dates, rooms, children, options, types, currency and corporate flag are
        // joined without separators; the key is only ever compared for equality.
        keyBuilder.append(buildKey(userInfo,
                arrivalDate.getTimeInMillis(), departureDate.getTimeInMillis(),
                singleRooms, doubleRooms, childsParam,
                hasBreakfast, hasCreditCard, hasFreeCancellation,
                hotelTypes, amenityCodes,
                accommodationTypeRefIds, appSettings.getCurrency(),
                appSettings.hasCorporateId(), initialSearch));
        // This marker splits the key so applyLocation can swap out just the location part.
        keyBuilder.append("searchParameterLocation=")
                .append(buildKey(null, googleCountryIso3, googleCityIso3, cityName, searchCityId, searchPoiId, searchLatitude, searchLongitude, searchString));
        String searchKey = keyBuilder.toString();

        // With this flag the hotel chain joins the key, and a sort change no longer forces a new
        // fetch by itself.
        if (AppFlags.extendedCacheKey) {
            searchKey = searchKey + hotelChainName;
        }

        boolean shouldRequery;
        // Starts from a copy of the cached model, or null when nothing is cached.
        HotelAvailModel result = cachedModel != null ? cachedModel.copy() : null;
        if (isCacheValid(priceMinimumFilter, searchKey, result)) {
            // A cache hit is marked as not updated unless the sort-change check below marks it
            // again.
            result.setUpdatedResult(false);
            shouldRequery = false;
        } else {
            shouldRequery = true;
        }

        // A different sort index marks the result as updated. It forces a fetch only when that
        // sort type needs the server and the extended key flag is off.
        if (lastSortType != selectedSortTypeIndex && result != null) {
            result.setUpdatedResult(true);
            // selectedSortTypeIndex must be a valid ordinal of SortType, or indexing values()
            // throws.
            if (SortingSettings.SortType.values()[selectedSortTypeIndex].isSortingNeedsRequery() && !AppFlags.extendedCacheKey) {
                shouldRequery = true;
            }
        }

        // Refreshing an intermediate result comes before the fetch decision, so it is used even
        // when the cache is invalid.
        if (requeryIntermediate && result != null && result.isIntermediateResult()) {
            try {
                remoteAccess.refreshModel(result);
            } catch (HotelSearchRemoteAccess.HotelSearchRemoteAccessException e) {
                // throwAsManagerException always throws, so no code after a failure in this block
                // runs.
                throwAsManagerException(e);
            }
        } else if (shouldRequery) {
            try {
                result =
                        remoteAccess.fetchHotels(context,
                                arrivalDate, departureDate,
                                singleRooms, doubleRooms, ChildAccommodationUtils.parseCriteria(childsParam),
                                googleCountryIso3, googleCityIso3, cityName, searchCityId, searchPoiId, searchLatitude, searchLongitude, searchString,
                                selectedSortTypeIndex,
                                priceMinimumFilter, hasBreakfast, hasCreditCard, hasFreeCancellation,
                                hotelTypes, amenityCodes, accommodationTypeRefIds, localization, hotelChainName);

                // A freshly fetched result is always marked as updated.
                result.setUpdatedResult(true);

                ModelUtils.setAvailFlag(result, false);
                // Recorded only here, so a cache reuse keeps comparing against the price the data
                // was fetched with.
                lastPriceFilter = priceMinimumFilter;
            } catch (HotelSearchRemoteAccess.HotelSearchRemoteAccessException e) {
                throwAsManagerException(e);
            }
        } else {
            //Reuse cached result, but flag it
            ModelUtils.setAvailFlag(result, true);
        }

        // Empty results skip favourites and sorting.
        if (result != null && !CommonUtils.isEmptyCollection(result.getOfferViews())) {
            SortingSettings.SortType sortType = SortingSettings.SortType.values()[selectedSortTypeIndex];
            if (!useDistanceSorting && result.isAddressSearch()) {
                //override any other sort type for address searches
                sortType = SortingSettings.SortType.DISTANCE;
            }

            // Favourites are marked before sorting, on each call, since the stored favourites may
            // have changed since the cache was filled.
            markFavorites(result);
            result.setOfferViews(sortedHotels(result, sortType));
        }

        // Every call that gets this far restarts the validity window, whether the result was
        // fetched or reused.
        cachedModel = result;
        cachedAtMillis = System.currentTimeMillis();
        lastSearchKey = searchKey;
        lastSortType = selectedSortTypeIndex;

        //sorting got applied on the result, reapply filters
        if (cachedModel != null && !CommonUtils.isEmptyCollection(cachedModel.getOfferViews())) {

            // The filters come from the call parameters; the three amenity flags and the wellness
            // flag are true when the code appears in the matching array.
            final HotelFilterSet requestedFilters = new HotelFilterSet(Arrays.asList(
                    new HotelChainFilter(hotelChainName),
                    new PriceRangeFilter(minPrice, maxPrice),
                    new MinAverageRatingFilter(minAverageRating),
                    new MinQualityFilter(minQuality),
                    new PriceMinimumFilter(priceMinimumFilter),
                    new NonSmokingFilter(hasNonSmoking),
                    new WirelessInternetFilter(StringArrays.contains(searchParameterAmenityCodes, "5225")),
                    new OfficePhoneFilter(StringArrays.contains(searchParameterAmenityCodes, "3310")),
                    new SatelliteTvFilter(StringArrays.contains(searchParameterAmenityCodes, "5430")),
                    new WellnessHotelFilter(StringArrays.contains(searchParameterHotelTypes, "hotel_type_welness"))
            ));

            // Filtering works on cachedModel and gives a separate model to return.
            HotelAvailModel filtered = filterApplier.applyFilters(cachedModel, requestedFilters);

            // Depends on HotelFilterSet.equals: only a filter set that differs from the previous
            // one marks the result as updated.
            if (lastFilters == null || !lastFilters.equals(requestedFilters)) {
                lastFilters = requestedFilters;
                filtered.setUpdatedResult(true);
            }

            // Offer views are built again from the filtered model before the avail settings are
            // applied.
            filtered.setOfferViews(resultProcessor.buildOfferViews(filtered));
            ModelUtils.applyAvailSettings(filtered, localization);
            return filtered;
        }

        // Reached when the result is null or has no offers; it is returned without filtering.
        return cachedModel;
    }

    public void applyLocation(HRSLocation location) {
        // Before the first search, or after invalidateCache set the key to "", there is nothing to
        // rewrite.
        if (CommonUtils.isEmptyText(lastSearchKey)) {
            return;
        }

        StringBuilder keyBuilder = new StringBuilder();

        // The key is rewritten only when it contains the location marker.
        final int keySeparatorPosition = lastSearchKey.lastIndexOf("searchParameterLocation=");
        if (keySeparatorPosition >= 0) {
            HRSLanguage language = location.getLocationLanguage();
            HRSGeoPosition position = location.getGeoPosition();

            // Missing ids fall back to -1 and missing coordinates to NaN. The new location part
            // therefore matches a later searchHotels key only if that call passes the same values,
            // e.g. a null latitude and Float.NaN both become "NaN".
            String country = language != null ? language.getIso3Language() : null;
            String city = language != null ? language.getVariantISO3Country() : null;
            String text = location.getLocationName();

            // Everything before the marker (user, dates, rooms, options) is kept; only the
            // location part is replaced.
            keyBuilder.append(lastSearchKey.substring(0, keySeparatorPosition));
            keyBuilder.append("searchParameterLocation=")
                    .append(buildKey(null,
                            country, city, text,
                            CommonUtils.defaultIfNull(location.getLocationId(), -1),
                            CommonUtils.defaultIfNull(location.getPoiId(), -1),
                            position != null ? CommonUtils.defaultIfNull(position.getLatitude(), Float.NaN) : Float.NaN,
                            position != null ? CommonUtils.defaultIfNull(position.getLongitude(), Float.NaN) : Float.NaN,
                            location.getLocationName()));

            lastSearchKey = keyBuilder.toString();
        }
    }

    /**
     * Carries the mapped error code from throwAsManagerException, with the remote exception as its
     * cause.
     */
    public static final class HotelSearchManagerException extends Exception {
        public static final long serialVersionUID = 2815842721303561174L;
        public int errorCode;

        public int getErrorCode() {
            return errorCode;
        }

        public HotelSearchManagerException(int errorCode, Throwable cause) {
            super(cause);
            this.errorCode = errorCode;
        }
    }

    /**
     * The cache is valid only if the key matches, the new minimum price is at most the last one,
     * and the cache is at most 15 minutes old. Price example: last 50 and new 30 passes; last 50
     * and new 0 fails because of the zero rule; last 0 and new 0 passes; last 0 and new 30 fails.
     */
    public final boolean isCacheValid(double priceMinimumFilter, String searchKey, HotelAvailModel toFilter) {
        if (toFilter != null) {
            //Compare search parameters and time of last search
            final boolean searchDataIsUnchanged = searchKey.equals(lastSearchKey);
            final boolean isMinimumFilterPriceSuperset = lastPriceFilter >= priceMinimumFilter && (priceMinimumFilter != 0 || lastPriceFilter == 0);
            final boolean searchIsRecent = System.currentTimeMillis() - cachedAtMillis <= CACHE_VALIDITY_MILLIS;
            // The non-short-circuit & evaluates all three checks; none has side effects, so the
            // result is the same as with &&.
            return searchDataIsUnchanged & isMinimumFilterPriceSuperset & searchIsRecent;
        }
        return false;
    }

    /**
     * Joins the user name, if given, with each value's string form and no separators; arrays go
     * through Arrays.toString and nulls become "null". For example buildKey(null, "DEU", null, 5)
     * gives "DEUnull5". Any array passed in must hold objects, since the cast to Object[] fails
     * for primitive arrays.
     */
    public static String buildKey(MyHrsAccountManager userInfo, Object... values) {
        StringBuilder builder = new StringBuilder();
        if (userInfo != null) {
            builder.append(userInfo.getUserName());
        }

        for (Object value : values) {
            if (value != null && value.getClass().isArray()) {
                builder.append(Arrays.toString((Object[]) value));
            } else {
                builder.append(value);
            }
        }

        return builder.toString();
    }

    /**
     * Sets or clears the flag on every offer, so flags left from an earlier cached result are
     * reset.
     */
    public final void markFavorites(HotelAvailModel hotelAvailModel) {
        final HashSet<String> favoriteNames = favoriteStore.getNames();

        for (BaseSearchResultHotelModel hotelView : hotelAvailModel.getOfferViews()) {
            if (favoriteNames.contains(hotelView.getHotelKey())) {
                hotelView.setFavorite(true);
            } else {
                hotelView.setFavorite(false);
            }
        }
    }

    /**
     * Only the first getOfferCountMatchingSearch() offers are sorted; the rest keep their order
     * after them. For example, with 10 hotels and 7 matching, indexes 0 to 6 are sorted and 7 to 9
     * are appended unchanged.
     */
    public ArrayList<SearchResultHotelModel> sortedHotels(HotelAvailModel model, final SortingSettings.SortType sortType) {

        Comparator<SearchResultHotelModel> comparator = comparatorFor(sortType);
        ArrayList<SearchResultHotelModel> hotels = new ArrayList<>(model.getOfferViews());

        //Hotels beyond the count of offers matching the search keep their order and are appended after sorting
        boolean hasMixedHotels = model.getOfferCountMatchingSearch() < hotels.size();

        ModelUtils.resolveFlag(hasMixedHotels, model.getOfferCountMatchingSearch());

        // A count larger than the list is reported, and then the whole list is sorted as one
        // block.
        if (model.getOfferCountMatchingSearch() > hotels.size()) {
            reportSizeMismatch(hotels, model);
        }

        ArrayList<SearchResultHotelModel> sortInOrder = null;
        if (hasMixedHotels) {
            sortInOrder = new ArrayList<>(hotels.subList(model.getOfferCountMatchingSearch(), hotels.size()));
            hotels = new ArrayList<>(hotels.subList(0, model.getOfferCountMatchingSearch()));
        }

        // Collections.sort is stable, so the price sort first leaves price order as the tiebreak
        // for the chosen comparator.
        if (sortType.isLocalOrdering()) {
            Collections.sort(hotels, new HotelPriceComparator(localization));
        }
        Collections.sort(hotels, comparator);

        if (hasMixedHotels) {
            hotels.addAll(sortInOrder);
        }

        return hotels;
    }

    /**
     * Sends a warning with the list size, the matching count, the location and the formatted from
     * and to dates.
     */
    public final void reportSizeMismatch(ArrayList<SearchResultHotelModel> offers, HotelAvailModel avail) {
        RequestLogBuilder logBuilder = new RequestLogBuilder();
        logBuilder.appendField("HotelList", offers.size());
        logBuilder.appendField("OffersMatchingSearch", avail.getOfferCountMatchingSearch());
        logBuilder.appendField("Location", avail.getTargetLocationName());
        logBuilder.appendField("From", CancellationDeadlineFormatter.format(avail.getFromDate()));
        logBuilder.appendField("To", CancellationDeadlineFormatter.format(avail.getToDate()));
        String message = logBuilder.build();

        errorReporter.sendWarningWithoutDetail("Size mismatch: hotel list vs. offers matching search", message, Subsystem.SOAP);
    }

    /**
     * The four price sort types get comparators that use localization; any other type uses its own
     * main cluster comparator.
     */
    public final Comparator<SearchResultHotelModel> comparatorFor(SortingSettings.SortType sortType) {
        switch (sortType) {
            case PRICE_ASC:
                return new HotelPriceComparator(localization);

            case PRICE_DESC:
                return new HotelPriceDescComparator(localization);

            case PRICE_ASC_WITH_BREAKFAST:
                return new HotelBreakfastPriceComparator(localization);

            case PRICE_DESC_WITH_BREAKFAST:
                return new HotelBreakfastPriceDescComparator(localization);
        }

        return sortType.getMainClusterComparator();
    }

    /**
     * Remote codes 1 to 6 keep their value and any other code becomes -1; the method always throws
     * and never returns.
     */
    public static void throwAsManagerException(HotelSearchRemoteAccess.HotelSearchRemoteAccessException e) throws HotelSearchManagerException {
        int mappedError;
        switch (e.getErrorCode()) {
            case 1:
                mappedError = 1;
                break;
            case 2:
                mappedError = 2;
                break;
            case 3:
                mappedError = 3;
                break;
            case 4:
                mappedError = 4;
                break;
            case 5:
                mappedError = 5;
                break;
            case 6:
                mappedError = 6;
                break;
            default:
                mappedError = -1;

        }
        throw new HotelSearchManagerException(mappedError, e);
    }

    /**
     * With cachedModel null, isCacheValid fails, so the next search fetches; the empty key also
     * makes applyLocation do nothing.
     */
    public void invalidateCache() {
        cachedModel = null;
        cachedAtMillis = -1;
        lastSearchKey = "";
        DebugLog.logDebug("HotelSearchManager", "Cache invalidated.");
    }
}
