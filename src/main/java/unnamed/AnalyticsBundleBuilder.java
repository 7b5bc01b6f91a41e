/*
 * Builds Firebase Analytics event parameter bundles for hotel search, deal and booking screens.
 * The add and put methods each write one group of keys into a caller-supplied target Bundle. They
 * read search and filter values from the shared TrackingPreferences, string values from the static
 * TrackingParams store, and state from the injected session, locale, corporate and consent
 * objects. The build methods instead return a new Bundle whose ITEMS list holds one item Bundle
 * per product or hotel, and the Items methods append to an ITEMS list already in a bundle.
 * Per-item dimension keys go through putProductDetails, with prices from multiplyPrice and
 * priceIfChanged. The session id and client id are created on first use and cached in fields, so
 * one instance keeps them across events.
 */
package unnamed;

import static unnamed.CommonUtils.isEmptyCollection;
import static unnamed.CommonUtils.toIntOrZero;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustInstance;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garnolor.android.common.components.filter.FilterSettings;
import com.garnolor.android.common.components.filter.SortingSettings;
import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.model.autocompletion.DestinationType;
import com.garnolor.android.common.tracking.gtm.GTMListItemProduct;
import com.garnolor.android.common.tracking.gtm.GTMProduct;
import com.garnolor.android.common.tracking.gtm.HotelDetailsScreenOrigin;
import com.garnolor.android.common.tracking.omniture.OmnitureCampaign;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Holds no event state of its own apart from the cached session and client ids; everything else is
 * read fresh from the injected collaborators on each call, so the same instance can serve
 * consecutive events.
 */
public class AnalyticsBundleBuilder {

  public final  GtmParamBuilder         productFilter;
  public final  PermissionChecker2      permissionChecker;
  public        AccountSession          userSession;
  public        AppPreferences          localeSettings;
  public        CorporateProfileManager corporateSettings;
  public        AdjustInstance          adjust;
  public        RecentHotelsStore       recentHotelsStore;
  public        BookingTrackingHelper   consentChecker;
  public AnalyticsHolder trackerProvider;
  public AppStoreInfo partnerKeyStore;
  public ObservableState consentStore;
  public CampaignTracker campaignProvider;
  /**
   * One shared formatter used for hitTimeStamp; the US locale keeps the digits ASCII whatever the
   * device language is.
   */
  public SimpleDateFormat timestampFormat = new SimpleDateFormat(
      "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US);
  /**
   * Cache for getGoogleCid; empty or the all-zero id means not yet resolved.
   */
  public String googleCid;
  /**
   * Cache for getSessionId; filled once and then reused for the lifetime of this object.
   */
  public String sessionId;
  public final TrackingPreferences searchState;
  /**
   * Passed as one group to the permission checker in addSourceParams; the result counts as granted
   * only when the checker returns PERMISSION_GRANTED for the whole array.
   */
  public static final String[] LOCATION_PERMISSIONS
      = new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION};
  public final AppConfig appConfig;

  public AnalyticsBundleBuilder(TrackingPreferences searchState,
                                AccountSession userSession,
                                AppPreferences localeSettings,
                                CorporateProfileManager corporateSettings,
                                AnalyticsHolder trackerProvider,
                                AppStoreInfo partnerKeyStore,
                                ObservableState consentStore,
                                CampaignTracker campaignProvider,
                                RecentHotelsStore recentHotelsStore,
                                BookingTrackingHelper consentChecker,
                                AppConfig appConfig,
                                GtmParamBuilder productFilter,
                                PermissionChecker2 permissionChecker) {
    this.searchState = searchState;
    this.userSession = userSession;
    this.localeSettings = localeSettings;
    this.corporateSettings = corporateSettings;
    // The attribution instance is taken from the SDK's default rather than injected, so
    // addAppOpenParams always reads the process-wide Adjust state.
    this.adjust =  Adjust.getDefaultInstance();
    this.trackerProvider = trackerProvider;
    this.partnerKeyStore = partnerKeyStore;
    this.consentStore = consentStore;
    this.campaignProvider = campaignProvider;
    this.recentHotelsStore = recentHotelsStore;
    this.consentChecker = consentChecker;
    this.appConfig = appConfig;
    this.productFilter = productFilter;
    this.permissionChecker = permissionChecker;
  }

  /**
   * Convenience overload with no size cap, so every element of the list is emitted.
   */
  public static String toJsonArray(List<String> stringList) {
    return toJsonArray(stringList, Integer.MAX_VALUE);
  }

  /**
   * Writes each value wrapped in double quotes and separated by commas, stopping after
   * maxArraySize elements. A null or empty list yields "[]". For example, ["a","b","c"] with max 2
   * gives i=0 "a" then a comma, then i=1 "b" and 2 >= 2 ends the loop, giving ["a","b"]. The cap
   * is checked only after an element is appended, so a max of 0 or less still emits the first
   * element.
   */
  public static String toJsonArray(List<String> stringList, int maxArraySize) {
    if (stringList == null) {
      stringList = new ArrayList<>();
    }

    StringBuilder array = new StringBuilder("[");
    final int listSize = stringList.size();

    for (int i = 0; i < listSize; i++) {
      String value = stringList.get(i);
      array.append(String.format(Locale.US, "\"%s\"", value));
      // Breaking here rather than at the loop head is what keeps a trailing comma off both the
      // last element and the last capped element.
      if (i + 1 == listSize || i + 1 >= maxArraySize) {
        break;
      }
      array.append(",");
    }

    return array.append("]").toString();
  }


  /**
   * Maps a hotel facility filter code to its English label; codes not listed return "" so that
   * callers can drop them. The argument must be non-null, because a switch on a null String throws
   * NullPointerException.
   */
  @NonNull
  public static String facilityName(String filterOptionString) {
    switch (filterOptionString) {
      case "1129":
        return "Reception open 24 hours";
      case "5225":
        return "Parking space";
      case "5490":
        return "Swimming Pool";
      case "5520":
        return "Sauna";
      case "3245":
        return "Pets allowed";
      case "5215":
        return "Elevator";
      case "5445":
        return "Hotel Bar";
      case "5425":
        return "Air conditioning";
      case "3310":
        return "Non-smoking room";
      case "5430":
        return "Restaurant";
      case "5600":
        return "Wi-Fi in public areas";
      case "5610":
        return "Wheelchair-accessible hotel";
      case "3198":
        return "Wellness";
      case "5665":
        return "Fitness studio";
      case "5270":
        return "Parking with charging facility";
      default:
        return "";
    }
  }

  /**
   * Maps a hotel type filter key to its label, with "" for unknown keys. The key spelled
   * "hotel_type_welness" is matched exactly as written here, and a null argument throws as in any
   * String switch.
   */
  public static String hotelTypeName(String filterOptionString) {
    switch (filterOptionString) {
      case "hotel_type_design":
        return "Design";
      case "hotel_type_business":
        return "Business";
      case "hotel_type_family":
        return "Family";
      case "hotel_type_holiday":
        return "Holiday";
      case "hotel_type_country":
        return "Country";
      case "hotel_type_sport":
        return "Sports/leisure";
      case "hotel_type_city":
        return "City";
      case "hotel_type_congress":
        return "Conference";
      case "hotel_type_welness":
        return "Wellness";
      default:
        return "";
    }
  }

    /**
     * On the deals screen the guest and room values are fixed defaults: 2 adults, 0 children, 1
     * double room and 0 single rooms. Otherwise the search values stored in TrackingParams are
     * used. Only the adult count is normalised through toIntOrZero, so a missing value is reported
     * as "0". The children, double-room and single-room getters return the stored string
     * unchanged.
     */
    public String adultCount() {
        if (searchState.isDealsScreen()) {
            return "2";
        }
        return "" + toIntOrZero(TrackingParams.getValue("searchAdultCount"));
    }

    public String childrenCount() {
        if (searchState.isDealsScreen()) {
            return "0";
        }
        return TrackingParams.getValue("searchChildrenCount");
    }

    public String doubleRoomCount() {
        if (searchState.isDealsScreen()) {
            return "1";
        }
        return TrackingParams.getValue("searchDoubleRoomCount");
    }

    /**
     * Sums the stored adult and child counts after converting each with toIntOrZero, e.g. "2" and
     * "1" give "3". Unlike guestCountOrDefault, it ignores the deals-screen default.
     */
    public String totalGuestCount() {
        return String.valueOf(toIntOrZero(TrackingParams.getValue("searchAdultCount"))
                + toIntOrZero(TrackingParams.getValue("searchChildrenCount")));
    }

    public String guestCountOrDefault() {
        if (searchState.isDealsScreen()) {
            return "2";
        }
        return totalGuestCount();
    }

    /**
     * Adds single and double rooms the same way, e.g. "1" single and "2" double give "3";
     * roomCountOrDefault wraps it with the deals default of "1".
     */
    public String totalRoomCount() {
        return String.valueOf(toIntOrZero(TrackingParams.getValue("searchSingleRoomCount"))
                + toIntOrZero(TrackingParams.getValue("searchDoubleRoomCount")));
    }


    public String roomCountOrDefault() {
        if (searchState.isDealsScreen()) {
            return "1";
        }
        return totalRoomCount();
    }


    public String singleRoomCount() {
        if (searchState.isDealsScreen()) {
            return "0";
        }
        return TrackingParams.getValue("searchSingleRoomCount");
    }

    /**
     * The id is created lazily on the first call and then returned unchanged, so every event from
     * this builder carries the same sessionID.
     */
    public final String getSessionId() {
        if (TextUtils.isEmpty(sessionId)) {
            //sessionId (Timestamp in milliseconds + "." + first 8 characters of a GUID)
            sessionId = new Date().getTime() + "." + UUID
            .randomUUID()
            .toString()
            .substring(0, 8);
        }
        return sessionId;
    }

    /**
     * Reports "N" when there are no filter settings at all, as well as when no filter is active.
     */
    public final void putSearchFilterUsed(@NonNull final Bundle params) {
        final FilterSettings filterSettings = searchState.getFilterSettings();
        final boolean filterUsed = filterSettings != null
                && filterSettings.countActiveFilters() > 0;
        params.putString("searchFilterUsed", toYesNo(filterUsed));
    }

    /**
     * Gathers every search filter key into one bundle; addSearchOptionParams and
     * addAvailabilityParams both reuse it. Each helper writes distinct keys and most skip unset
     * values, so the result only carries the filters that are actually in use.
     */
    public void putSearchParams(@NonNull Bundle params) {
        putStarRating(params);
        putPriceRange(params);
        putRatingRange(params);
        putVicinityRange(params);
        putHotelNameFilter(params);
        putSearchFilterUsed(params);
        putSearchPoint(params);
    }


    public final void putDistanceUnit(@NonNull final Bundle params) {
        if (localeSettings.isMilesUnit()) {
            params.putString("pageDistanceUnit", "miles");
        } else {
            params.putString("pageDistanceUnit", "km");
        }
    }

  /**
   * Writes the list-style filters as JSON-array strings. Nothing is written when there are no
   * filter settings; each helper also writes nothing when its list maps to no known labels.
   */
  public void addFilterParams(@NonNull final Bundle params) {
    final FilterSettings filterSettings = searchState.getFilterSettings();
    if(filterSettings != null) {
      putHotelFacilitiesFilter(params, filterSettings);
      putHotelTypesFilter(params, filterSettings);
      putRoomFacilitiesFilter(params, filterSettings);
      putTopCriteriaFilter(params, filterSettings);
    }
  }


    /**
     * Only filter points 2, 3 and 4 have labels; any other value leaves searchFilterPoint out of
     * the bundle entirely.
     */
    public void putSearchPoint(@NonNull final Bundle params) {
        final int filterPoint = searchState.getFilterPoint();

        switch (filterPoint) {
            case 2:
                params.putString("searchFilterPoint", "Homepage");
                break;
            case 3:
                params.putString("searchFilterPoint", "Hotel List");
                break;
            case 4:
                params.putString("searchFilterPoint", "Hotel List Adapted");
                break;
            default:
                // do nothing
        }
    }

    /**
     * A zero bound counts as unset. The range key is written when either bound is set, and a
     * missing upper bound is shown as -1; e.g. low 50 and high 0 give "[50,-1]", with only
     * searchFilterPriceLow added alongside it.
     */
    public final void putPriceRange(@NonNull final Bundle params) {
        final int priceHigh = searchState.getFilterPriceHigh();
        final int priceLow = searchState.getFilterPriceLow();
        if ((priceHigh > 0) || (priceLow > 0)) {
            params.putString("preferred_price_range",
                    String.format(Locale.getDefault(), "[%d,%d]", priceLow,
                            priceHigh == 0 ? -1 : priceHigh));
        }
        if (priceHigh > 0) {
            params.putString("searchFilterPriceHigh", String.valueOf(priceHigh));
        }
        if (priceLow > 0) {
            params.putString("searchFilterPriceLow", String.valueOf(priceLow));
        }
    }

    /**
     * The upper bound is always fixed at 10. The range string uses DecimalFormat, so 7.5 becomes
     * "[7.5, 10]"; in a locale whose decimal separator is a comma it becomes "[7,5, 10]". The
     * separate low key uses String.valueOf, which always prints "7.5".
     */
    public final void putRatingRange(@NonNull final Bundle params) {
        final float ratingLow = searchState.getFilterRatingLow();
        if (ratingLow > 0) {
            final DecimalFormat ratingFormat = new DecimalFormat("0.0");
            final String lowRating = ratingFormat.format(ratingLow);
            params.putString("preferred_rating_range",
                    String.format(Locale.getDefault(), "[%s, %s]", lowRating, "10"));
            params.putString("searchFilterRatingLow", String.valueOf(ratingLow));
            params.putString("searchFilterRatingHigh", "10");
        }
    }

    /**
     * The star range upper bound is fixed at 5, e.g. 3 stars gives "[3,5]" with separate low and
     * high keys.
     */
    public final void putStarRating(@NonNull final Bundle params) {
        final int starsLow = searchState.getFilterStarsLow();
        if (starsLow > 0) {
            params.putString("preferred_star_rating",
                    String.format(Locale.getDefault(), "[%d,%s]", starsLow, "5"));
            params.putString("searchFilterHRSStarsLow", String.valueOf(starsLow));
            params.putString("searchFilterHRSStarsHigh", "5");
        }
    }

    /**
     * The lower distance is always 0. A radius of 3 gives "[0.0,3.0]" for the range key and "3.0"
     * for searchRadius and searchFilterDistanceHigh.
     */
    public final void putVicinityRange(@NonNull final Bundle params) {
        final float distanceHigh = searchState.getFilterDistanceHigh();
        if (distanceHigh > 0) {
            final DecimalFormat ratingFormat = new DecimalFormat("0.0");
            final String distance = ratingFormat.format(distanceHigh);
            params.putString("preferred_vicinity_range",
                    String.format(Locale.getDefault(), "[0.0,%s]", distance));
            params.putString("searchFilterDistanceLow", String.valueOf(0));
            params.putString("searchRadius", String.valueOf(distanceHigh));
            params.putString("searchFilterDistanceHigh", String.valueOf(distanceHigh));
        }
    }

    public final void putHotelNameFilter(@NonNull final Bundle params) {
        putIfNotEmpty(params, "searchFilterHotelName", searchState.getFilterHotelName());
    }

    /**
     * Numbers the keys from 1 in list order and skips empty ids without using up a number, so the
     * keys never have gaps. For example, ids ["a","","b"] give hotel_last_viewed_1=a and
     * hotel_last_viewed_2=b.
     */
    public void addCustomerParams(@NonNull final Bundle target) {
        final List<String> recentHotelIds = recentHotelsStore.getRecentHotelIds();
        int index = 1;
        for (String id : recentHotelIds) {
            if (!CommonUtils.isEmptyText(id)) {
                target.putString(String.format("hotel_last_viewed_%s", Integer.valueOf(index)), id);
                index++;
            }
        }
    }

    public void addSearchOptionParams(@NonNull final Bundle target) {
        // distance unit
        putDistanceUnit(target);

        // Search params
        putSearchParams(target);

    }

    /**
     * Adds app, screen, currency, time, language, id, consent, permission and device keys shared
     * by events. The screen name is taken, in order of precedence, from the source bundle's
     * screenName, then from the last tracked screen unless it is "unknown", and otherwise falls
     * back to "Homepage". The last screen name must be non-null, because equals is called on it.
     * userConsent is copied from the source bundle, and sessionID and googleCID come from the
     * lazily cached getters.
     */
    public void addSourceParams(@NonNull final Bundle target, @NonNull final Bundle source) {
        target.putString("app_version", AppFlags.versionName);
        target.putString("pageProduct", "Android App");

        if (searchState.isDealsScreen()) {
            target.putString("pageProduct2", "Deals");
        } else {
            target.putString("pageProduct2", "HRS");
        }
        if (source.containsKey("screenName")) {
            target.putString("screen_name", source.getString("screenName"));
        } else if (!searchState.getLastScreenName().equals("unknown")) {
            target.putString("screen_name", searchState.getLastScreenName());
        } else {
            target.putString("screen_name", "Homepage");
        }
        target.putString("appCurrency", localeSettings.getCurrency());
        target.putString("hitTimeStamp", timestampFormat.format(new Date()));
        target.putString("appLanguage", TrackingParams.getValue("appLanguage"));
        target.putString("googleCID", getGoogleCid());
        putIfNotEmpty(target, "userAgent", OkHttpClientFactory.userAgent);
        putIfNotEmpty(target, "userConsent", source.getString("userConsent"));
        putIfNotEmpty(target, "sessionID", getSessionId());

        // Tell results of the permission checks
        target.putString("locationPermission", toYesNo(
            permissionChecker.checkPermissions(LOCATION_PERMISSIONS) == PackageManager.PERMISSION_GRANTED));

        putDeviceInfo(target);

        putIfNotEmpty(target, "accengageDeviceID", searchState.getAccengageDeviceId());
        target.putString("deviceBrowserInstalled_chrome", toYesNo(productFilter.isChromeInstalled()));
    }

    /**
     * Also used on its own by addErrorParams. The three device keys are written even when their
     * value is empty, while campaign code and extern id are written only when they are non-empty.
     */
    public final void putDeviceInfo(@NonNull final Bundle target) {
        target.putString("device_manufacturer", TrackingParams.getValue("device_manufacturer"));
        target.putString("device_model", TrackingParams.getValue("deviceModel"));
        target.putString("device_type", TrackingParams.getValue("deviceType"));

        final OmnitureCampaign currentCampaign = campaignProvider.getCampaign();
        if (currentCampaign != null) {
            putIfNotEmpty(target, "campaignCode", currentCampaign.getCmpId());
        }

        putIfNotEmpty(target, "extern_id", localeSettings.uniqueAppId);
    }


    /**
     * userCustomer is "Y" when either the account or the device booking count is above zero.
     * travel_class starts at the profile's value, or 99 without a profile, and is then overwritten
     * with 2 whenever a corporate client with an id is logged in, so corporate wins over the
     * profile.
     */
    public void addUserParams(@NonNull final Bundle target) {
        if (searchState.getNumberOfBookings() > 0 || searchState.getNumberOfBookingsDevice() > 0) {
            target.putString("userCustomer", "Y");
        } else {
            target.putString("userCustomer", "N");
        }

        target.putInt("userBookings", searchState.getNumberOfBookings());
        target.putInt("userBookingsDevice", searchState.getNumberOfBookingsDevice());
        target.putInt("userCancelationsDevice", searchState.getNumberOfCancellationsDevice());

        final String iso3Country = localeSettings.iso3Country;
        putIfNotEmpty(target, "user_country", TextFormatter.formatName(iso3Country, true));

        final MyHrsProfile profile = userSession.getProfile();
        if (profile != null) {
            target.putInt("userBookingsMyHRS", searchState.getNumberOfBookings());
            target.putInt("userCancelationsMyHRS", searchState.getNumberOfCancellations());
            target.putInt("travel_class", profile.getTravelClass());
            Integer userId = profile.getMyHrsId();
            if (userId != null) {
                putIfNotEmpty(target, "userMyHRSID", Integer.toString(userId));
            }

            target.putString("userStayLoggedIn", "Y");

            // A null subscription writes no key at all, while an empty value or "none" (in any
            // case) writes "N"; any other value writes "Y".
            final String newsletterOptIn = profile.getNewsletterSubscription();
            if (newsletterOptIn != null) {
                final boolean isOptedOut = TextUtils.isEmpty(newsletterOptIn)
                        || newsletterOptIn.equalsIgnoreCase("none");

                target.putString("userNewsletterOptin", toYesNo(!isOptedOut));
            }
        } else {
            target.putInt("travel_class", 99);
        }

        if (corporateSettings.isLoggedIn() && corporateSettings.getClient() != null
                && corporateSettings.getClient().getCorporateId() != null) {
            target.putInt("travel_class", 2); //Corporate
        }

        // Both consent keys are derived from the same consent state, and the version also depends
        // on the sub-state, via the booking tracking helper.
        target.putString("userConsent", consentChecker.getAcceptanceStatus(consentStore.getState()));
        target.putInt("userConsentVersion", consentChecker.mapPositionIndex(consentStore.getSubState(), consentStore.getState()));
    }


    /**
     * Outside the deals screen both revenues stay 0, but the revenue keys are still written. On
     * the deals screen a double-room count of 0 is treated as 1, and the room type is parsed as an
     * integer with a fallback of 1. For example, price 100, quantity 2, 1 double room, breakfast
     * 10 and room type "2" give room revenue 200 and breakfast revenue 10*2*1*2 = 40.
     */
    public void copyDealParams(@NonNull final Bundle source, @NonNull final Bundle params) {
        double revenueBreakfast = 0;
        double revenueRoom = 0;

        if (searchState.isDealsScreen()) {
            final int doubleRoomCount = source.getInt("searchDoubleRoomCount") == 0 ? 1 : source.getInt("searchDoubleRoomCount");
            ArrayList<GTMProduct> productList = new ArrayList<>();

            if (source.containsKey("trackingGtmDealProducts")) {
                // The product list takes precedence; the single product is used only when the list
                // key is absent.
                productList = source.getParcelableArrayList("trackingGtmDealProducts");
            } else {
                productList.add((GTMProduct) source.getParcelable("trackingGtmDealProduct"));
            }
            if (productList != null) {
                for (final GTMProduct product : productList) {
                    final int duration = CommonUtils.parseIntOrDefault(product.getRoomType(), 1);
                    revenueRoom += product.getPrice().getAmount() * product.getQuantity() * doubleRoomCount;
                    revenueBreakfast += product.getBreakfastPrice() * product.getQuantity() * doubleRoomCount * duration;
                }
            }
        }
        putRevenue(params, revenueRoom, revenueBreakfast);
    }


    /**
     * Appends breakfast items for deal products to any ITEMS list already in b, creating b or the
     * list as needed, and returns b. Products come from the list key, or else from the single
     * product, and pass through productFilter.filterProducts before any item is built. Every item
     * in one call shares the same index from getNextItemIndex. Breakfast quantity = product
     * quantity × double rooms (0 treated as 1) × room type as an integer; e.g. 2 × 1 × 2 = 4.
     */
    public Bundle addDealItems(Bundle b, Bundle hotelDetails) {
        if (b == null) {
            b = new Bundle();
        }

        ArrayList<Bundle> items = b.getParcelableArrayList(FirebaseAnalytics.Param.ITEMS);

        if (items == null) {
            items = new ArrayList<>();
        }
        ArrayList<GTMProduct> dealProducts = hotelDetails.getParcelableArrayList("trackingGtmDealProducts");
        if(CommonUtils.isEmptyCollection(dealProducts)) {
            GTMProduct dealProduct = hotelDetails.getParcelable("trackingGtmDealProduct");
            if(dealProduct != null) {
                dealProducts = new ArrayList<>();
                dealProducts.add(dealProduct);
            }
        }
        int doubleRoomCount = hotelDetails.getInt("searchDoubleRoomCount") == 0 ? 1 : hotelDetails.getInt("searchDoubleRoomCount");
        final ArrayList<GTMProduct> gtmProducts = productFilter.filterProducts(dealProducts);
        if (!isEmptyCollection(gtmProducts)) {
            // retrieve item index
            int index = getNextItemIndex();
            for (GTMProduct product : gtmProducts) {
                String productstay = product.getRateType();
                // The rate type "BASIC" is reported as "OTHER" in both the item id and the
                // dimension2 value.
                if (product.getRateType().equals("BASIC")) {
                    productstay = "OTHER";
                }
                String itemId = TrackingParams.getValue("hotelId") + ":" + product.getRoomType()
                        + ":STA:" + productstay + ":BREAKFAST";

                final int duration = CommonUtils.parseIntOrDefault(product.getRoomType(), 1);
                final double price = product.getBreakfastPrice();
                int quantity = product.getQuantity() * doubleRoomCount * duration;
                String packagedRate = toYesNo(product.isPackagedRate());

                final Bundle params = new Bundle();
                params.putLong(FirebaseAnalytics.Param.INDEX, index);
                params.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
                params.putString(FirebaseAnalytics.Param.ITEM_BRAND, formatBrand(product.getBrand()));
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, TrackingParams.getValue("hotel_name"));
                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, toYesNo(product.hasCategoryFlag()));
                params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, packagedRate);
                params.putDouble(FirebaseAnalytics.Param.PRICE, price);
                params.putString(FirebaseAnalytics.Param.CURRENCY, TrackingParams.getValue("userCurrency"));
                params.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);

                final double lowestPrice = product.getPrice().getAmount();
                // The reference price falls back from the product's normal price to the deal's
                // normal price in the search state, and finally to the lowest price itself.
                // Falling through to the lowest price makes priceIfChanged return empty, so
                // dimension1 is left out.
                final double discount = product.getNormalPrice() != 0 ? product.getNormalPrice() : searchState.getDealNormalPrice()!= 0 ? searchState.getDealNormalPrice(): lowestPrice;
                final MaybeValue<Double> discountValue = priceIfChanged(discount, lowestPrice);
                double roomPrice = multiplyPrice(lowestPrice, product.getQuantity(), doubleRoomCount);

                putProductDetails(params, product, discountValue, roomPrice, productstay);
                items.add(params);
            }
        }

        b.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
        return b;
    }


    /**
     * Same shape as addDealItems, but for user-selected products and without filtering. Breakfast
     * quantity = product quantity × stay duration (fallback 1) × room type as an integer; e.g. 1 ×
     * 3 × 2 = 6. The stay type and rate type switch to "STA" and "DEAL" on the deals screen.
     */
    public Bundle addSelectedItems(Bundle b, Bundle hotelDetails) {
        if (b == null) {
            b = new Bundle();
        }

        ArrayList<Bundle> items = b.getParcelableArrayList(FirebaseAnalytics.Param.ITEMS);
        if (items == null) {
            items = new ArrayList<>();
        }

        ArrayList<GTMProduct> selectedProducts = hotelDetails.getParcelableArrayList("trackingSelectedGtmProducts");

        final int duration = CommonUtils.parseIntOrDefault(TrackingParams.getValue("searchDurationOfStay"), 1);

        if (selectedProducts != null) {
            // retrieve item index
            final int index = getNextItemIndex();

            for (GTMProduct product : selectedProducts) {

                String productstay = resolveProductType(product);
                String itemId = TrackingParams.getValue("hotelId") + ":" + product.getRoomType() + ":"
                        + resolveStayType(product) + ":" + productstay + ":BREAKFAST";

                final int multiplier = CommonUtils.parseIntOrDefault(product.getRoomType(), 1);

                String packagedRate = product.isPackagedRate() ? "Y" : "N";

                int quantity = product.getQuantity() * duration * multiplier;

                final Bundle params = new Bundle();
                params.putLong(FirebaseAnalytics.Param.INDEX, index);
                params.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
                params.putString(FirebaseAnalytics.Param.ITEM_BRAND, formatBrand(product.getBrand()));
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, TrackingParams.getValue("hotel_name"));
                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, toYesNo(product.hasCategoryFlag()));
                params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, packagedRate);
                params.putDouble(FirebaseAnalytics.Param.PRICE, product.getBreakfastPrice());
                params.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);
                params.putString(FirebaseAnalytics.Param.CURRENCY, TrackingParams.getValue("userCurrency"));
                final double oldPrice = product.getPrice().getAmount();
                final MaybeValue<Double> discountValue = priceIfChanged(product.getNormalPrice(), oldPrice);
                // multiplyPrice only multiplies, so argument order does not matter; a price of 80
                // for 3 nights and 1 room gives dimension8 = 240.
                double roomPrice = multiplyPrice(oldPrice, duration, product.getQuantity());
                putProductDetails(params, product, discountValue, roomPrice, productstay);
                items.add(params);

            }
        }

        b.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
        return b;
    }


  /**
   * Builds room items for filtered deal products in a fresh bundle. The top-level QUANTITY is the
   * sum of each product's quantity × double rooms (0 treated as 1), e.g. products of quantity 1
   * and 2 with 2 double rooms give 2 + 4 = 6. Unlike addDealItems, it carries no ":BREAKFAST"
   * suffix and PRICE is the room price.
   */
  public Bundle buildDealItemsBundle(Bundle params) {
    Bundle result = new Bundle();
    ArrayList<GTMProduct> products = params.getParcelableArrayList("trackingGtmDealProducts");
    ArrayList<Bundle> tempItems = new ArrayList<>();
    int doubleRoomCount = params.getInt("searchDoubleRoomCount") == 0 ? 1 : params.getInt("searchDoubleRoomCount");
    int itemQuantity = 0;
    final ArrayList<GTMProduct> gtmProducts = productFilter.filterProducts(products);
    int index = getNextItemIndex();
    if (!isEmptyCollection(gtmProducts)) {
      for (GTMProduct product : gtmProducts) {
        String productType = product.getRateType();
        if (product.getRateType().equals("BASIC")) {
           productType = "OTHER";
        }
        String itemId = TrackingParams.getValue("hotelId") + ":" + product.getRoomType()
            + ":STA:" + productType;
        int quantity = product.getQuantity() * doubleRoomCount;
        itemQuantity = itemQuantity + (product.getQuantity() * doubleRoomCount);
        String packagedRate = toYesNo(product.isPackagedRate());

        Bundle item = new Bundle();
        item.putLong(FirebaseAnalytics.Param.INDEX, index);
        item.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        item.putString(FirebaseAnalytics.Param.ITEM_BRAND, formatBrand(product.getBrand()));
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, TrackingParams.getValue("hotel_name"));
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, toYesNo(product.hasCategoryFlag()));
        item.putString(FirebaseAnalytics.Param.ITEM_VARIANT, packagedRate);
        final double lowestPrice = product.getPrice().getAmount();
        item.putDouble(FirebaseAnalytics.Param.PRICE, lowestPrice);
        item.putString(FirebaseAnalytics.Param.CURRENCY, TrackingParams.getValue("userCurrency"));
        item.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);

        final double discount = product.getNormalPrice() != 0 ? product.getNormalPrice() : searchState.getDealNormalPrice()!= 0 ? searchState.getDealNormalPrice(): lowestPrice;
        final MaybeValue<Double> discountValue = priceIfChanged(discount, lowestPrice);
        double roomPrice = multiplyPrice(lowestPrice, product.getQuantity(), doubleRoomCount);

        putProductDetails(item, product, discountValue, roomPrice, productType);
        tempItems.add(item);
      }
    }

    result.putLong(FirebaseAnalytics.Param.QUANTITY, itemQuantity);
    result.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, tempItems);

    return result;
  }

  /**
   * Room-item counterpart of addSelectedItems. Each item quantity is product quantity × stay
   * duration, and the top-level QUANTITY adds these up; e.g. quantities 1 and 2 over 3 nights give
   * 3 + 6 = 9.
   */
  public Bundle buildSelectedProductsBundle(Bundle params) {
      Bundle result = new Bundle();
      ArrayList<GTMProduct> products = params.getParcelableArrayList("trackingSelectedGtmProducts");
      ArrayList<Bundle> tempItems = new ArrayList<>();
      final int duration = CommonUtils.parseIntOrDefault(TrackingParams.getValue("searchDurationOfStay"), 1);
      int itemQuantity = 0;
      if (products != null) {
          int index = getNextItemIndex();
          for (GTMProduct product : products) {
              String productType = resolveProductType(product);
              String itemId = TrackingParams.getValue("hotelId") + ":" + product.getRoomType() + ":"
                      + resolveStayType(product) + ":" + productType;

              String packagedRate = toYesNo(product.isPackagedRate());

              itemQuantity = itemQuantity + (product.getQuantity() * duration);
              Bundle item = new Bundle();
              item.putLong(FirebaseAnalytics.Param.INDEX, index);
              item.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
              item.putString(FirebaseAnalytics.Param.ITEM_BRAND, formatBrand(product.getBrand()));
              item.putString(FirebaseAnalytics.Param.ITEM_NAME, TrackingParams.getValue("hotel_name"));
              item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, toYesNo(product.hasCategoryFlag()));
              item.putString(FirebaseAnalytics.Param.ITEM_VARIANT, packagedRate);
              double oldPrice = product.getPrice().getAmount();
              item.putDouble(FirebaseAnalytics.Param.PRICE, oldPrice);
              item.putLong(FirebaseAnalytics.Param.QUANTITY, product.getQuantity() * duration);
              item.putString(FirebaseAnalytics.Param.CURRENCY, TrackingParams.getValue("userCurrency"));

              final MaybeValue<Double> discountValue = priceIfChanged(product.getNormalPrice(), oldPrice);
              double roomPrice = multiplyPrice(oldPrice, duration, product.getQuantity());
              putProductDetails(item, product, discountValue, roomPrice, productType);
              tempItems.add(item);
          }
      }
      result.putLong(FirebaseAnalytics.Param.QUANTITY, itemQuantity);
      result.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, tempItems);
      return result;
  }


  /**
   * Positions are 1-based and consecutive within the batch: with a stored initial position of 9,
   * three hotels get indexes 10, 11 and 12. dimension1 is added only when the hotel's normal price
   * is non-zero and differs from its price.
   */
  public Bundle buildExtraHotelsBundle(Bundle params) {
    Bundle result = new Bundle();
    ArrayList<GTMListItemProduct> extraHotels = params.getParcelableArrayList("extraHotels");
    ArrayList<Bundle> tempItems = new ArrayList<>();
    int initialPosition = params.getInt("extraHotelInitialPositionForBatch");
    initialPosition = initialPosition + 1;
    if (extraHotels != null) {
      for (GTMListItemProduct hotel : extraHotels) {
        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.ITEM_ID, hotel.getHotelId());
        b.putString(FirebaseAnalytics.Param.ITEM_BRAND, formatBrand(hotel.getBrand()));
        b.putString(FirebaseAnalytics.Param.ITEM_NAME, hotel.getHotelName());
        b.putString(FirebaseAnalytics.Param.ITEM_VARIANT, String.valueOf(hotel.getVariant()));
        b.putDouble(FirebaseAnalytics.Param.PRICE, hotel.getPrice());
        b.putString(FirebaseAnalytics.Param.CURRENCY, hotel.getCurrency());
        b.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, String.valueOf(hotel.getCategory()));
        b.putLong(FirebaseAnalytics.Param.INDEX, initialPosition);
        priceIfChanged(hotel.getNormalPrice(), hotel.getPrice()).ifPresent(value -> putDimension1(b, value));
        tempItems.add(b);
        initialPosition++;
      }
    }
    result.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, tempItems);
    return result;
  }

    /**
     * Does nothing when sortingType is absent or null. A breakfast-inclusive sort is split into
     * the criterion "Price" plus an extra searchSortingAddInfo value. Other sorts write their
     * label directly. Empty labels from an unknown sort type are skipped by putIfNotEmpty.
     */
    public void addSearchContextParams(@NonNull final Bundle target, @NonNull final Bundle source) {
        if (!source.containsKey("sortingType")
                || source.getSerializable("sortingType") == null) {
            return;
        }
        final SortingSettings.SortType sortType = (SortingSettings.SortType) source
                .getSerializable("sortingType");
        final Pair<String, String> sortingInfo = sortTypeToLabels(sortType);
        if ("Price incl. Breakfast".equals(sortingInfo.first)) {
            putIfNotEmpty(target, "searchSortingCriteria", "Price");
            putIfNotEmpty(target, "searchSortingAddInfo", "Price incl. Breakfast");
        } else {
            putIfNotEmpty(target, "searchSortingCriteria", sortingInfo.first);
        }
        putIfNotEmpty(target, "searchSortingDirection", sortingInfo.second);
    }


    /**
     * Single-hotel form of buildExtraHotelsBundle, with the stored list index shifted to 1-based
     * (stored 0 becomes 1). An absent hotel yields an empty ITEMS list.
     */
    public Bundle buildExtraHotelBundle(Bundle params) {
        Bundle result = new Bundle();
        GTMListItemProduct hotel = params.getParcelable("extraHotel");
        int index = params.getInt("extraHotelListIndex");
        index = index + 1;
        ArrayList<Bundle> tempItems = new ArrayList<>();
        if (hotel != null) {
            Bundle b = new Bundle();
            b.putString(FirebaseAnalytics.Param.ITEM_ID, hotel.getHotelId());
            b.putString(FirebaseAnalytics.Param.ITEM_BRAND, formatBrand(hotel.getBrand()));
            b.putString(FirebaseAnalytics.Param.ITEM_NAME, hotel.getHotelName());
            b.putString(FirebaseAnalytics.Param.ITEM_VARIANT, String.valueOf(hotel.getVariant()));
            b.putDouble(FirebaseAnalytics.Param.PRICE, hotel.getPrice());
            b.putString(FirebaseAnalytics.Param.CURRENCY, hotel.getCurrency());
            b.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, String.valueOf(hotel.getCategory()));
            b.putLong(FirebaseAnalytics.Param.INDEX, index);
            priceIfChanged(hotel.getNormalPrice(), hotel.getPrice()).ifPresent(value -> putDimension1(b, value));
            tempItems.add(b);
        }
        result.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, tempItems);
        return result;
    }


    /**
     * Selected products are used if there are any, and deal products otherwise. A product with
     * room type "2" always overwrites the price, so the last one wins. Any other product sets the
     * price only while it is still 0. For example, [type "1" at 80, type "2" at 120] gives 120,
     * and [type "1" at 80, type "1" at 90] gives 80. With no products the result is 0.
     */
    public double getFirstProductPrice(Bundle hotelDetails) {
        ArrayList<GTMProduct> products = new ArrayList<>();
        double price = 0;
        if (!CommonUtils.isEmptyCollection(hotelDetails.getParcelableArrayList(
                "trackingSelectedGtmProducts"))) {
            products = hotelDetails.getParcelableArrayList("trackingSelectedGtmProducts");
        } else if (!CommonUtils.isEmptyCollection(hotelDetails.getParcelableArrayList(
                "trackingGtmDealProducts"))) {
            products = hotelDetails.getParcelableArrayList(
                    "trackingGtmDealProducts");
        }

        if(!CommonUtils.isEmptyCollection(products)) {
            for (GTMProduct product : products) {
                if ("2".equals(product.getRoomType())) {
                    price = product.getPrice().getAmount();
                } else if (price == 0) {
                    price = product.getPrice().getAmount();
                }
            }
        }
        return price;
    }

    /**
     * Only a map origin for the details screen reports "Map"; every other origin is reported as a
     * list.
     */
    public String getHotelListType() {
        if (searchState.getTrackingOrigin().getDetailsOrigin() == HotelDetailsScreenOrigin.MAP) {
            return "Map";
        }
        return "List";
    }

    public final void putDimension2(@NonNull final Bundle params,
                               @Nullable final String productType) {
        params.putString("dimension2", productType);
    }

    /**
     * Adjust attribution
     */
    public void addAppOpenParams(@NonNull final Bundle target) {
        // The advertising id is written even when there is no attribution; each attribution field
        // is skipped when empty.
        final AdjustAttribution attribution = adjust.getAttribution();
        putIfNotEmpty(target, "adjust_adid", adjust.getAdid());
        if (attribution != null) {
            putIfNotEmpty(target, "adjustAdgroup", attribution.adgroup);
            putIfNotEmpty(target, "adjustCampaign", attribution.campaign);
            putIfNotEmpty(target, "adjustCreative", attribution.creative);
            putIfNotEmpty(target, "adjustLabel", attribution.clickLabel);
            putIfNotEmpty(target, "adjustNetwork", attribution.network);
            putIfNotEmpty(target, "adjustTracker", attribution.trackerToken);
        }
    }


    public final void putDimension8(@NonNull final Bundle params,
                               final double currentPrice) {
        params.putDouble("dimension8", currentPrice);
    }


  /**
   * Builds exactly one item for the single deal product, with id suffix ":STA:DEAL" and a quantity
   * of 1, and sets the top-level QUANTITY to 1. Without a product it returns QUANTITY 0 and an
   * empty list. dimension8 is still lowest price × product quantity × double rooms (0 treated as
   * 1).
   */
  public Bundle buildDealBundle(Bundle hotelDetails) {
    Bundle result = new Bundle();
    GTMProduct product = hotelDetails.getParcelable("trackingGtmDealProduct");
    ArrayList<Bundle> tempItems = new ArrayList<>();
    int doubleRoomCount = hotelDetails.getInt("searchDoubleRoomCount") == 0 ? 1 : hotelDetails.getInt("searchDoubleRoomCount");
    int itemQuantity = 0;
    if (product != null) {
      // retrieve item index
      int index = getNextItemIndex();

      // retrieve item id
      String itemId = TrackingParams.getValue("hotelId") + ":" + product.getRoomType()
          + ":STA:DEAL";

      String packagedRate = product.isPackagedRate() ? "Y" : "N";

      itemQuantity = 1;

      Bundle b = new Bundle();
      b.putLong(FirebaseAnalytics.Param.INDEX, index);
      b.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
      b.putString(FirebaseAnalytics.Param.ITEM_BRAND, formatBrand(product.getBrand()));
      b.putString(FirebaseAnalytics.Param.ITEM_NAME, TrackingParams.getValue("hotel_name"));
      b.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, toYesNo(product.hasCategoryFlag()));
      b.putString(FirebaseAnalytics.Param.ITEM_VARIANT, packagedRate);
      final double lowestPrice = product.getPrice().getAmount();
      b.putDouble(FirebaseAnalytics.Param.PRICE, lowestPrice);
      b.putString(FirebaseAnalytics.Param.CURRENCY, TrackingParams.getValue("userCurrency"));
      b.putLong(FirebaseAnalytics.Param.QUANTITY, 1);


      // Unlike the list-based deal builders, there is no fallback to the search state's deal
      // normal price here.
      final double discount = product.getNormalPrice() != 0 ? product.getNormalPrice() : lowestPrice;
      final MaybeValue<Double> discountValue = priceIfChanged(discount, lowestPrice);
      double roomPrice = multiplyPrice(lowestPrice, product.getQuantity(), doubleRoomCount);

      putProductDetails(b, product, discountValue, roomPrice, "DEAL");

      tempItems.add(b);
    }

    result.putLong(FirebaseAnalytics.Param.QUANTITY, itemQuantity);
    result.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, tempItems);

    return result;
  }

  /**
   * Unknown room facility codes are dropped, so the key is omitted when none map to a label.
   * Duplicate codes are kept as duplicate labels.
   */
  public final void putRoomFacilitiesFilter(@NonNull final Bundle target,
                                       @NonNull final FilterSettings filterSettings) {
    if (!isEmptyCollection(filterSettings.getRoomFacilities())) {
      final ArrayList<String> facilities = new ArrayList<>();
      for (String filterOptionString : filterSettings.getRoomFacilities()) {
        if (!TextUtils.isEmpty(roomFacilityName(filterOptionString))) {
          facilities.add(roomFacilityName(filterOptionString));
        }
      }
      if (!isEmptyCollection(facilities)) {
        putIfNotEmpty(target, "room_facilities_filter", toJsonArray(facilities));
      }
    }
  }

  public void addHotelDetailParams(Bundle target) {
    if(searchState.isHotelFavourite()) {
      target.putString("hotel_favorite_status", toYesNo(true));
    } else {
      target.putString("hotel_favorite_status", toYesNo(false));
    }
  }

    /**
     * A cached empty or all-zero value counts as unresolved, so the lookup is tried again on the
     * next call. When no tracker is available, the all-zero value is stored and returned.
     */
    public final String getGoogleCid() {
        if (TextUtils.isEmpty(googleCid)
                || "00000000-0000-0000-0000-000000000000".equals(googleCid)) {
            final AppTracker tracker = trackerProvider.getAnalytics();
            if (tracker != null) {
                googleCid = tracker.getTracker("").get("&cid");
            } else {
                googleCid = "00000000-0000-0000-0000-000000000000";
            }
        }
        return googleCid;
    }

    /**
     * Copies the hotel's id, name and smart-hotel flag; nothing is written when the source has no
     * extraHotel.
     */
    public void addListPositionParams(@NonNull final Bundle target, @NonNull final Bundle source) {
        final GTMListItemProduct hotel = source.getParcelable("extraHotel");
        if (hotel != null) {
            target.putString("item_id", hotel.getHotelId());
            target.putString("item_name", hotel.getHotelName());
            target.putString("smarthotelStatus", toYesNo(hotel.isSmartHotel()));
        }
    }


    /**
     * The details origin is checked first. A MAP origin here returns "Hotel List Map", unlike
     * getHotelListType which returns "Map". Any other details origin falls through to the list
     * origin. There, deals returns directly, while the shortcut origin and the default case choose
     * a label by list type, with a "Shortcut - " or "Hotel List" prefix respectively.
     */
    public String getScreenName() {
        switch (searchState.getTrackingOrigin().getDetailsOrigin()) {
            case DEEPLINK:
                return "Deeplink";
            case FAVORITES:
                return "MyHRS Favorites";
            case BOOKING_HISTORY:
                return "MyHRS Booking History";
            case MAP:
                return "Hotel List Map";
            case SHORTCUT_TO_HOTEL_DETAILS:
                return "Shortcut - Hotel Detail";
            default:
                switch(searchState.getTrackingOrigin().getListOrigin()) {
                    case DEALS:
                        return "Hotel List Deals";
                    case SHORTCUT_TO_HOTEL_LIST:
                        switch(searchState.getTrackingOrigin().getListType()) {
                            case HOTEL_LIST_RADIUS_EXPANDED:
                                return "Shortcut - List Radius Expanded";
                            case HOTEL_LIST_EXTENDED:
                                return "Shortcut - List Extended";
                            case HOTEL_LIST_FALLBACK:
                                return "Shortcut - List Fallback";
                            case HOTEL_LIST_FILTERS_REMOVED:
                                return "Shortcut - List Filters Removed";
                            case COMBINED_FILTERS_REMOVED_AND_EXTENDED:
                                return "Shortcut - List Combined Filters Removed & Extended";
                            case COMBINED_FILTERS_REMOVED_AND_FALLBACK:
                                return "Shortcut - List Combined Filters Removed & Fallback";
                            default:
                                return "Shortcut - List";
                        }

                    default:
                        switch(searchState.getTrackingOrigin().getListType()) {
                            case HOTEL_LIST_RADIUS_EXPANDED:
                                return "Hotel List Radius Expanded";
                            case HOTEL_LIST_EXTENDED:
                                return "Hotel List Extended";
                            case HOTEL_LIST_FALLBACK:
                                return "Hotel List Fallback";
                            case HOTEL_LIST_FILTERS_REMOVED:
                                return "Hotel List Filters Removed";
                            case COMBINED_FILTERS_REMOVED_AND_EXTENDED:
                                return "Hotel List Combined Filters Removed & Extended";
                            case COMBINED_FILTERS_REMOVED_AND_FALLBACK:
                                return "Hotel List Combined Filters Removed & Fallback";
                            default:
                                return "Hotel List";
                        }
                }
        }
    }

    /**
     * Null and empty strings are both skipped, so an existing value under the key is never
     * cleared.
     */
    public void putIfNotEmpty(@NonNull final Bundle target,
                      @NonNull final String key,
                      @Nullable final String param) {
        if (!TextUtils.isEmpty(param)) {
            target.putString(key, param);
        }
    }


    /**
     * Corporate keys are written only when a corporate client with an id is logged in. The rate
     * type is "closed" for any non-null restriction other than "DISABLE", and "open" otherwise.
     */
    public void addPageParams(@NonNull final Bundle target) {
        if (corporateSettings.isLoggedIn() && corporateSettings.getClient() != null
                && corporateSettings.getClient().getCorporateId() != null) {
            target.putString("corporateID", corporateSettings.getClient().getCorporateId());
            target.putString("pageProduct3", "Corporate");
            if (corporateSettings.getClient().getRateRestriction() != null
                    && !"DISABLE".equals(corporateSettings.getClient().getRateRestriction())) {
                target.putString("corporateRateType", "closed");
            } else {
                target.putString("corporateRateType", "open");
            }
            target.putString("pageFKey", String.valueOf(corporateSettings.getClient().getFKey()));
        } else {
            target.putString("pageProduct3", "Non-Corporate");
        }
        putIfNotEmpty(target, "originalPartnerKey", partnerKeyStore.get());
        putIfNotEmpty(target, "pageKKey", TrackingParams.getValue("customerKey"));
    }

    /**
     * Zero is treated as absent; any other value, including negatives, is stored as its decimal
     * string.
     */
    public void putIfPresent(@NonNull final Bundle target,
                         @NonNull final String key,
                         final int param) {
        if (param != 0) {
            target.putString(key, param + "");
        }
    }

    /**
     * The city is followed by ", " and the district is formatted through TextFormatter; e.g.
     * "Berlin" and "mitte" yield "Berlin, " followed by the formatted district.
     */
    public String joinLocation(@Nullable String cityName, @Nullable String districtName) {
        StringBuilder locationBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(cityName)) {
            locationBuilder.append(cityName).append(", ");
        }
        if (!TextUtils.isEmpty(districtName)) {
            locationBuilder.append(TextFormatter.formatName(districtName, true));
        }
        return locationBuilder.toString();
    }

  /**
   * The products come from the selected list, then the deal list, then the single deal product, in
   * that order of precedence. On the deals screen, room revenue sums price × quantity and
   * breakfast sums breakfast × quantity × room type. Otherwise room revenue is set to the stored
   * customerPrice, and breakfast sums breakfast × duration × quantity × room type. For example,
   * breakfast 10, 3 nights, quantity 1 and type "2" give 60.
   */
  public void copyProductParams(@NonNull final Bundle source, @NonNull final Bundle params) {
    double revenueBreakfast = 0;
    double revenueRoom = 0;
    final double customerPrice = CommonUtils.parseDoubleOrDefault(TrackingParams.getValue("customerPrice"), 0.0);

    ArrayList<GTMProduct> productList = new ArrayList<>();
    if (source.containsKey("trackingSelectedGtmProducts")) {
      productList = source.getParcelableArrayList("trackingSelectedGtmProducts");
    } else if (source.containsKey("trackingGtmDealProducts")) {
      productList = source.getParcelableArrayList("trackingGtmDealProducts");
    } else {
      productList.add((GTMProduct) source.getParcelable("trackingGtmDealProduct"));
    }
    final int duration = CommonUtils.parseIntOrDefault(TrackingParams.getValue("searchDurationOfStay"), 1);
    if (productList != null) {
      for (final GTMProduct product : productList) {
        final int priceDuration = duration * product.getQuantity();
        if (searchState.isDealsScreen()) {
          revenueRoom += (product.getPrice().getAmount() * product.getQuantity());
          revenueBreakfast += product.getBreakfastPrice() * product.getQuantity() * CommonUtils.parseIntOrDefault(product.getRoomType(), 1);
        } else {
          revenueRoom = customerPrice;
          revenueBreakfast += product.getBreakfastPrice() * priceDuration * CommonUtils.parseIntOrDefault(product.getRoomType(), 1);
        }
      }
    }
    putRevenue(params, revenueRoom, revenueBreakfast);
  }


  /**
   * Unlike the other selected-product builders, this one sets no INDEX and uses the raw rate and
   * stay type even on the deals screen. The top-level QUANTITY is the sum of quantity × duration
   * over all products.
   */
  public Bundle buildSelectedItemsBundle(Bundle params) {
    Bundle result = new Bundle();
    ArrayList<GTMProduct> products = params.getParcelableArrayList("trackingSelectedGtmProducts");
    ArrayList<Bundle> tempItems = new ArrayList<>();
    final int duration = CommonUtils.parseIntOrDefault(TrackingParams.getValue("searchDurationOfStay"), 1);
    int itemQuantity = 0;
    if (products != null) {
      for (GTMProduct product : products) {
        String productType = product.getRateType();
        String itemId = TrackingParams.getValue("hotelId") + ":" + product.getRoomType() + ":"
            + product.getStayType() + ":" + productType;
        Bundle item = new Bundle();
        String packagedRate = product.isPackagedRate() ? "Y" : "N";
        int quantity = product.getQuantity() * duration;
        item.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, TrackingParams.getValue("hotel_name"));
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, toYesNo(product.hasCategoryFlag()));
        item.putString(FirebaseAnalytics.Param.ITEM_VARIANT, packagedRate);
        item.putString(FirebaseAnalytics.Param.ITEM_BRAND, formatBrand(product.getBrand()));
        final double lowestPrice = product.getPrice().getAmount();
        item.putDouble(FirebaseAnalytics.Param.PRICE, lowestPrice);
        item.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);
        item.putString(FirebaseAnalytics.Param.CURRENCY, TrackingParams.getValue("userCurrency"));

        final double discount = product.getNormalPrice() != 0 ? product.getNormalPrice() : lowestPrice;
        final MaybeValue<Double> discountValue = priceIfChanged(discount, lowestPrice);
        double roomPrice = multiplyPrice(lowestPrice, duration, product.getQuantity());
        putProductDetails(item, product, discountValue, roomPrice, productType);
        tempItems.add(item);
        itemQuantity += quantity;
      }
    }
    result.putLong(FirebaseAnalytics.Param.QUANTITY, itemQuantity);
    result.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, tempItems);
    return result;
  }

  /**
   * VALUE is the sum of both parts, e.g. 200 room + 40 breakfast = 240.0; the double arguments are
   * boxed on the way in.
   */
  public void putRevenue(@NonNull final Bundle params, @NonNull final Double revenueRoom, @NonNull final Double revenueBreakfast) {
    params.putDouble(FirebaseAnalytics.Param.VALUE, revenueRoom + revenueBreakfast);
    params.putDouble("revenueRoom", revenueRoom);
    params.putDouble("revenueBreakfast", revenueBreakfast);
  }



  /**
   * Maps room facility codes to labels with "" for unknown codes; it shares the code "7205" with
   * the Wi-Fi entry in putTopCriteriaFilter. A null code throws as in any String switch.
   */
  @NonNull
  public static String roomFacilityName(String filterOptionString) {
        switch (filterOptionString) {
            case "7205":
                return "Wi-Fi in room";
            case "6235":
                return "Bathroom";
            case "6030":
                return "Cable television";
            case "6170":
                return "Air conditioning";
            case "6135":
                return "Mini-bar";
            case "6290":
                return "DSL connection in room";
            case "6130":
                return "Room safe";
            case "5615":
                return "Wheelchair-accessible hotel";
            case "6040":
                return "Pay TV";
            default:
                return "";
        }
    }

  /**
   * putProductDetails writes dimension6 through this method first and then overwrites it via
   * putDimension6Joined when there are tags.
   */
  public final void putDimension6(@NonNull final Bundle params, @Nullable final String exclusive) {
    params.putString("dimension6", exclusive);
  }

  public final void putDimension1(@NonNull final Bundle params, final double oldPrice) {
    params.putDouble("dimension1", oldPrice);
  }

  public final void putDimension7(@NonNull final Bundle params, final double itemPrice) {
    params.putDouble("dimension7", itemPrice);
  }

  public final void putHotelTypesFilter(@NonNull final Bundle target,
                                   @NonNull final
                                   FilterSettings filterSettings) {
    if (!isEmptyCollection(filterSettings.getHotelTypes())) {
      final ArrayList<String> hotelTypes = new ArrayList<>();
      for (String filterOptionString : filterSettings.getHotelTypes()) {
        if (!TextUtils.isEmpty(hotelTypeName(filterOptionString))) {
          hotelTypes.add(hotelTypeName(filterOptionString));
        }
      }
      if (!isEmptyCollection(hotelTypes)) {
        putIfNotEmpty(target, "hotel_type_filter", toJsonArray(hotelTypes));
      }
    }
  }

  public final void putHotelFacilitiesFilter(@NonNull final Bundle target,
                                        @NonNull final FilterSettings filterSettings) {
    if (!isEmptyCollection(filterSettings.getHotelFacilities())) {
      final ArrayList<String> facilities = new ArrayList<>();
      for (String filterOptionString : filterSettings.getHotelFacilities()) {
        if (!TextUtils.isEmpty(facilityName(filterOptionString))) {
          facilities.add(facilityName(filterOptionString));
        }
      }
      if (!isEmptyCollection(facilities)) {
        putIfNotEmpty(target, "hotel_facilities_filter", toJsonArray(facilities));
      }
    }
  }

  /**
   * Builds the highlighted criteria from two boolean settings plus specific room and hotel
   * facility codes. A matching code therefore appears both here and in the full facility filter
   * key. Nothing is written when no criterion applies.
   */
  public final void putTopCriteriaFilter(@NonNull final Bundle target,
                                    @NonNull final FilterSettings filterSettings) {
    final ArrayList<String> topCriteria = new ArrayList<>();
    if (filterSettings.isTopQualityOnly()) {
      topCriteria.add("HRS Top Quality Hotels");
    }
    if (filterSettings.isFreeCancellationOnly()) {
      topCriteria.add("Free cancellation up to 6 pm");
    }
    if (!isEmptyCollection(filterSettings.getRoomFacilities())
        && filterSettings.getRoomFacilities().contains("7205")) {
      topCriteria.add("Wi-Fi in room");
    }
    if (!isEmptyCollection(filterSettings.getHotelFacilities())) {
      if (filterSettings.getHotelFacilities().contains("5225")) {
        topCriteria.add("Parking space");
      }
      if (filterSettings.getHotelFacilities().contains("5490")) {
        topCriteria.add("Swimming Pool");
      }
      if (filterSettings.getHotelFacilities().contains("5520")) {
        topCriteria.add("Sauna");
      }
      if (filterSettings.getHotelFacilities().contains("3245")) {
        topCriteria.add("Pets allowed");
      }
    }
    if (!isEmptyCollection(topCriteria)) {
      putIfNotEmpty(target, "top_criteria_filter", toJsonArray(topCriteria));
    }
  }

  public final void putDimension3(@NonNull final Bundle params,
                             @NonNull final String hotelLoc) {
    params.putString("dimension3", hotelLoc);
  }

  public final void putDimension4(@NonNull final Bundle params, @NonNull final String dimension4) {
    params.putString("dimension4", dimension4);
  }

  public final void putDimension6Joined(@NonNull final Bundle params,
                                   @NonNull final ArrayList<String> joined) {
    params.putString("dimension6", productFilter.joinToString(joined));
  }

  /**
   * Each entry reads "index:Y|N", joined by " ; ", so a result looks like "0:N ; 1:Y ; ... ;
   * 10:N". Entry 0 is always "N", and the 11 passed to the builder is only its starting capacity.
   */
  public void addAppParams(@NonNull final Bundle params) {
    final StringBuilder dpda = new StringBuilder(11);
    appendDpdaEntry(dpda, 0, false, false);
    appendDpdaEntry(dpda, 1, appConfig.isDpdaEntry1Enabled(), false);
    appendDpdaEntry(dpda, 2, appConfig.isDpdaEntry2Enabled(), false);
    appendDpdaEntry(dpda, 3, appConfig.isDpdaEntry3Enabled(), false);
    appendDpdaEntry(dpda, 4, appConfig.isDpdaEntry4Enabled(), false);
    appendDpdaEntry(dpda, 5, appConfig.isDpdaEntry5Enabled(), false);
    appendDpdaEntry(dpda, 6, appConfig.isDpdaEntry6Enabled(), false);
    appendDpdaEntry(dpda, 7, appConfig.isDpdaEntry7Enabled(), false);
    appendDpdaEntry(dpda, 8, appConfig.isDpdaEntry8Enabled(), false);
    appendDpdaEntry(dpda, 9, appConfig.isDpdaEntry9Enabled(), false);
    appendDpdaEntry(dpda, 10, appConfig.isDpdaEntry10Enabled(), true);
    params.putString("dPDA", dpda.toString());
  }

  /**
   * The isLast flag controls the separator; only the final entry passes true, so no " ; " follows
   * it.
   */
  public final void appendDpdaEntry(@NonNull final StringBuilder target,
                               final int index,
                               final boolean isEnabled,
                               final boolean isLast) {
    target.append(index);
    target.append(":");
    target.append(toYesNo(isEnabled));
    if (!isLast) {
      target.append(" ; ");
    }
  }

  /**
   * A stored search type of "Current Position" returns "4" before the destination type is checked
   * at all. Unlisted types return "-1". A null type reaches the switch only in the non-position
   * case, where it throws.
   */
  public String getSearchTypeCode(DestinationType type) {
    String searchType = TrackingParams.getValue("searchType");
    if (!TextUtils.isEmpty(searchType) && searchType.equals("Current Position")) {
      return "4";
    } else {
      switch (type) {
        case CITY:
          return "0";
        case DISTRICT:
          return "1";
        case REGION:
          return "2";
        case POI:
          return "3";
        case COMPANY_LOCATION:
          return "10";
        case AIRPORT:
          return "7";
        case TRAIN_STATION:
          return "8";
        case HIGHWAY:
          return "13";
        case PUBLIC_TRANSPORT:
          return "14";
        case TRADE_FAIR:
          return "9";
        default:
          return "-1";
      }
    }
  }

  /**
   * A null or empty program writes only the "LoyaltyEmpty" status; otherwise the status reflects
   * isSuccess and the program name is added.
   */
  public void putLoyaltyStatus(@NonNull final Bundle target, final boolean isSuccess,
                               @Nullable final String program) {
    if (program != null && !program.isEmpty()) {
      if (isSuccess) {
        target.putString("loyaltyHotelChainStatus", "LoyaltySuccess");
      } else {
        target.putString("loyaltyHotelChainStatus", "LoyaltyStored");
      }
      target.putString("loyaltyHotelChainProgram", program);
    } else {
      target.putString("loyaltyHotelChainStatus", "LoyaltyEmpty");
    }
  }

  /**
   * Like buildSelectedProductsBundle, but the brand, category and variant labels come from
   * productFilter's converters rather than formatBrand and the Y/N flags. Every item shares one
   * index, and a null list yields QUANTITY 0 with an empty ITEMS list.
   */
  public Bundle buildItemsBundle(ArrayList<GTMProduct> products) {
    Bundle result = new Bundle();
    ArrayList<Bundle> tempItems = new ArrayList<>();
    final int duration = CommonUtils.parseIntOrDefault(TrackingParams.getValue("searchDurationOfStay"), 1);
    int itemQuantity = 0;
    if (products != null) {
      int index = getNextItemIndex();
      for (GTMProduct product : products) {
        String productType = resolveProductType(product);
        String itemId = TrackingParams.getValue("hotelId") + ":" + product.getRoomType() + ":"
            + resolveStayType(product) + ":" + productType;

        itemQuantity = itemQuantity + (product.getQuantity() * duration);

        Bundle b = new Bundle();
        b.putLong(FirebaseAnalytics.Param.INDEX, index);
        b.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        b.putString(FirebaseAnalytics.Param.ITEM_NAME, TrackingParams.getValue("hotel_name"));
        b.putString(FirebaseAnalytics.Param.ITEM_BRAND, productFilter.toBrandLabel(product.getBrandInfo()));
        b.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productFilter.toLabel(product.getCategoryInfo()));
        b.putString(FirebaseAnalytics.Param.ITEM_VARIANT, productFilter.toLabel(product.getVariantInfo()));
        double oldPrice = product.getPrice().getAmount();
        b.putDouble(FirebaseAnalytics.Param.PRICE, oldPrice);
        b.putLong(FirebaseAnalytics.Param.QUANTITY, product.getQuantity() * duration);
        b.putString(FirebaseAnalytics.Param.CURRENCY, TrackingParams.getValue("userCurrency"));
        final MaybeValue<Double> currentPrice = priceIfChanged(product.getNormalPrice(), oldPrice);
        double roomPrice = multiplyPrice(oldPrice, duration, product.getQuantity());
        putProductDetails(b, product, currentPrice, roomPrice, productType);
        tempItems.add(b);
      }
    }
    result.putLong(FirebaseAnalytics.Param.QUANTITY, itemQuantity);
    result.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, tempItems);

    return result;
  }

  public final double multiplyPrice(double originalPrice, int duration, int multiplier) {
    return originalPrice * duration * multiplier;
  }

  public final String resolveStayType(GTMProduct product) {
    return searchState.isDealsScreen() ? "STA" : product.getStayType();
  }

  /**
   * Order matters for dimension6: the Y/N exclusivity flag, which is "Y" unless exclusivity equals
   * "exclusive", is written first and then replaced by the joined tags when there are any. A hotel
   * position of -1 omits dimension3. dimension4 receives the room type, dimension7 the breakfast
   * price and dimension8 the multiplied room price.
   */
  public final void putProductDetails(@NonNull final Bundle params,
                                 @NonNull final GTMProduct product,
                                 @NonNull final MaybeValue<Double> currentPrice,
                                 final double roomPrice,
                                 String productType) {
    final String exclusive = toYesNo(!"exclusive".equals(product.getExclusivity()));
    final String hotelPosition = product.getHotelPosition() != -1 ? String.valueOf(product.getHotelPosition()) : "";
    final String hotelId = product.getRoomType();
    final double originalPrice = product.getBreakfastPrice();
    currentPrice.ifPresent(currentPriceValue -> putDimension1(params, currentPriceValue));
    putDimension2(params, productType);

    if (!TextUtils.isEmpty(hotelPosition)) {
      putDimension3(params, hotelPosition);
    }
    putDimension4(params, hotelId);
    putDimension6(params, exclusive);

    if (!isEmptyCollection(product.getTags())) {
      putDimension6Joined(params, product.getTags());
    }

    putDimension7(params, originalPrice);
    putDimension8(params, roomPrice);
  }

  /**
   * Only the first three hotel ids go into the array. The same string is written URL-encoded under
   * one key and raw under hotel_ids; e.g. ["1","2"] becomes %5B%221%22%2C%222%22%5D. UTF-8 is a
   * charset every Java platform must support, so the catch exists only to satisfy the checked
   * exception.
   */
  public void addSearchResultParams(@NonNull final Bundle target, @NonNull Bundle source) {
    final ArrayList<GTMListItemProduct> extraHotels = source.getParcelableArrayList("extraHotels");
    final List<String> hotels = new ArrayList<>();
    if (!isEmptyCollection(extraHotels)) {
      for (GTMListItemProduct hotel : extraHotels) {
        hotels.add(hotel.getHotelId());
      }
    }
    final String hotelIds = toJsonArray(hotels, 3);
    try {
      putIfNotEmpty(target, "criteo_p_list", URLEncoder.encode(hotelIds, "UTF-8"));
    } catch (UnsupportedEncodingException e) {
      AppLogger.logWarning(AnalyticsBundleBuilder.class.getSimpleName(), e.toString());
    }
    putIfNotEmpty(target, "hotel_ids", hotelIds);
  }


  /**
   * Returns the price only when it is non-zero and differs from oldPrice, e.g. (120, 100) gives
   * 120 while (0, 100) and (100, 100) give empty. Double.compare treats NaN as equal to NaN and
   * 0.0 as different from -0.0.
   */
  public final MaybeValue<Double> priceIfChanged(double price, double oldPrice) {
    if (price != 0 && Double.compare(price, oldPrice) != 0) {
      return MaybeValue.of(price);
    }
    return MaybeValue.empty();
  }


  public String toFlag(boolean isManual) {
    return isManual ? "1" : "0";
  }


  public final String resolveProductType(GTMProduct product) {
    return searchState.isDealsScreen() ? "DEAL" : product.getRateType();
  }

    public String toYesNo(boolean b) {
        return b ? "Y" : "N";
    }

    /**
     * The stored last index is read but not updated, so repeated calls return the same value until
     * the search state changes.
     */
    public final int getNextItemIndex() {
        int index = searchState.getLastHotelIndex();
        index = index + 1;
        return index;
    }

  /**
   * An empty or null brand defaults to a deals label on the deals screen and to "U" elsewhere. The
   * result is uppercased with the root locale, so "abc" becomes "U:ABC::U" on any device language.
   */
  public final String formatBrand(String brand) {
    if (TextUtils.isEmpty(brand)) {
      if (searchState.isDealsScreen()) {
        brand = "HRS";
      } else {
        brand = "U";
      }
    }
    return "U:" + brand.toUpperCase(Locale.ROOT) + "::U";
  }

  /**
   * Returns the criterion label and its direction. Null and unlisted sort types both give an empty
   * pair, which addSearchContextParams then skips.
   */
  public final Pair<String, String> sortTypeToLabels(SortingSettings.SortType sortType) {
    final Pair<String, String> empty = new Pair<>("", "");
    if (sortType == null) {
      return empty;
    }
    switch (sortType) {
      case HRS_RECOMMENDATION:
        return new Pair<>("Recommendation", "Ascending");
      case MOBILE_SPECIAL:
        return new Pair<>("Mobile Special", "Ascending");
      case HOT_TARIFF:
        return new Pair<>("Hot Tariff", "Ascending");
      case DISTANCE:
        return new Pair<>("Distance from destination", "Ascending");
      case PRICE_ASC:
        return new Pair<>("Price", "Ascending");
      case PRICE_DESC:
        return new Pair<>("Price", "Descending");
      case PRICE_ASC_WITH_BREAKFAST:
        return new Pair<>("Price incl. Breakfast", "Ascending");
      case PRICE_DESC_WITH_BREAKFAST:
        return new Pair<>("Price incl. Breakfast", "Descending");
      case CATEGORY_DESC:
        return new Pair<>("Stars", "Descending");
      case RATING:
        return new Pair<>("Rating", "Descending");
      case NAME_ASC:
        return new Pair<>("Name", "Ascending");
      case NAME_DESC:
        return new Pair<>("Name", "Descending");
      default:
        return new Pair<>("", "");
    }
  }

  /**
   * String overload that behaves exactly like putIfNotEmpty, unlike the int overload, which skips
   * zero.
   */
  public void putIfPresent(@NonNull final Bundle target,
                           @NonNull final String key,
                           @Nullable final String param) {
    putIfNotEmpty(target, key, param);
  }

  /**
   * Alias of putRevenue, so VALUE is set to room plus breakfast.
   */
  public void putRoomPrices(@NonNull final Bundle params, final double roomPrice, final double breakfastPrice) {
    putRevenue(params, roomPrice, breakfastPrice);
  }

  /**
   * Error events carry the device they happened on.
   */
  public void addErrorParams(@NonNull final Bundle params) {
    putDeviceInfo(params);
  }

  /**
   * Availability events carry the same search filter keys as putSearchParams.
   */
  public void addAvailabilityParams(@NonNull final Bundle params) {
    putSearchParams(params);
  }

}
