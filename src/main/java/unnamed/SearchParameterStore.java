/*
 * Saves a hotel search to a PreferencesHelper and rebuilds it from the same keys, so a search
 * lasts beyond one use of the store. saveSearchParameter writes either hotel keys or a destination
 * name, then dates, guest counts and children, and last calls saveDestinationLocation to write or
 * clear the destination location keys. readSearchParameter reverses this: hotel keys win when both
 * are present, otherwise readDestinationParameter rebuilds the destination and its location from
 * whichever keys exist. No search is cached, so getSearchParameter and build read preferences
 * again on each call. CurrentLocationFactory builds a store bound to one of two preference tags.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.garnolor.android.common.R;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.search.SearchParameterLanguage;
import com.garnolor.android.common.search.SearchParameterLocation;

import java.util.Calendar;

public class SearchParameterStore {
    public final PreferencesHelper prefs;

    /**
     * Text of the current-location choice; a saved search type equal to it sets
     * keyCurrentLocationSelected, and a set flag makes reads return this text as the search type.
     */
    public final String currentLocationName;

    public SearchParameterStore(String currentLocationName, PreferencesHelper prefs) {

        this.prefs = prefs;
        this.currentLocationName = currentLocationName;
    }

    /**
     * Rebuilds a destination search from the keys saveDestinationLocation writes; each key is
     * applied only if present, so absent keys leave their location field unset rather than
     * defaulted.
     */
    public final SearchParameter readDestinationParameter() {
        final String searchType = prefs.getString("keyDestinationName", "");

        SearchParameter searchParameter = new SearchParameter();
        searchParameter.setSearchType(searchType);

        boolean currentLocationUsed = prefs.getBoolean("keyCurrentLocationSelected", false);
        // Example: the stored name is "Paris" and the flag is true, so the search type becomes
        // currentLocationName, while ensureLocation below still names the location "Paris",
        // because it gets the stored name.
        if (currentLocationUsed && !searchParameter.getSearchType().equals(currentLocationName)) {
            searchParameter.setSearchType(currentLocationName);
        }

        if (prefs.contains("keyDestinationLoactionID")) {
            // ensureLocation builds the location only once, on the first present key, and later
            // keys fill fields on that same object.
            ensureLocation(searchParameter, searchType);
            searchParameter.getLocation().locationId = prefs.getInt("keyDestinationLoactionID", -1);
        }

        if (prefs.contains("keyDestinationPoiID")) {
            ensureLocation(searchParameter, searchType);
            searchParameter.getLocation().poiId = prefs.getInt("keyDestinationPoiID", -1);
        }

        if (prefs.contains("keyCategory")) {
            ensureLocation(searchParameter, searchType);
            // keyCategory goes back into source even when saveDestinationLocation took it from
            // locationType.
            searchParameter.getLocation().source = prefs.getString("keyCategory", "");
        }

        if (prefs.contains("keyDestinationPoiType")) {
            ensureLocation(searchParameter, searchType);
            searchParameter.getLocation().rank = prefs.getInt("keyDestinationPoiType", -1);
        }

        if (prefs.contains("keyDestinationLatitude")) {
            ensureLocation(searchParameter, searchType);
            searchParameter.getLocation().latitude = prefs.getDouble("keyDestinationLatitude", Double.NaN);
        }

        if (prefs.contains("keyDestinationLongitude")) {
            ensureLocation(searchParameter, searchType);
            searchParameter.getLocation().longitude = prefs.getDouble("keyDestinationLongitude", Double.NaN);
        }

        if (prefs.contains("keyLanguage")) {
            ensureLocation(searchParameter, searchType);
            searchParameter.getLocation().language = new SearchParameterLanguage();
            searchParameter.getLocation().language.languageIso3 = prefs.getString("keyLanguage", "");
        }

        ModelUtils.applySearchParamsWithText(prefs, searchParameter, searchType);

        return searchParameter;
    }

    /**
     * Returns an empty SearchParameter, apart from any dates, counts and children, when neither
     * the hotel keys nor keyDestinationName is stored.
     */
    public SearchParameter readSearchParameter() {

        SearchParameter searchParameter = new SearchParameter();
        // Both hotel keys must exist; a lone keyHotelKey falls through to the destination branch.
        boolean hotelLocation = prefs.contains("keyHotelKey") && prefs.contains("keyHotelName");

        if (hotelLocation) {
            searchParameter.setLanguageCode(prefs.getString("keyHotelKey", null));
            searchParameter.setDestinationName(prefs.getString("keyHotelName", null));
            searchParameter.setMinPrice((float) prefs.getDouble("keyHotelLatitude", Double.NaN));
            searchParameter.setMaxPrice((float) prefs.getDouble("keyHotelLongitude", Double.NaN));
            searchParameter.setSearchType(searchParameter.getDestinationName());
        } else if (prefs.contains("keyDestinationName")) {
            // Replaces the empty object, so the date and count steps below apply to the rebuilt
            // destination search.
            searchParameter = readDestinationParameter();
        }

        if (prefs.contains("keyFromDate")) {
            // A fresh Calendar is made before setting its millis, so each read returns its own
            // date instance.
            searchParameter.setArrivalDate(Calendar.getInstance());
            searchParameter.getArrivalDate().setTimeInMillis(prefs.getLong("keyFromDate", 0L));
        }

        if (prefs.contains("keyToDate")) {
            searchParameter.setDepartureDate(Calendar.getInstance());
            searchParameter.getDepartureDate().setTimeInMillis(prefs.getLong("keyToDate", 0L));
        }

        if (prefs.contains("keySrCount")) {
            searchParameter.setAdultCount(prefs.getInt("keySrCount", 1));
        }

        if (prefs.contains("keyDrCount")) {
            searchParameter.setRoomCount(prefs.getInt("keyDrCount", 0));
        }

        if (prefs.contains("keyChildren")) {
            searchParameter.setChildCriteria(ChildAccommodationUtils.parseCriteria(prefs.getString("keyChildren", "")));
        }
        return searchParameter;
    }

    /**
     * The stored search, read again on each call.
     */
    public SearchParameter getSearchParameter() {
        // Same as build: no caching, so every call makes a new object from the current
        // preferences.
        return readSearchParameter();
    }

    public SearchParameter build() {
        return readSearchParameter();
    }

    public void setSearchParameter(SearchParameter searchParameter) {
        saveSearchParameter(searchParameter);
    }

    /**
     * Stores the search so readSearchParameter can rebuild it; the final saveDestinationLocation
     * call must come after the hotel branch, since it may remove keyHotelKey and keyHotelName
     * written there.
     */
    public void saveSearchParameter(SearchParameter searchParameter) {
        // A hotel search is one with a language code and a search type equal to the destination
        // name; null search type always takes the destination branch.
        boolean hotelLocation = searchParameter.getLanguageCode() != null && searchParameter.getSearchType() != null &&
                searchParameter.getSearchType().equals(searchParameter.getDestinationName());

        if (hotelLocation) {
            prefs.putString("keyHotelKey", searchParameter.getLanguageCode());
            prefs.putString("keyHotelName", searchParameter.getSearchType());
            prefs.putDouble("keyHotelLatitude", searchParameter.getMinPrice());
            prefs.putDouble("keyHotelLongitude", searchParameter.getMaxPrice());
        } else {
            // Clearing the hotel keys makes the next read take the destination branch instead of
            // the hotel branch.
            prefs.remove2("keyHotelKey");
            prefs.remove2("keyHotelName");
            prefs.remove2("keyHotelLatitude");
            prefs.remove2("keyHotelLongitude");

            prefs.putString("keyDestinationName", searchParameter.getSearchType());

            if (searchParameter.getSearchType() != null && searchParameter.getSearchType().equals(currentLocationName)) {
                // remember that "current location" is selected
                prefs.putBoolean("keyCurrentLocationSelected", true);
            } else {
                prefs.putBoolean("keyCurrentLocationSelected", false);
            }
        }

        // A null date writes nothing, so any earlier stored date stays and is read back later.
        if (searchParameter.getArrivalDate() != null) {
            prefs.putLong("keyFromDate", searchParameter.getArrivalDate().getTimeInMillis());
        }
        if (searchParameter.getDepartureDate() != null) {
            prefs.putLong("keyToDate", searchParameter.getDepartureDate().getTimeInMillis());
        }

        // Counts and children are written on every save, unlike the dates.
        prefs.putInt("keySrCount", searchParameter.getAdultCount());
        prefs.putInt("keyDrCount", searchParameter.getRoomCount());
        prefs.putString("keyChildren", ChildAccommodationUtils.toJson(searchParameter.getChildCriteria()));

        saveDestinationLocation(searchParameter);
    }

    /**
     * Creates the location only when none exists, naming it after searchType; an existing location
     * keeps its name and fields.
     */
    public final void ensureLocation(SearchParameter searchParameter, String searchType) {
        if (searchParameter.getLocation() == null) {
            SearchParameterLocation location = new SearchParameterLocation();
            location.locationName = searchType;
            searchParameter.setLocation(location);
        }
    }

    /**
     * Writes location keys only when the location is named after the current search type;
     * otherwise every destination location key is removed so a later read builds no stale
     * location.
     */
    public final void saveDestinationLocation(SearchParameter searchParameter) {
        SearchParameterLocation location = searchParameter.getLocation();

        if (location != null && location.locationName != null && location.locationName.equals(searchParameter.getSearchType())) {
            // Each null field removes its key instead of leaving an older value behind.
            if (location.locationId != null) {
                prefs.putInt("keyDestinationLoactionID", location.locationId.intValue());
            } else {
                prefs.remove2("keyDestinationLoactionID");
            }

            // Source takes priority over locationType; example: source empty and locationType
            // "city" stores "city".
            if (!TextUtils.isEmpty(location.source)) {
                prefs.putString("keyCategory", location.source);
            } else if (!TextUtils.isEmpty(location.locationType)) {
                prefs.putString("keyCategory", location.locationType);
            } else {
                prefs.remove2("keyCategory");
            }

            if (location.poiId != null) {
                prefs.putInt("keyDestinationPoiID", location.poiId.intValue());
            } else {
                prefs.remove2("keyDestinationPoiID");
            }

            if (location.rank != null) {
                prefs.putInt("keyDestinationPoiType", location.rank.intValue());
            } else {
                prefs.remove2("keyDestinationPoiType");
            }

            if (location.latitude != null) {
                prefs.putDouble("keyDestinationLatitude", location.latitude.doubleValue());
            } else {
                prefs.remove2("keyDestinationLatitude");
            }

            if (location.longitude != null) {
                prefs.putDouble("keyDestinationLongitude", location.longitude.doubleValue());
            } else {
                prefs.remove2("keyDestinationLongitude");
            }

            // A language with empty languageIso3 counts as no language and removes the key.
            if (location.language != null && !CommonUtils.isEmptyText(location.language.languageIso3)) {
                prefs.putString("keyLanguage", location.language.languageIso3);
            } else {
                prefs.remove2("keyLanguage");
            }

            ModelUtils.applySearchParams(prefs, searchParameter);

            // Dropping the hotel keys makes the next read use the destination branch for this
            // search.
            prefs.remove2("keyHotelKey");
            prefs.remove2("keyHotelName");

        } else {
            prefs.remove2("keyDestinationLoactionID");
            prefs.remove2("keyDestinationPoiID");
            prefs.remove2("keyDestinationLatitude");

            prefs.remove2("keyDestinationLongitude");
            prefs.remove2("keyLanguage");
            prefs.remove2("keyCategory");

            prefs.remove2("keyDestinationPoiType");
        }
    }

    /**
     * Builds stores whose preferences are chosen by a tag, so deal and plain searches are saved
     * under separate tags.
     */
    public static class CurrentLocationFactory {
        public final PreferencesHelper.PreferencesHelperFactory prefsFactory;
        public final Context context;

        public static final String plainTag = "a";
        public static final String dealTag = CurrentLocationFactory.class.getSimpleName() + "Deal";

        public CurrentLocationFactory(Context context, PreferencesHelper.PreferencesHelperFactory prefsFactory) {

            this.context = context;
            this.prefsFactory = prefsFactory;
        }

        public SearchParameterStore create(boolean deal) {
            // The deal flag picks dealTag or plainTag, and the current-location text comes from
            // the app's string resource.
            return new SearchParameterStore(context.getString(R.string.Hotel_Search_Current_Location), prefsFactory.create(deal ? CurrentLocationFactory.dealTag : CurrentLocationFactory.plainTag));
        }
    }
}
