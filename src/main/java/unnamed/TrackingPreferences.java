/*
 * Keeps the app's tracking and filter state in one process-wide object backed by a private
 * SharedPreferences file. getInstance creates it once, opens the file through the application
 * context and copies the stored values into public fields with loadPreferences. Setters then
 * update the field and, once the editor exists, write the same value through one shared editor
 * with apply. Booking and cancellation counters are incremented from the stored values, and reset
 * clears only the filter-related fields.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.garnolor.android.common.components.filter.FilterSettings;
import com.garnolor.android.common.model.autocompletion.DestinationType;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.gtm.HotelListScreenOrigin;

@SuppressWarnings({
        "WeakerAccess"
})
public final class TrackingPreferences {

    // Name of the private preferences file that holds every key below.
    private static final String HRS_TRACKING = "hrs_tracking";
    private static final String IS_HOTEL_FAVOURITE_KEY = "isHotelFavouriteKey";
    private static final String HOTEL_IMAGE_TOTAL_KEY = "hotelImageTotalKey";
    private static final String HOTEL_MAIN_IMAGE_URL_KEY = "hotelMainImageUrlKey";
    private static final String NUMBER_OF_BOOKINGS_KEY = "numberOfBookingsKey";
    private static final String NUMBER_OF_BOOKINGS_DEVICE_KEY = "numberOfBookingsDeviceKey";
    private static final String NUMBER_OF_CANCELLATIONS_KEY = "numberOfCancellationsKey";
    private static final String NUMBER_OF_CANCELLATIONS_DEVICE_KEY = "numberOfCancellationsDeviceKey";
    private static final String LAST_SCREEN_NAME_KEY = "lastScreenNameKey";
    private static final String LOGIN_ORIGIN_KEY = "loginOriginKey";
    private static final String LAST_HOTEL_INDEX_KEY = "lastHotelIndexKey";
    private static final String DEAL_NORMAL_PRICE_KEY = "dealNormalPriceKey";
    private static final String FILTER_SETTINGS_KEY = "filterSettingsKey";
    private static final String UTM_CAMPAIGN_KEY = "utmCampaignKey";
    private static final String SEARCH_TERM = "searchTerm";
    private static final String AUTOCOMPLETE_SUGGESTION_CATEGORY = "autoCompleteSuggestionCategory";
    private static final String MARKETING_TRACKING_DECLINED = "marketingTrackingDeclined";
    private static final String FILTER_HOTEL_NAME = "filterHotelName";
    private static final String FILTER_RATING_LOW = "filterRatingLow";
    private static final String FILTER_PRICE_LOW = "filterPriceLow";
    private static final String FILTER_PRICE_HIGH = "filterPriceHigh";
    private static final String FILTER_DISTANCE_HIGH = "filterDistanceHigh";
    private static final String FILTER_STARS_LOW = "filterStarsLow";
    private static final String SORT_SOURCE = "sortSource";
    private static final String FILTER_POINT = "filterPoint";
    private static final String ACCENGAGE_DEVICE_ID = "accengageDeviceId";
    private static final String DEAL_BREAKFAST_PRICE = "dealBreakfastPrice";
    private static final String DEAL_HAS_BREAKFAST = "dealHasBreakfast";
    private static final String SEARCH_TRACKING_DATA = "searchTrackingData";
    private static final String HOTEL_TRACKING_DATA = "hotelTrackingData";

    // Process-wide instance built by getInstance; null until the first call.
    public static TrackingPreferences instance;
    public JsonSerializer serializer;
    // Both preferences and editor stay null until initPreferences runs; until then, setters change
    // only the in-memory fields.
    public SharedPreferences preferences;
    // One editor reused by every setter; each apply also writes any other edits still pending on
    // it.
    public SharedPreferences.Editor editor;
    public String accengageDeviceId;
    public boolean marketingTrackingDeclined;
    // Counters default to 0; the account counters are re-read from the file when incremented, but
    // the device counters are not.
    public int numberOfBookings = 0;
    public int numberOfBookingsDevice = 0;
    public int numberOfCancellations = 0;
    public int numberOfCancellationsDevice = 0;
    // Default used until a name is stored; loadPreferences uses the same fallback.
    public String lastScreenName = "unknown";
    public float dealNormalPrice;
    public String searchTerm = "";
    public DestinationType autoCompleteSuggestionCategory = DestinationType.UNKNOWN;
    public HotelTrackingPrefs trackingOrigin;
    public boolean isHotelFavourite = false;
    public String loginOrigin = "";
    public int lastHotelIndex = 0;
    public String hotelMainImageUrl;
    public int hotelImageTotal;
    public FilterSettings filterSettings;
    public UtmCampaign utmCampaign;
    public String filterHotelName;
    public float filterRatingLow;
    public int filterPriceLow;
    public int filterPriceHigh;
    public float filterDistanceHigh;
    public int filterStarsLow;
    public int sortSource;
    public int filterPoint;
    public float dealBreakfastPrice;
    public boolean dealHasBreakfast;
    public String searchTrackingData;
    public String hotelTrackingData;

    // The serializer converts filter settings and campaign data to and from JSON, and it is needed
    // before initPreferences loads them.
    public TrackingPreferences(JsonSerializer serializer) {
        this.serializer = serializer;
    }

    @SuppressLint("CommitPrefEdits")
    public final void initPreferences(Context context) {
        // The application context keeps the file independent of any single activity's lifecycle.
        preferences = context.getApplicationContext()
                .getSharedPreferences(HRS_TRACKING, Context.MODE_PRIVATE);
        // The editor is created once and kept for later setters, rather than committed here.
        editor = preferences.edit();
        // Loading last means the fields reflect the file before getInstance returns.
        loadPreferences();
    }

    public static synchronized TrackingPreferences getInstance(Context context, JsonSerializer serializer) {
        // Context and serializer are used only on the first call; later calls return the existing
        // object and ignore both arguments.
        if (instance == null) {
            instance = new TrackingPreferences(serializer);
            instance.initPreferences(context);
        }
        return instance;
    }

    public static synchronized TrackingPreferences getExistingInstance() {
        // Returns null, after logging, when getInstance has not run yet, so callers must check.
        if (instance == null) {
            DebugLog.logError("TrackingPreferences", "Call getInstance with parameter first");
        }
        return instance;
    }

    public UtmCampaign getUtmCampaign() {
        return utmCampaign;
    }

    public boolean isDealsScreen() {
        // Requires trackingOrigin to have been loaded from a non-null preferences file; before
        // that, it is null.
        return trackingOrigin.getListOrigin() == HotelListScreenOrigin.DEALS;
    }

    public boolean isDealHasBreakfast() {
        return dealHasBreakfast;
    }

    public boolean isHotelFavourite() {
        return isHotelFavourite;
    }

    public boolean isMarketingTrackingDeclined() {
        return marketingTrackingDeclined;
    }

    // Copies stored values into fields and can be called again to refresh them from the file.
    public void loadPreferences() {
        try {
            // Without preferences, nothing is read and every field keeps its initializer value.
            if (preferences != null) {
                numberOfBookings = preferences.getInt(NUMBER_OF_BOOKINGS_KEY, 0);
                numberOfBookingsDevice = preferences.getInt(NUMBER_OF_BOOKINGS_DEVICE_KEY, 0);
                numberOfCancellations = preferences.getInt(NUMBER_OF_CANCELLATIONS_KEY, 0);
                numberOfCancellationsDevice = preferences.getInt(NUMBER_OF_CANCELLATIONS_DEVICE_KEY, 0);
                lastScreenName = preferences.getString(LAST_SCREEN_NAME_KEY, "unknown");
                searchTerm = preferences.getString(SEARCH_TERM, "");
                // Built by HotelTrackingPrefs from the same preferences object.
                trackingOrigin = HotelTrackingPrefs.create(preferences);
                marketingTrackingDeclined = preferences.getBoolean(MARKETING_TRACKING_DECLINED, false);
                try {
                    // A stored name with no matching DestinationType constant throws
                    // IllegalArgumentException and falls back to UNKNOWN.
                    autoCompleteSuggestionCategory = DestinationType.valueOf(preferences.getString(AUTOCOMPLETE_SUGGESTION_CATEGORY, DestinationType.UNKNOWN.name()));
                } catch (IllegalArgumentException ex) {
                    autoCompleteSuggestionCategory = DestinationType.UNKNOWN;
                }
                loginOrigin = preferences.getString(LOGIN_ORIGIN_KEY, "");
                isHotelFavourite = preferences.getBoolean(IS_HOTEL_FAVOURITE_KEY, false);
                hotelMainImageUrl = preferences.getString(HOTEL_MAIN_IMAGE_URL_KEY, "");
                hotelImageTotal = preferences.getInt(HOTEL_IMAGE_TOTAL_KEY, 0);
                lastHotelIndex = preferences.getInt(LAST_HOTEL_INDEX_KEY, 0);
                // Sort source and filter point default to 1 rather than 0 when missing.
                sortSource = preferences.getInt(SORT_SOURCE, 1);
                filterPoint = preferences.getInt(FILTER_POINT, 1);
                filterStarsLow = preferences.getInt(FILTER_STARS_LOW, 0);
                filterDistanceHigh = preferences.getFloat(FILTER_DISTANCE_HIGH, 0f);
                filterPriceHigh = preferences.getInt(FILTER_PRICE_HIGH, 0);
                filterPriceLow = preferences.getInt(FILTER_PRICE_LOW, 0);
                filterRatingLow = preferences.getFloat(FILTER_RATING_LOW, 0f);
                filterHotelName = preferences.getString(FILTER_HOTEL_NAME, "");
                dealNormalPrice = preferences.getFloat(DEAL_NORMAL_PRICE_KEY, 0f);
                String filterSettingsSerialized = preferences.getString(FILTER_SETTINGS_KEY, "");
                // Serialized objects are stored as JSON text; when nothing was saved, the empty
                // default string is passed to the serializer.
                filterSettings = serializer.fromJson(filterSettingsSerialized, FilterSettings.class);
                String utmCampaignSerialized = preferences.getString(UTM_CAMPAIGN_KEY, "");
                utmCampaign = serializer.fromJson(utmCampaignSerialized, UtmCampaign.class);
                // These three default to null, so a missing value stays distinguishable from an
                // empty string.
                accengageDeviceId = preferences.getString(ACCENGAGE_DEVICE_ID, null);
                searchTrackingData = preferences.getString(SEARCH_TRACKING_DATA, null);
                hotelTrackingData = preferences.getString(HOTEL_TRACKING_DATA, null);
            }
        } catch (Exception ex) {
            // Any exception stops loading at the failing key; fields read before it keep their new
            // values, and the rest keep their old ones.
            DebugLog.logErrorWithThrowable(
                    "TrackingPreferences", "Exception during loading preferences", ex);
        }
    }

    public void incrementCancellations() {
        // Reads the stored count rather than the field and clamps a negative value to 0; for
        // example, a stored -3 becomes 0, then 1 is saved.
        int currentCancellations = preferences.getInt(NUMBER_OF_CANCELLATIONS_KEY, 0);
        if (currentCancellations < 0) {
            currentCancellations = 0;
        }
        // Pre-increment stores the new count; setNumberOfCancellations fires no tracking event,
        // unlike the bookings setter.
        setNumberOfCancellations(++currentCancellations);

        // The device counter, by contrast, grows from the in-memory field.
        setNumberOfCancellationsDevice(++numberOfCancellationsDevice);
    }

    public void incrementBookings() {
        // Same stored-value rule as for cancellations: a stored 4 becomes 5, and
        // setNumberOfBookings also fires its tracking event.
        int currentBookings = preferences.getInt(NUMBER_OF_BOOKINGS_KEY, 0);
        if (currentBookings < 0) {
            currentBookings = 0;
        }
        setNumberOfBookings(++currentBookings);

        setNumberOfBookingsDevice(++numberOfBookingsDevice);
    }

    public void setFilterPriceHigh(int filterPriceHigh) {
        this.filterPriceHigh = filterPriceHigh;
        // Before initPreferences, the editor is null and only the field changes; every persisting
        // setter repeats this guard.
        if (editor != null) {
            editor.putInt(FILTER_PRICE_HIGH, filterPriceHigh).apply();
        }
    }

    public void setMarketingTrackingDeclined(boolean marketingTrackingDeclined) {
        this.marketingTrackingDeclined = marketingTrackingDeclined;
        if (editor != null) {
            editor.putBoolean(MARKETING_TRACKING_DECLINED, marketingTrackingDeclined).apply();
        }
    }

    public void setLastScreenName(String lastScreenName) {
        this.lastScreenName = lastScreenName;
        if (editor != null) {
            // Passing null removes the key, so the next load falls back to unknown.
            editor.putString(LAST_SCREEN_NAME_KEY, lastScreenName).apply();
        }
    }

    public void setHotelImageTotal(int hotelImageTotal) {
        this.hotelImageTotal = hotelImageTotal;
        if (editor != null) {
            editor.putInt(HOTEL_IMAGE_TOTAL_KEY, hotelImageTotal).apply();
        }
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
        if (editor != null) {
            // A null term removes the key; loadPreferences then yields the empty string.
            editor.putString(SEARCH_TERM, searchTerm).apply();
        }
    }

    // Called directly or from incrementBookings; the value is stored as given, with no clamping.
    public void setNumberOfBookings(int numberOfBookings) {
        this.numberOfBookings = numberOfBookings;
        if (editor != null) {
            editor.putInt(NUMBER_OF_BOOKINGS_KEY, numberOfBookings).apply();
        }
        // Fires on every call, including the one from incrementBookings, with an empty Bundle.
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.MYHRS_RESERVATIONS_UPDATED, new Bundle());
    }

    public final void setNumberOfBookingsDevice(int numberOfBookingsDevice) {
        this.numberOfBookingsDevice = numberOfBookingsDevice;
        if (editor != null) {
            editor.putInt(NUMBER_OF_BOOKINGS_DEVICE_KEY, numberOfBookingsDevice).apply();
        }
    }

    public void setNumberOfCancellations(int numberOfCancellations) {
        this.numberOfCancellations = numberOfCancellations;
        if (editor != null) {
            editor.putInt(NUMBER_OF_CANCELLATIONS_KEY, numberOfCancellations).apply();
        }
    }

    public final void setNumberOfCancellationsDevice(int numberOfCancellationsDevice) {
        this.numberOfCancellationsDevice = numberOfCancellationsDevice;
        if (editor != null) {
            editor.putInt(NUMBER_OF_CANCELLATIONS_DEVICE_KEY, numberOfCancellationsDevice).apply();
        }
    }

    public float getFilterRatingLow() {
        return filterRatingLow;
    }

    public FilterSettings getFilterSettings() {
        return filterSettings;
    }

    public int getFilterStarsLow() {
        return filterStarsLow;
    }

    public int getHotelImageTotal() {
        return hotelImageTotal;
    }

    public String getHotelMainImageUrl() {
        return hotelMainImageUrl;
    }

    public int getLastHotelIndex() {
        return lastHotelIndex;
    }

    public String getLastScreenName() {
        return lastScreenName;
    }

    public String getLoginOrigin() {
        return loginOrigin;
    }

    public int getNumberOfBookings() {
        return numberOfBookings;
    }

    public int getNumberOfBookingsDevice() {
        return numberOfBookingsDevice;
    }

    public int getNumberOfCancellations() {
        return numberOfCancellations;
    }

    public int getNumberOfCancellationsDevice() {
        return numberOfCancellationsDevice;
    }

    public HotelTrackingPrefs getTrackingOrigin() {
        return trackingOrigin;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public int getSortSource() {
        return sortSource;
    }

    // Takes the new sort value as given; unlike filter point, it is persisted.
    public void setSortSource(int sortBy) {
        this.sortSource = sortBy;
        if (editor != null) {
            editor.putInt(SORT_SOURCE, sortBy).apply();
        }
    }

    // An empty name is what reset writes; null would remove the key, and loading then gives the
    // empty string.
    public void setFilterHotelName(String filterHotelName) {
        this.filterHotelName = filterHotelName;
        if (editor != null) {
            editor.putString(FILTER_HOTEL_NAME, filterHotelName).apply();
        }
    }

    public void setFilterPriceLow(int filterPriceLow) {
        this.filterPriceLow = filterPriceLow;
        if (editor != null) {
            editor.putInt(FILTER_PRICE_LOW, filterPriceLow).apply();
        }
    }

    public void setFilterStarsLow(int filterStarsLow) {
        this.filterStarsLow = filterStarsLow;
        if (editor != null) {
            editor.putInt(FILTER_STARS_LOW, filterStarsLow).apply();
        }
    }

    // Login origin loads back with an empty-string default when it has been removed or never set.
    public void setLoginOrigin(String loginOrigin) {
        this.loginOrigin = loginOrigin;
        if (editor != null) {
            editor.putString(LOGIN_ORIGIN_KEY, loginOrigin).apply();
        }
    }

    public float getFilterDistanceHigh() {
        return filterDistanceHigh;
    }

    public int getFilterPoint() {
        return filterPoint;
    }

    public int getFilterPriceHigh() {
        return filterPriceHigh;
    }

    public int getFilterPriceLow() {
        return filterPriceLow;
    }

    public void setLastHotelIndex(int lastHotelIndex) {
        this.lastHotelIndex = lastHotelIndex;
        if (editor != null) {
            editor.putInt(LAST_HOTEL_INDEX_KEY, lastHotelIndex).apply();
        }
    }

    public String getFilterHotelName() {
        return filterHotelName;
    }

    public void setHotelFavourite(boolean isFavourite) {
        this.isHotelFavourite = isFavourite;
        if (editor != null) {
            editor.putBoolean(IS_HOTEL_FAVOURITE_KEY, isFavourite).apply();
        }
    }

    public void setFilterRatingLow(float filterRatingLow) {
        this.filterRatingLow = filterRatingLow;
        if (editor != null) {
            editor.putFloat(FILTER_RATING_LOW, filterRatingLow).apply();
        }
    }

    public float getDealBreakfastPrice() {
        return dealBreakfastPrice;
    }

    public float getDealNormalPrice() {
        return dealNormalPrice;
    }

    // reset filter should not affect all other settings stored here
    public void reset() {
        // Sort source, counters, search term and deal data are left untouched.
        setFilterDistanceHigh(0);
        setFilterStarsLow(0);
        setFilterPriceHigh(0);
        setFilterPriceLow(0);
        setFilterRatingLow(0f);
        setAutoCompleteSuggestionCategory(DestinationType.UNKNOWN);
        setFilterHotelName("");
        // A fresh FilterSettings is serialized and stored, replacing any saved filter object.
        setFilterSettings(new FilterSettings());
        // Passing 1 skips the 3-to-4 rule in setFilterPoint, so the field becomes exactly 1, while
        // the file keeps its old filter point.
        setFilterPoint(1);
    }

    public void setDealNormalPrice(float dealNormalPrice) {
        this.dealNormalPrice = dealNormalPrice;
        if (editor != null) {
            editor.putFloat(DEAL_NORMAL_PRICE_KEY, dealNormalPrice).apply();
        }
    }

    public DestinationType getAutoCompleteSuggestionCategory() {
        return autoCompleteSuggestionCategory;
    }

    public void setHotelMainImageUrl(String hotelMainImageUrl) {
        this.hotelMainImageUrl = hotelMainImageUrl;
        if (editor != null) {
            editor.putString(HOTEL_MAIN_IMAGE_URL_KEY, hotelMainImageUrl).apply();
        }
    }

    public String getAccengageDeviceId() {
        return accengageDeviceId;
    }

    public void setFilterDistanceHigh(double filterDistanceHigh) {
        // Narrowed to float before both assignment and storage, so field and file hold the same
        // value; precision beyond float is lost.
        this.filterDistanceHigh = (float) filterDistanceHigh;
        if (editor != null) {
            editor.putFloat(FILTER_DISTANCE_HIGH, this.filterDistanceHigh).apply();
        }
    }

    public void setAutoCompleteSuggestionCategory(DestinationType destinationType) {
        this.autoCompleteSuggestionCategory = destinationType;
        if (editor != null) {
            // destinationType must be non-null once the editor exists, since its name() is stored.
            editor.putString(AUTOCOMPLETE_SUGGESTION_CATEGORY, destinationType.name()).apply();
        }
    }

    public void setFilterSettings(FilterSettings filterSettings) {
        this.filterSettings = filterSettings;
        if (editor != null) {
            // The serializer turns the object into JSON text under FILTER_SETTINGS_KEY;
            // loadPreferences reverses this.
            editor.putString(FILTER_SETTINGS_KEY, serializer.toJson(filterSettings, FilterSettings.class)).apply();
        }
    }

    public void setUtmCampaign(UtmCampaign utmCampaign) {
        this.utmCampaign = utmCampaign;
        if (editor != null) {
            // Stored the same way as filter settings, as serialized JSON text.
            editor.putString(UTM_CAMPAIGN_KEY, serializer.toJson(utmCampaign, UtmCampaign.class)).apply();
        }
    }

    public void setDealBreakfastPrice(float dealBreakfastPrice) {
        this.dealBreakfastPrice = dealBreakfastPrice;
        if (editor != null) {
            editor.putFloat(DEAL_BREAKFAST_PRICE, this.dealBreakfastPrice).apply();
        }
    }

    public void setDealHasBreakfast(boolean dealHasBreakfast) {
        this.dealHasBreakfast = dealHasBreakfast;
        if (editor != null) {
            editor.putBoolean(DEAL_HAS_BREAKFAST, dealHasBreakfast).apply();
        }
    }

    // point 3 on top of a current point 2 or 4 is kept as 4; only held in memory
    public void setFilterPoint(int filterPoint) {
        // For example, current 2 and new 3 gives 4, current 4 and new 3 stays 4, and current 1 and
        // new 3 gives 3; any other new value is taken as is.
        if (filterPoint == 3 &&
                (this.filterPoint == 2 || this.filterPoint == 4)) {
            this.filterPoint = 4;
        } else {
            this.filterPoint = filterPoint;
        }
    }

    public void setAccengageDeviceId(String accengageDeviceId) {
        this.accengageDeviceId = accengageDeviceId;
        if (editor != null) {
            // A null id removes the key, and the next load gives null again.
            editor.putString(ACCENGAGE_DEVICE_ID, accengageDeviceId).apply();
        }
    }

    /**
     * The tracking data that the service sent with the last hotel search and hotel details.
     */
    public void setSearchTrackingData(String searchTrackingData) {
        this.searchTrackingData = searchTrackingData;
        if (editor != null) {
            editor.putString(SEARCH_TRACKING_DATA, searchTrackingData).apply();
        }
    }

    // Same storage rule as search tracking data: null removes the key, and loading then gives
    // null.
    public void setHotelTrackingData(String hotelTrackingData) {
        this.hotelTrackingData = hotelTrackingData;
        if (editor != null) {
            editor.putString(HOTEL_TRACKING_DATA, hotelTrackingData).apply();
        }
    }

    // Both this and getScreenTracking return the same object as getTrackingOrigin.
    public HotelTrackingPrefs getScreenOrigins() {
        return getTrackingOrigin();
    }

    public HotelTrackingPrefs getScreenTracking() {
        return getTrackingOrigin();
    }

    // Alias of setHotelFavourite.
    public void setFavorite(boolean isFavourite) {
        setHotelFavourite(isFavourite);
    }

    // Alias of setNumberOfCancellations; it does not touch the device counter.
    public void setNumberOfCanceledBookings(int numberOfCancellations) {
        setNumberOfCancellations(numberOfCancellations);
    }
}
