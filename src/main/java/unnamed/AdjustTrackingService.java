/*
 * Turns the app's tracking events and page views into Adjust SDK events, each filled with callback
 * and partner parameters read mostly from the static TrackingParams store and the injected
 * collaborators. trackEventBundle and trackPageView choose event tokens case by case, often
 * sending a Criteo-enriched event first and then one or two plain events. The add* helpers compose
 * one another and end in addPartnerParam or addCallbackParam, which drop empty keys and values.
 * The build* helpers assemble small JSON strings by hand to use as callback values.
 * onStateChanged, driven by the ObservableState this instance registers with, enables the SDK or
 * delays disabling it, and runs configure once; onResume and onPause report activity sessions to
 * the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.criteo.AdjustCriteo;
import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.criteo.CriteoMetaData;
import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;
import com.garnolor.android.common.tracking.omniture.OmnitureCampaign;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

/**
 * Many listener hooks are empty here; only onResume, onPause, onStateChanged, trackEventBundle and
 * trackPageView lead to SDK calls.
 */
public class AdjustTrackingService extends TrackingListener {

    /**
     * Used only as the log tag for the revenue parse warning in addRevenue.
     */
    public static final String logTag = "ivb";
    /**
     * trackBonusCard picks one of these two event tokens from its validBonusCard flag.
     */
    public static final String validBonusCardEventToken = "j5mub2";
    public static final String invalidBonusCardEventToken = "47j9g6";

    /**
     * The campaign helpers send one of these two as pageProduct, depending on their forDeals flag.
     */
    public static final String brandName = "HRS";
    public static final String dealsProductName = "Deals";

    /**
     * getExcludedIds returns this list as it is. Arrays.asList gives a fixed-size list shared by
     * every instance, so callers cannot add or remove entries.
     */
    public static final List<Integer> supportedModes = Arrays.asList(0, 2);

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this service.
     * onStateChanged uses it only for the delayed disable and clears it on every state change.
     */
    public final Handler handler = new Handler();
    public Context context;
    public DataProvider userSession;
    public CorporateProfileManager userState;
    public CampaignTracker campaignProvider;
    public TrackingPreferences reservationState;
    public AppSettings appConfig;
    public RecentHotelsStore recentHotels;
    public CriteoTracker criteoTracker;
    public AdjustBonusProgramTrackingHelper loyaltyResolver;
    public AnalyticsReporter warningReporter;
    public final RecentFavoritesCache favorites;
    /**
     * Set to true after configure has run and never reset, so each instance configures the SDK at
     * most once.
     */
    public boolean started;

    public AdjustTrackingService(Context context, DataProvider provider, CorporateProfileManager userState,
                                 CampaignTracker campaignProvider, AppSettings appConfig,
                                 AdjustBonusProgramTrackingHelper loyaltyResolver, RecentHotelsStore recentHotels,
                                 TrackingPreferences reservationState, ObservableState observableState,
                                 CriteoTracker criteoTracker, AnalyticsReporter warningReporter,
                                 RecentFavoritesCache favoritesCache) {

        super("AdjustIoTrackingService", observableState);
        this.userSession = provider;
        this.userState = userState;
        this.campaignProvider = campaignProvider;
        this.appConfig = appConfig;
        this.loyaltyResolver = loyaltyResolver;
        this.recentHotels = recentHotels;
        this.reservationState = reservationState;
        this.criteoTracker = criteoTracker;
        this.context = context;
        this.warningReporter = warningReporter;
        this.favorites = favoritesCache;
        // Registration comes after every field is assigned, so onStateChanged can use context and
        // handler whenever the state first notifies this listener.
        observableState.addListener(this);
    }

    /**
     * Inside this class it is called only from onStateChanged, the first time tracking is
     * allowed, not at construction.
     */
    public static void configure(Context context) {
        String environment;
        LogLevel logLevel;

        // Debug builds take the environment from EnvironmentStore and log verbosely. Release
        // builds always use the production environment.
        if (AppConfig.isDebug) {
            environment = EnvironmentStore.initialize(context).getAdjustEnvironment();
            logLevel = LogLevel.VERBOSE;
        } else {
            // change the log level to disable logs
            logLevel = LogLevel.ASSERT;
            environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        }

        // The config is built with the static app token, and the listeners and options below are
        // attached before Adjust.onCreate reads it.
        AdjustConfig config = new AdjustConfig(context, AppConfig.appToken, environment);
        config.setLogLevel(logLevel);

        config.setOnAttributionChangedListener(attr -> {
            Hashtable<String, String> attributes = new Hashtable<>();
            // defaultIfNull turns missing attribution fields into "", because Hashtable throws
            // NullPointerException on a null value and the listener would fail.
            attributes.put("Adjust Network", CollectionUtils.defaultIfNull(attr.network, ""));
            attributes.put("Adjust Campaign", CollectionUtils.defaultIfNull(attr.campaign, ""));
            attributes.put("Adjust Adgroup", CollectionUtils.defaultIfNull(attr.adgroup, ""));
            attributes.put("Adjust Creative", CollectionUtils.defaultIfNull(attr.creative, ""));
            attributes.put("a.action", "Adjust Campaign Data Received");

            // The attribution map goes to TrackingEvent under the application context, so the
            // listener does not hold the given context for this call.
            TrackingEvent.getInstance(context.getApplicationContext()).trackEvent("Adjust Campaign Data Received",
                    attributes);

            // Also raised as ATTRIBUTION_CHANGED with an empty Bundle. If it reaches this class's
            // trackEventBundle, the default branch ignores it.
            TrackingManager.getInstance().trackEvent(TrackingConstants.Event.ATTRIBUTION_CHANGED, new Bundle());

            if (AppConfig.showToasts) {
                Toast.makeText(context, "Attribution changed: " + attr.trackerToken, Toast.LENGTH_SHORT).show();
            }
        });

        // Returning true tells the SDK to go on and open the deferred deep link itself.
        config.setOnDeeplinkResponseListener(uri -> {
            return true;
        });

        // A default tracker token is set only when toast display is switched on in AppConfig.
        if (AppConfig.showToasts) {
            config.setDefaultTracker("va50n9x");
        }

        if (AppConfig.isDebug) {
            Adjust.disableSigning();
        }

        // Called last, so the SDK starts with the log level, environment, listeners and tracker
        // already in the config.
        Adjust.onCreate(config);
    }

    /**
     * Sends the saved loyalty numbers both as a callback parameter and as a partner parameter.
     */
    public final void addLoyaltyNumbers(AdjustEvent event) {
        addLoyaltyNumberParams(event, true, true);
    }

    /**
     * Callback side of a reservation. The booking value is the JSON object from buildBookingJson.
     */
    public final void addBookingCallbackParams(AdjustEvent event) {
        addCallbackParam(event, "credit_card_type", TrackingParams.get("reservationCreditCardType"));
        addCallbackParam(event, "booking", buildBookingJson());
        addCallbackParam(event, "checkout_type", getCheckoutType());
    }

    /**
     * Used only by addBookingSucceedParams. It adds the callback values, then the partner values,
     * then the revenue from addRevenue.
     */
    public final void addReservationParams(AdjustEvent event) {
        addBookingCallbackParams(event);
        addBookingPartnerParams(event);
        addRevenue(event);
    }

    /**
     * Partner counterpart of addBookingCallbackParams. It sends booking_id as a flat value instead
     * of the booking JSON.
     */
    public final void addBookingPartnerParams(AdjustEvent event) {
        addPartnerParam(event, "credit_card_type", TrackingParams.get("reservationCreditCardType"));
        addPartnerParam(event, "checkout_type", getCheckoutType());
        addPartnerParam(event, "booking_id", TrackingParams.get("reservationProcessNumber"));
    }

    /**
     * Persons and rooms are sent as JSON from buildGuestsJson and buildRoomsJson. The four range
     * getters return "" when no filter is set, which the gate then drops.
     */
    public final void addSearchCallbackParams(AdjustEvent event) {
        addCallbackParam(event, "search_type", TrackingParams.get("searchType"));
        addCallbackParam(event, "search_term", TrackingParams.get("searchLocationInputText"));
        addCallbackParam(event, "checkin_date", TrackingParams.get("searchFromDate"));
        addCallbackParam(event, "checkout_date", TrackingParams.get("searchToDate"));
        addCallbackParam(event, "number_of_persons", buildGuestsJson());
        addCallbackParam(event, "number_of_rooms", buildRoomsJson());
        addCallbackParam(event, "duration_of_stay", TrackingParams.get("searchDurationOfStay"));
        addCallbackParam(event, "days_to_arrival", TrackingParams.get("searchDaysToArrival"));
        addCallbackParam(event, "preferred_star_rating", getMinStarsRange());
        addCallbackParam(event, "preferred_price_range", getPriceRange());
        addCallbackParam(event, "preferred_rating_range", getRatingRange());
        addCallbackParam(event, "preferred_vicinity_range", getMaxDistanceRange());
    }

    public final void addSearchParams(AdjustEvent event) {
        addSearchCallbackParams(event);
        addSearchPartnerParams(event);
    }

    /**
     * Unlike the callback side, guest and room counts go out as separate flat keys, not as JSON.
     */
    public final void addSearchPartnerParams(AdjustEvent event) {
        addPartnerParam(event, "search_type", TrackingParams.get("searchType"));
        addPartnerParam(event, "search_term", TrackingParams.get("searchLocationInputText"));
        addPartnerParam(event, "checkin_date", TrackingParams.get("searchFromDate"));
        addPartnerParam(event, "checkout_date", TrackingParams.get("searchToDate"));
        addPartnerParam(event, "number_of_adults", TrackingParams.get("searchAdultCount"));
        addPartnerParam(event, "number_of_children", TrackingParams.get("searchChildrenCount"));

        // A room count of "0" is skipped. A null count passes this check and is left to
        // addPartnerParam to filter.
        if (!"0".equals(TrackingParams.get("searchSingleRoomCount"))) {
            addPartnerParam(event, "number_of_single_rooms", TrackingParams.get("searchSingleRoomCount"));
        }
        if (!"0".equals(TrackingParams.get("searchDoubleRoomCount"))) {
            addPartnerParam(event, "number_of_double_rooms", TrackingParams.get("searchDoubleRoomCount"));
        }

        addPartnerParam(event, "duration_of_stay", TrackingParams.get("searchDurationOfStay"));
        addPartnerParam(event, "days_to_arrival", TrackingParams.get("searchDaysToArrival"));
        addPartnerParam(event, "preferred_star_rating", getMinStarsRange());
        addPartnerParam(event, "preferred_price_range", getPriceRange());
        addPartnerParam(event, "preferred_rating_range", getRatingRange());
        addPartnerParam(event, "preferred_vicinity_range", getMaxDistanceRange());
    }

    /**
     * Sends smarthotel_registered on both the callback side and the partner side.
     */
    public final void addSmarthotelStatus(AdjustEvent event) {
        addSmarthotelRegisteredParams(event, true, true);
    }

    /**
     * Revenue stays -1 when the value is missing or cannot be parsed, and only a non-negative
     * value is set. For example, "120.5" becomes setRevenue(120.5, userCurrency), while "abc" only
     * logs the warning and adds no revenue.
     */
    public final void addRevenue(AdjustEvent event) {
        String temp = TrackingParams.get("reservationRevenue");
        double revenue = -1.0D;

        try {
            revenue = temp != null ? Double.parseDouble(temp) : -1.0D;
        } catch (NumberFormatException exception) {
            Logger2.logWarning(logTag, exception.toString());
            // A parse failure is logged and also reported to the warning reporter under the Adjust
            // and Tracking subsystems; the event is still built.
            warningReporter.sendWarningWithoutDetail("Adjust Reservation Revenue", "Number Format Exception " + revenue,
                    Subsystem.Adjust, Subsystem.Tracking);
        }

        if (revenue >= 0) {
            event.setRevenue(revenue, TrackingParams.get("userCurrency"));
        }
    }

    /**
     * The campaign code is added only when the campaign provider holds a campaign. extern_id and
     * pageProduct are always attempted.
     */
    public final void addCampaignPartnerParams(AdjustEvent event, boolean forDeals) {
        OmnitureCampaign campaign = campaignProvider.getCampaign();

        if (campaign != null) {
            addPartnerParam(event, "campaignCode", campaign.getCmpId());
        }
        addPartnerParam(event, "extern_id", appConfig.uniqueAppId);
        addPartnerParam(event, "pageProduct", forDeals ? dealsProductName : brandName);
    }

    /**
     * Same three keys as addCampaignPartnerParams, but sent as callback parameters.
     */
    public final void addCampaignCallbackParams(AdjustEvent event, boolean forDeals) {
        OmnitureCampaign campaign = campaignProvider.getCampaign();

        if (campaign != null) {
            addCallbackParam(event, "campaignCode", campaign.getCmpId());
        }
        addCallbackParam(event, "extern_id", appConfig.uniqueAppId);
        addCallbackParam(event, "pageProduct", forDeals ? dealsProductName : brandName);
    }

    /**
     * Callback user data plus partner user data. The partner call passes isSearchFunnelEvent true,
     * so vicinity_metric is included, and adjust-only false, so currency and country are included.
     */
    public final void addUserAllParams(AdjustEvent event, boolean isBookingEvent) {
        addUserParams(event, isBookingEvent);
        addUserPartnerParams(event, true, isBookingEvent, false);
    }

    /**
     * Used, through addBookingConfirmationParams, by the cancellation event.
     */
    public final void addBookingConfirmationCallbackParams(AdjustEvent event) {
        addCallbackParam(event, "booking", buildBookingJson());
        addCallbackParam(event, "hotel_name", TrackingParams.get("hotel_name"));
        addCallbackParam(event, "booking_id", TrackingParams.get("reservationProcessNumber"));
        addCallbackParam(event, "checkout_type", getCheckoutType());
        addCallbackParam(event, "location_id", TrackingParams.get("hotelListLocationId"));
    }

    public final void addBookingConfirmationParams(AdjustEvent event) {
        addBookingConfirmationCallbackParams(event);
        addBookingPartnerDetails(event);
        addCampaignCallbackParams(event, false);
        addCampaignPartnerParams(event, false);
    }

    /**
     * _valueToSum carries the raw reservationRevenue string, and fb_currency the user currency.
     */
    public final void addBookingPartnerDetails(AdjustEvent event) {
        addPartnerParam(event, "booking_id", TrackingParams.get("reservationProcessNumber"));
        addPartnerParam(event, "hotel_name", TrackingParams.get("hotel_name"));
        addPartnerParam(event, "checkout_type", getCheckoutType());
        addPartnerParam(event, "_valueToSum", TrackingParams.get("reservationRevenue"));
        addPartnerParam(event, "fb_currency", TrackingParams.get("userCurrency"));
        addPartnerParam(event, "hotel_id", TrackingParams.get("hotelId"));
    }

    /**
     * Partner parameters describing the active search filter and the recently viewed hotels.
     */
    public final void addSearchFilterParams(AdjustEvent adjustEvent) {
        addPartnerParam(adjustEvent, "osName", "android");

        String searchFilterMaxPrice = TrackingParams.get("searchFilterMaxPrice");
        // A max or min price of "0" means no price filter, so the key is left out.
        if (!"0".equals(searchFilterMaxPrice)) {
            addPartnerParam(adjustEvent, "searchFilterPriceHigh", searchFilterMaxPrice);
        }

        String searchFilterMinPrice = TrackingParams.get("searchFilterMinPrice");
        if (!"0".equals(searchFilterMinPrice)) {
            addPartnerParam(adjustEvent, "searchFilterPriceLow", searchFilterMinPrice);
        }

        // Missing counts become 0 through getInt's default. For example, 1 single, 2 double and 0
        // extra rooms give numberOfRoomsTotal "3", and a total of 0 adds nothing.
        int roomsCount = TrackingParams.getInt("searchSingleRoomCount", 0) + TrackingParams.getInt("searchDoubleRoomCount", 0)
                + TrackingParams.getInt("extraRoomForChildrenCount", 0);
        if (roomsCount > 0) {
            addPartnerParam(adjustEvent, "numberOfRoomsTotal", String.valueOf(roomsCount));
        }

        // index grows only for non-empty ids, so the keys stay numbered without gaps. For example,
        // ids ["a", "", "b"] give hotel_last_viewed_1=a and hotel_last_viewed_2=b.
        int index = 1;
        for (String hotel : recentHotels.getHotelIds()) {
            if (!CollectionUtils.isEmptyText(hotel)) {
                addPartnerParam(adjustEvent, String.format("hotel_last_viewed_%s", index), hotel);
                index++;
            }
        }

    }

    /**
     * Always starts at zero: a max distance of "5" gives "[0,5]". With no filter it gives "",
     * which the gate drops.
     */
    public final String getMaxDistanceRange() {
        String maxDistanceInKm = TrackingParams.get("searchFilterMaxDistance");
        if (maxDistanceInKm == null) {
            return "";
        }

        return String.format(Locale.getDefault(), "[%s,%s]", "0", maxDistanceInKm);
    }

    /**
     * For the DEALS page view: user parameters without booking fields, then the top-10 hotel ids
     * on both sides.
     */
    public final void addTop10HotelsParams(AdjustEvent event) {
        addUserAllParams(event, false);
        addTop10HotelIdsParams(event);
    }

    /**
     * fb_-prefixed content keys in list mode, where fb_content_id is the top-10 id list, then the
     * preferred stars, price range and search term.
     */
    public final void addFacebookPreferenceParams(AdjustEvent event) {
        addFacebookContentParams(event, false, false);
        addPartnerParam(event, "fb_preferred_star_rating", getMinStarsRange());
        addPartnerParam(event, "fb_preferred_price_range", getPriceRange());
        addPartnerParam(event, "search_term", TrackingParams.get("searchLocationInputText"));
    }

    /**
     * The favourite flag is read once for each side and sent as "true" or "false".
     */
    public final void addFavoriteStatusParams(AdjustEvent event) {
        addPartnerParam(event, "hotel_favorite_status", String.valueOf(reservationState.isHotelFavourite()));
        addCallbackParam(event, "hotel_favorite_status", String.valueOf(reservationState.isHotelFavourite()));
    }

    /**
     * The four filter groups as callback JSON. A group with no selected flag gives null instead of
     * "{}".
     */
    public final void addFilterParams(AdjustEvent event) {
        addCallbackParam(event, "top_criteria_filter", buildTopCriteriaJson());
        addCallbackParam(event, "hotel_facilities", buildHotelFacilitiesJson());
        addCallbackParam(event, "room_facilities", buildRoomFacilitiesJson());
        addCallbackParam(event, "hotel_type", buildHotelTypeJson());
    }

    /**
     * Sends the same filter selections twice: as JSON callbacks and as flat yes partner flags.
     */
    public final void addFilterAndCriteriaParams(AdjustEvent event) {
        addFilterParams(event);
        addFilterFlags(event);
    }

    /**
     * Hotel JSON with deal_price. buildHotelRecommendationJson differs only in replacing
     * deal_price with recommendation_likelihood.
     */
    public final String buildHotelJson() {
        StringBuilder builder = new StringBuilder("{");
        builder.append(toJsonPair("id", TrackingParams.get("hotelId"))).append(",");
        builder.append(toJsonPair("price", TrackingParams.get("customerPrice"))).append(",");
        builder.append(toJsonPair("deal_price", TrackingParams.get("customerPriceDeal"))).append(",");
        builder.append(toJsonPair("currency", TrackingParams.get("userCurrency"))).append(",");
        builder.append(toJsonPair("ratings", TrackingParams.get("hotelRatingCount"))).append(",");
        builder.append(toJsonPair("ratings_average", TrackingParams.get("hotelRatingAverage")));
        builder.append("}");
        return builder.toString();
    }

    /**
     * Returns null only when both counts are absent. Otherwise both pairs are written.
     */
    public final String buildGuestsJson() {
        if (TrackingParams.get("searchAdultCount") == null && TrackingParams.get("searchChildrenCount") == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder("{");
        builder.append(toJsonPair("adults", TrackingParams.get("searchAdultCount")));
        builder.append(",");
        builder.append(toJsonPair("children", TrackingParams.get("searchChildrenCount")));
        builder.append("}");

        return builder.toString();
    }

    /**
     * Room counts of "0" are left out, and the comma goes in only when a single-room pair came
     * first. For example, single "1" and double "0" give {"single_rooms":"1"}.
     */
    public final String buildRoomsJson() {
        if (TrackingParams.get("searchSingleRoomCount") == null && TrackingParams.get("searchDoubleRoomCount") == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder("{");
        boolean isFirst = true;

        if (!"0".equals(TrackingParams.get("searchSingleRoomCount"))) {
            builder.append(toJsonPair("single_rooms", TrackingParams.get("searchSingleRoomCount")));
            isFirst = false;
        }
        if (!"0".equals(TrackingParams.get("searchDoubleRoomCount"))) {
            if (!isFirst) {
                builder.append(",");
            }

            builder.append(toJsonPair("double_rooms", TrackingParams.get("searchDoubleRoomCount")));
        }
        builder.append("}");

        return builder.toString();
    }

    /**
     * Always returns an object with id and user_bookings, even when the values are absent.
     */
    public final String buildBookingJson() {
        StringBuilder builder = new StringBuilder("{");
        builder.append(toJsonPair("id", TrackingParams.get("reservationProcessNumber")));
        builder.append(",");
        builder.append(toJsonPair("user_bookings", TrackingParams.get("reservationCount")));
        builder.append("}");
        return builder.toString();
    }

    /**
     * Reads numbered room offers from TrackingParams into a JSON array, one object per offer with
     * quantity fixed at "1".
     */
    public final String buildRoomOffersJson() {
        String hotelId = TrackingParams.get("hotelId");

        StringBuilder builder = new StringBuilder("[");
        boolean isFirst = true;
        int indexRoom = 0;
        String currentRoomOfferPrice;
        do {
            // Builds key prefixes such as "bookingMaskSelectedRoomOffer-0-", which are then
            // suffixed with customerPrice, customerCurrency, roomType and roomCategory.
            String roomOfferTemplate = String.format("%s-%s-", "bookingMaskSelectedRoomOffer", Integer.toString(indexRoom));
            currentRoomOfferPrice = TrackingParams.get(roomOfferTemplate + "customerPrice");
            if (currentRoomOfferPrice != null) {
                if (!isFirst) {
                    builder.append(",");
                }
                isFirst = false;

                builder.append("{").append(toJsonPair("product_id", hotelId)).append(",");
                builder.append(toJsonPair("price", currentRoomOfferPrice)).append(",");
                builder.append(toJsonPair("currency", TrackingParams.get(roomOfferTemplate + "customerCurrency")))
                        .append(",");
                builder.append(toJsonPair("room_type", TrackingParams.get(roomOfferTemplate + "roomType"))).append(",");
                builder.append(toJsonPair("room_category", TrackingParams.get(roomOfferTemplate + "roomCategory")))
                        .append(",");
                builder.append(toJsonPair("quantity", "1")).append("}");
            }

            indexRoom++;
        } while (currentRoomOfferPrice != null);

        builder.append("]");
        return builder.toString();
    }

    /**
     * Not logged in, or no profile, gives 99. Otherwise the profile's type is used, replaced by 2
     * when the corporate profile manager reports a login. For example, profile type 1 without a
     * corporate login gives "1".
     */
    public final String getUserType() {
        MyHrsProfile profile = userSession.getProfile();
        int userType;
        if (userSession.isLoggedIn() && profile != null) {
            userType = profile.getUserType();
            if (userState.isLoggedIn()) {
                userType = 2;
            }
        } else {
            userType = 99;
        }

        // A profile type of -1 is also reported as 99.
        return String.valueOf((userType == -1) ? 99 : userType);
    }

    /**
     * Callback hotel and destination data, plus the flat partner location and hotel fields.
     */
    public final void addHotelDetailParams(AdjustEvent event) {
        addHotelParams(event);
        addLocationHotelParams(event);
    }

    /**
     * Partner-side destination keys, with the hotel id, name, prices and ratings.
     */
    public final void addLocationHotelParams(AdjustEvent event) {
        addPartnerParam(event, "location_id", TrackingParams.get("hotelListLocationId"));
        addPartnerParam(event, "destination_zip", TrackingParams.get("hotelListDestinationZip"));
        addPartnerParam(event, "destination_city", TrackingParams.get("hotelListDestinationCity"));
        addPartnerParam(event, "destination_region", TrackingParams.get("hotelListDestinationRegion"));
        addPartnerParam(event, "destination_country", TrackingParams.get("hotelListDestinationCountryCode"));
        addPartnerParam(event, "hotel_id", TrackingParams.get("hotelId"));
        addPartnerParam(event, "hotel_name", TrackingParams.get("hotel_name"));
        addPartnerParam(event, "hotel_price", TrackingParams.get("customerPrice"));
        addPartnerParam(event, "deal_price", TrackingParams.get("customerPriceDeal"));
        addPartnerParam(event, "hotel_currency", TrackingParams.get("userCurrency"));
        addPartnerParam(event, "hotel_ratings", TrackingParams.get("hotelRatingCount"));
        addPartnerParam(event, "hotel_ratings_average", TrackingParams.get("hotelRatingAverage"));
    }

    /**
     * The top-10 id list goes out unchanged on both sides.
     */
    public final void addTop10HotelIdsParams(AdjustEvent event) {
        addCallbackParam(event, "hotel_ids", TrackingParams.get("hotelListTop10HotelIds"));
        addPartnerParam(event, "hotel_ids", TrackingParams.get("hotelListTop10HotelIds"));
    }

    /**
     * Callback location id plus the destination JSON, which is null when no destination field is
     * set.
     */
    public final void addDestinationCallbackParams(AdjustEvent event) {
        addCallbackParam(event, "location_id", TrackingParams.get("hotelListLocationId"));
        addCallbackParam(event, "destination", buildDestinationJson());
    }

    public final void addDestinationParams(AdjustEvent event) {
        addDestinationCallbackParams(event);
        addDestinationPartnerParams(event);
    }

    public final void addDestinationPartnerParams(AdjustEvent event) {
        addPartnerParam(event, "location_id", TrackingParams.get("hotelListLocationId"));
        addPartnerParam(event, "destination_zip", TrackingParams.get("hotelListDestinationZip"));
        addPartnerParam(event, "destination_city", TrackingParams.get("hotelListDestinationCity"));
        addPartnerParam(event, "destination_region", TrackingParams.get("hotelListDestinationRegion"));
        addPartnerParam(event, "destination_country", TrackingParams.get("hotelListDestinationCountryCode"));
    }

    /**
     * Boolean.parseBoolean returns false for null or any text other than "true", case ignored, so
     * a missing flag gives "standard".
     */
    public final String getCheckoutType() {
        return Boolean.parseBoolean(TrackingParams.get("reservationIsGuaranteed")) ? "guaranteed" : "standard";
    }

    /**
     * For the deals branch of the hotel detail page: user parameters followed by hotel and
     * location details.
     */
    public final void addHotelListParams(AdjustEvent event) {
        addUserAllParams(event, false);
        addHotelDetailParams(event);
    }

    public final String buildHotelRecommendationJson() {
        StringBuilder builder = new StringBuilder("{");
        builder.append(toJsonPair("id", TrackingParams.get("hotelId"))).append(",");
        builder.append(toJsonPair("price", TrackingParams.get("customerPrice"))).append(",");
        builder.append(toJsonPair("currency", TrackingParams.get("userCurrency"))).append(",");
        builder.append(toJsonPair("ratings", TrackingParams.get("hotelRatingCount"))).append(",");
        builder.append(toJsonPair("ratings_average", TrackingParams.get("hotelRatingAverage"))).append(",");
        builder.append(toJsonPair("recommendation_likelihood", TrackingParams.get("hotelRecommendationLikelihood")));
        builder.append("}");
        return builder.toString();
    }

    /**
     * Each appendFilterFlag call adds "key":"yes" when its TrackingParams flag is "true". A comma
     * is put in front only when an earlier pair was written. For example, business and city set
     * give {"business":"yes","city":"yes"}.
     */
    public final String buildHotelTypeJson() {
        StringBuffer json = new StringBuffer("{");

        int appendedPairsCount = 0;
        appendedPairsCount += appendFilterFlag(json, "art_design",
                "hotelListFilterHotelTypeArtDesign", appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "business",
                "hotelListFilterHotelTypeBusiness", appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "family",
                "hotelListFilterHotelTypeFamily", appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "holiday",
                "hotelListFilterHotelTypeHoliday", appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "country",
                "hotelListFilterHotelTypeCountry", appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "sport_leisure",
                "hotelListFilterHotelTypeSportLeisure", appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "city",
                "hotelListFilterHotelTypeCity", appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "wellness",
                "hotelListFilterHotelTypeWellness", appendedPairsCount > 0) ? 1 : 0;
        json.append("}");

        // With no flag set the buffer is "{}", and null is returned.
        return toJsonObjectOrNull(json);
    }

    /**
     * Same count-and-separator pattern as buildHotelTypeJson, over the seven top-criteria filters.
     */
    public final String buildTopCriteriaJson() {
        StringBuffer json = new StringBuffer("{");

        int appendedPairsCount = 0;
        appendedPairsCount += appendFilterFlag(json, "free_cancelation", "hotelListFilterFreeCancellation",
                appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "free_internet_in_room",
                "hotelListFilterWifiInRoom", appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "parking", "hotelListFilterParking",
                appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "swimming_pool", "hotelListFilterSwimmingPool",
                appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "sauna", "hotelListFilterSauna", appendedPairsCount > 0)
                ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "hrs_top_quality_hotels",
                "hotelListFilterHrsTopQualityHotels", appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "pets_allowed", "hotelListFilterPetsAllowed",
                appendedPairsCount > 0) ? 1 : 0;
        json.append("}");

        return toJsonObjectOrNull(json);
    }

    /**
     * Registered means the session provider holds a non-empty session id.
     */
    public final boolean isSmarthotelRegistered() {
        String sessionId = userSession.getSessionId();
        return sessionId != null && sessionId.length() != 0;
    }

    /**
     * Only the callback side exists for room offers.
     */
    public final void addRoomOffersParams(AdjustEvent event) {
        addRoomOffersCallbackParams(event);
    }

    /**
     * Top-10 hotel ids on both the callback side and the partner side.
     */
    public final void addHotelIdsAllParams(AdjustEvent event) {
        addHotelIdsCallbackParams(event);
        addHotelIdsPartnerParams(event);
    }

    public final void addRoomOffersCallbackParams(AdjustEvent event) {
        addCallbackParam(event, "rooms", buildRoomOffersJson());
    }

    /**
     * A null bundle adds nothing. Partner and program are both resolved from the card number used,
     * and both are sent on both sides.
     */
    public final void addLoyaltyPartnerParams(AdjustEvent event, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        String loyaltyNumber = bundle.getString("bonusCardNumberUsed");

        String loyaltyPartner = loyaltyResolver.resolvePartner(loyaltyNumber);
        String loyaltyProgram = loyaltyResolver.resolveProgram(loyaltyNumber);

        addPartnerParam(event, "loyalty_partner", loyaltyPartner);
        addCallbackParam(event, "loyalty_partner", loyaltyPartner);
        addPartnerParam(event, "loyalty_partner_program", loyaltyProgram);
        addCallbackParam(event, "loyalty_partner_program", loyaltyProgram);
    }

    /**
     * An empty or "0" bound falls back to min "0" and max "-1". Both fallbacks together mean no
     * price filter, which gives "". For example, max "200" with no min gives "[0,200]", and min
     * "50" with max "0" gives "[50,-1]".
     */
    public final String getPriceRange() {
        String maxPrice = TrackingParams.get("searchFilterMaxPrice");
        String minPrice = TrackingParams.get("searchFilterMinPrice");

        if (CollectionUtils.isEmptyText(maxPrice) || "0".equals(maxPrice)) {
            maxPrice = "-1"; // max
        }

        if (CollectionUtils.isEmptyText(minPrice) || "0".equals(minPrice)) {
            minPrice = "0"; // min
        }

        if ("-1".equals(maxPrice) && "0".equals(minPrice)) {
            return "";
        }

        return String.format(Locale.getDefault(), "[%s,%s]", minPrice, maxPrice);
    }

    /**
     * Callback hotel name and JSON, then flat partner hotel fields, both shaped by the deal flag.
     */
    public final void addHotelFilterParams(AdjustEvent event, boolean isCriteoDeal) {
        addHotelDescriptionParams(event, isCriteoDeal);
        addHotelFieldParams(event, isCriteoDeal);
    }

    /**
     * Same count-and-separator pattern, over nine hotel facility filters.
     */
    public final String buildHotelFacilitiesJson() {

        StringBuffer json = new StringBuffer("{");

        int appendedPairsCount = 0;
        appendedPairsCount += appendFilterFlag(json, "lift", "hotelListFilterHotelLift",
                appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "hotel_bar", "hotelListFilterHotelBar",
                appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "air_conditioning", "hotelListFilterHotelAirConditioning",
                appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "non_smoking_room", "hotelListFilterHotelNonSmokingRoom",
                appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "restaurant", "hotelListFilterHotelRestaurant",
                appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "wifi", "hotelListFilterHotelWifi",
                appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "wheelchair_friendly",
                "hotelListFilterHotelWheelchairFriendly", appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "wellness", "hotelListFilterHotelWellness",
                appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "fitness_studio", "hotelListFilterHotelFitnessStudio",
                appendedPairsCount > 0) ? 1 : 0;
        json.append("}");

        return toJsonObjectOrNull(json);
    }

    /**
     * Same count-and-separator pattern, over eight room facility filters.
     */
    public final String buildRoomFacilitiesJson() {

        StringBuffer json = new StringBuffer("{");

        int appendedPairsCount = 0;
        appendedPairsCount += appendFilterFlag(json, "bathroom", "hotelListFilterRoomBathroom",
                appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "cable_tv", "hotelListFilterRoomCableTv",
                appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "air_conditioning",
                "hotelListFilterRoomAirConditioning", appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "mini_bar", "hotelListFilterRoomMiniBar",
                appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "dsl_broadband_internet_access",
                "hotelListFilterRoomDslBroadbandInternetAccess", appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "safe", "hotelListFilterRoomSafe",
                appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "wheelchair_friendly",
                "hotelListFilterRoomWheelchairFriendly", appendedPairsCount > 0) ? 1 : 0;
        appendedPairsCount += appendFilterFlag(json, "pay_tv", "hotelListFilterRoomPayTv",
                appendedPairsCount > 0) ? 1 : 0;
        json.append("}");

        return toJsonObjectOrNull(json);
    }

    /**
     * Only a value that parses as true is sent, as "yes". False or missing values are left out,
     * never sent as "no".
     */
    public final void addFlagParam(AdjustEvent event, String key, String value) {
        if (Boolean.parseBoolean(value)) {
            addPartnerParam(event, key, "yes");
        }
    }

    /**
     * Content keys in hotel-detail mode, then currency and _valueToSum. The deal price is used on
     * the deals screen, otherwise the normal price.
     */
    public final void addPurchaseParams(AdjustEvent event, boolean isCriteoDeal) {
        addFacebookContentParams(event, true, isCriteoDeal);

        addPartnerParam(event, "fb_currency", TrackingParams.get("userCurrency"));
        if (isCriteoDeal) {
            addPartnerParam(event, "_valueToSum", TrackingParams.get("customerPriceDeal"));
        } else {
            addPartnerParam(event, "_valueToSum", TrackingParams.get("customerPrice"));
        }
    }

    /**
     * For the new hotel list page: user data with booking fields, search, destination, filters and
     * the top-10 ids.
     */
    public final void addHotelListingParams(AdjustEvent event) {
        addUserAllParams(event, true);
        addSearchParams(event);
        addDestinationParams(event);
        addFilterAndCriteriaParams(event);
        addHotelIdsAllParams(event);
    }

    /**
     * The callback side of the hotel detail: location, destination JSON, name and buildHotelJson.
     */
    public final void addHotelParams(AdjustEvent event) {
        addCallbackParam(event, "location_id", TrackingParams.get("hotelListLocationId"));
        addCallbackParam(event, "destination", buildDestinationJson());
        addCallbackParam(event, "hotel_name", TrackingParams.get("hotel_name"));
        addCallbackParam(event, "hotel", buildHotelJson());
    }

    /**
     * The upper bound is fixed at 10: a minimum of "7" gives "[7,10]". With no filter it gives "".
     */
    public final String getRatingRange() {
        String minRatings = TrackingParams.get("searchFilterMinRating");

        if (minRatings == null) {
            return "";
        }

        return String.format("[%s,10]", minRatings);
    }

    /**
     * Reports the session resume to the SDK. onPause sends the matching pause.
     */
    @Override
    public void onResume(Activity activity) {
        Adjust.onResume();
    }

    /**
     * Flat partner version of the four JSON filter groups. Each key is prefixed with its group
     * name and sent only when the filter is set.
     */
    public final void addFilterFlags(AdjustEvent event) {
        addFlagParam(event, "top_criteria_filter_free_cancelation",
                TrackingParams.get("hotelListFilterFreeCancellation"));
        addFlagParam(event, "top_criteria_filter_free_internet_in_room",
                TrackingParams.get("hotelListFilterWifiInRoom"));
        addFlagParam(event, "top_criteria_filter_parking", TrackingParams.get("hotelListFilterParking"));
        addFlagParam(event, "top_criteria_filter_swimming_pool",
                TrackingParams.get("hotelListFilterSwimmingPool"));
        addFlagParam(event, "top_criteria_filter_sauna", TrackingParams.get("hotelListFilterSauna"));
        addFlagParam(event, "top_criteria_filter_hrs_top_quality_hotels",
                TrackingParams.get("hotelListFilterHrsTopQualityHotels"));
        addFlagParam(event, "top_criteria_filter_pets_allowed", TrackingParams.get("hotelListFilterPetsAllowed"));

        addFlagParam(event, "hotel_facilities_lift", TrackingParams.get("hotelListFilterHotelLift"));
        addFlagParam(event, "hotel_facilities_hotel_bar", TrackingParams.get("hotelListFilterHotelBar"));
        addFlagParam(event, "hotel_facilities_air_conditioning",
                TrackingParams.get("hotelListFilterHotelAirConditioning"));
        addFlagParam(event, "hotel_facilities_non_smoking_room",
                TrackingParams.get("hotelListFilterHotelNonSmokingRoom"));
        addFlagParam(event, "hotel_facilities_restaurant", TrackingParams.get("hotelListFilterHotelRestaurant"));
        addFlagParam(event, "hotel_facilities_wifi", TrackingParams.get("hotelListFilterHotelWifi"));
        addFlagParam(event, "hotel_facilities_wheelchair_friendly",
                TrackingParams.get("hotelListFilterHotelWheelchairFriendly"));
        addFlagParam(event, "hotel_facilities_wellness", TrackingParams.get("hotelListFilterHotelWellness"));
        addFlagParam(event, "hotel_facilities_fitness_studio",
                TrackingParams.get("hotelListFilterHotelFitnessStudio"));

        addFlagParam(event, "room_facilities_bathroom", TrackingParams.get("hotelListFilterRoomBathroom"));
        addFlagParam(event, "room_facilities_cable_tv", TrackingParams.get("hotelListFilterRoomCableTv"));
        addFlagParam(event, "room_facilities_air_conditioning",
                TrackingParams.get("hotelListFilterRoomAirConditioning"));
        addFlagParam(event, "room_facilities_mini_bar", TrackingParams.get("hotelListFilterRoomMiniBar"));
        addFlagParam(event, "room_facilities_dsl_broadband_internet_access",
                TrackingParams.get("hotelListFilterRoomDslBroadbandInternetAccess"));
        addFlagParam(event, "room_facilities_safe", TrackingParams.get("hotelListFilterRoomSafe"));
        addFlagParam(event, "room_facilities_wheelchair_friendly",
                TrackingParams.get("hotelListFilterRoomWheelchairFriendly"));
        addFlagParam(event, "room_facilities_pay_tv", TrackingParams.get("hotelListFilterRoomPayTv"));

        addFlagParam(event, "hotel_type_art_design",
                TrackingParams.get("hotelListFilterHotelTypeArtDesign"));
        addFlagParam(event, "hotel_type_business", TrackingParams.get("hotelListFilterHotelTypeBusiness"));
        addFlagParam(event, "hotel_type_family", TrackingParams.get("hotelListFilterHotelTypeFamily"));
        addFlagParam(event, "hotel_type_holiday", TrackingParams.get("hotelListFilterHotelTypeHoliday"));
        addFlagParam(event, "hotel_type_country", TrackingParams.get("hotelListFilterHotelTypeCountry"));
        addFlagParam(event, "hotel_type_sport_leisure", TrackingParams.get("hotelListFilterHotelTypeSportLeisure"));
        addFlagParam(event, "hotel_type_city", TrackingParams.get("hotelListFilterHotelTypeCity"));
        addFlagParam(event, "hotel_type_wellness", TrackingParams.get("hotelListFilterHotelTypeWellness"));
    }

    /**
     * The two flags choose the sides. Both true is what addSmarthotelStatus uses; the deep link
     * and favourites events send the partner side only.
     */
    public final void addSmarthotelRegisteredParams(AdjustEvent event, boolean isCallback, boolean isPartner) {
        boolean isSmarthotel = isSmarthotelRegistered();
        String isSmarthotelValue = isSmarthotel ? "TRUE" : "FALSE";
        if (isCallback) {
            addCallbackParam(event, "smarthotel_registered", isSmarthotelValue);
        }

        if (isPartner) {
            addPartnerParam(event, "smarthotel_registered", isSmarthotelValue);
        }
    }

    /**
     * Same partner keys as addPurchaseParams. Used for the third hotel-detail event.
     */
    public final void addPurchaseTrackingParams(AdjustEvent event, boolean isCriteoDeal) {
        addFacebookContentParams(event, true, isCriteoDeal);

        addPartnerParam(event, "fb_currency", TrackingParams.get("userCurrency"));
        if (isCriteoDeal) {
            addPartnerParam(event, "_valueToSum", TrackingParams.get("customerPriceDeal"));
        } else {
            addPartnerParam(event, "_valueToSum", TrackingParams.get("customerPrice"));
        }
    }

    /**
     * Returns null only when all four destination fields are absent. Otherwise every pair is
     * written.
     */
    public final String buildDestinationJson() {
        if (TrackingParams.get("hotelListDestinationZip") == null && TrackingParams.get("hotelListDestinationCity") == null
                && TrackingParams.get("hotelListDestinationRegion") == null && TrackingParams.get("hotelListDestinationCountryCode") == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder("{");
        builder.append(toJsonPair("zip", TrackingParams.get("hotelListDestinationZip"))).append(",");
        builder.append(toJsonPair("city", TrackingParams.get("hotelListDestinationCity"))).append(",");
        builder.append(toJsonPair("region", TrackingParams.get("hotelListDestinationRegion"))).append(",");
        builder.append(toJsonPair("country", TrackingParams.get("hotelListDestinationCountryCode")));
        builder.append("}");

        return builder.toString();
    }

    /**
     * deal_price is added only for deals, and hotel_recommendation_likelihood only for other
     * pages.
     */
    public final void addHotelFieldParams(AdjustEvent event, boolean isCriteoDeal) {
        addPartnerParam(event, "hotel_id", TrackingParams.get("hotelId"));
        addPartnerParam(event, "hotel_name", TrackingParams.get("hotel_name"));
        addPartnerParam(event, "hotel_price", TrackingParams.get("customerPrice"));

        if (isCriteoDeal) {
            addPartnerParam(event, "deal_price", TrackingParams.get("customerPriceDeal"));
        }

        addPartnerParam(event, "hotel_currency", TrackingParams.get("userCurrency"));
        addPartnerParam(event, "hotel_ratings", TrackingParams.get("hotelRatingCount"));
        addPartnerParam(event, "hotel_ratings_average", TrackingParams.get("hotelRatingAverage"));
        if (!isCriteoDeal) {
            addPartnerParam(event, "hotel_recommendation_likelihood",
                    TrackingParams.get("hotelRecommendationLikelihood"));
        }
    }

    /**
     * Purchase keys followed by checkout type and booking id, for the third booking-success event.
     */
    public final void addBookingConfirmParams(AdjustEvent event, boolean isCriteoDeal) {
        addPurchaseParams(event, isCriteoDeal);
        addPartnerParam(event, "checkout_type", getCheckoutType());
        addPartnerParam(event, "booking_id", TrackingParams.get("reservationProcessNumber"));
    }

    public final void addHotelIdsCallbackParams(AdjustEvent event) {
        addCallbackParam(event, "hotel_ids", TrackingParams.get("hotelListTop10HotelIds"));
    }

    @Override
    public void trackEventBundle(TrackingConstants.Event event, Bundle bundle) {
        // Each handled case creates new AdjustEvents with fixed tokens, fills them through the
        // add* helpers and sends them; other events are ignored.
        switch (event) {
            case SEARCH_PERFORMED: {
                // Nothing is sent unless TrackingParams reports an active search.
                if (TrackingParams.isSearchActive()) {
                    AdjustEvent adjustEvent = new AdjustEvent("gqgspc");
                    addUserAllParams(adjustEvent, true);
                    addSearchParams(adjustEvent);
                    addLoyaltyNumbers(adjustEvent);
                    addSearchFilterParams(adjustEvent);
                    Adjust.trackEvent(adjustEvent);
                }
                break;
            }
            case BOOKING_SUCCEED: {
                // The deals-screen flag decides the token and parameter set of the second event
                // and is passed down to the shared helpers.
                boolean isCriteoDeal = reservationState.isDealsScreen();

                AdjustEvent adjustEvent = new AdjustEvent("nriaee");

                // bundle must be non-null here, since it is read directly. Criteo data is injected
                // only when metadata is present, but the first event is tracked either way.
                CriteoMetaData criteoMetaData = bundle.getParcelable("criteo");
                if (criteoMetaData != null) {
                    criteoTracker.setMetaData(criteoMetaData);
                    AdjustCriteo.injectViewSearchDatesIntoCriteoEvents(criteoMetaData.checkInDate, criteoMetaData.checkOutDate);
                    AdjustCriteo.injectPartnerIdIntoCriteoEvents(criteoMetaData.partnerId);
                    AdjustCriteo.injectTransactionConfirmedIntoEvent(adjustEvent, criteoMetaData.getProducts(),
                            criteoMetaData.transactionId, null);
                }

                Adjust.trackEvent(adjustEvent);

                // isProvisioned is passed down as the booking flag, so only the non-deal event
                // carries travel_reason.
                boolean isProvisioned;
                if (isCriteoDeal) {
                    adjustEvent = new AdjustEvent("sv5bmj");
                    isProvisioned = false;
                } else {
                    adjustEvent = new AdjustEvent("42auyz");
                    // Only the non-deal event carries the hotel id, the raw revenue string and the
                    // flat filter parameters.
                    addPartnerParam(adjustEvent, "dcm_hotel_id", TrackingParams.get("hotelId"));
                    addPartnerParam(adjustEvent, "revenue_amount", TrackingParams.get("reservationRevenue"));
                    addSearchFilterParams(adjustEvent);
                    addFilterAndCriteriaParams(adjustEvent);
                    isProvisioned = true;
                }
                addFavoriteStatusParams(adjustEvent);
                addSmarthotelStatus(adjustEvent);
                addLoyaltyNumbers(adjustEvent);
                addLoyaltyPartnerParams(adjustEvent, bundle);
                addLoyaltyIdParams(adjustEvent, bundle);
                addBookingSucceedParams(isCriteoDeal, adjustEvent, isProvisioned);
                Adjust.trackEvent(adjustEvent);

                // Third event: partner-only user data in adjust-only mode, so currency and country
                // are left out, plus purchase and booking keys.
                adjustEvent = new AdjustEvent("22lopo");
                addUserPartnerParams(adjustEvent, false, false, true);
                addBookingConfirmParams(adjustEvent, isCriteoDeal);
                Adjust.trackEvent(adjustEvent);

                break;
            }
            case CANCELLATION_SUCCEED: {
                AdjustEvent adjustEvent;

                // A single event that combines callback and partner user data, the booking
                // confirmation and campaign keys, revenue and loyalty data.
                adjustEvent = new AdjustEvent("2bpf8y");
                addFavoriteStatusParams(adjustEvent);
                addUserParams(adjustEvent, true);
                addUserPartnerParams(adjustEvent, false, true, true);
                addBookingConfirmationParams(adjustEvent);
                addRevenue(adjustEvent);
                addLoyaltyNumbers(adjustEvent);
                addLoyaltyPartnerParams(adjustEvent, bundle);

                Adjust.trackEvent(adjustEvent);
                break;
            }
            case APP_ON_FOREGROUND: {
                AdjustEvent adjustEvent = new AdjustEvent("yts2gs");

                addUserAllParams(adjustEvent, false);
                addSmarthotelStatus(adjustEvent);
                addLoyaltyNumbers(adjustEvent);
                addPartnerParam(adjustEvent, "osName", "android");

                Adjust.trackEvent(adjustEvent);
                break;
            }
            case MYHRS_LOGIN_SUCCEED: {
                boolean isCriteoDeal = reservationState.isDealsScreen();

                // A login flagged as happening during registration sends no event. A missing flag
                // parses to false.
                boolean isBookingConfirmationPage = BoolUtils.safeParseBoolean(bundle.getString("isMyHrsLoginDuringRegistration"));
                if (!isBookingConfirmationPage) {
                    AdjustEvent adjustEvent = new AdjustEvent("36b65g");
                    addUserAllParams(adjustEvent, false);
                    addCampaignCallbackParams(adjustEvent, isCriteoDeal);
                    addCampaignPartnerParams(adjustEvent, isCriteoDeal);
                    addSmarthotelStatus(adjustEvent);
                    addLoyaltyNumbers(adjustEvent);
                    Adjust.trackEvent(adjustEvent);
                }
                break;
            }
            case MYHRS_REGISTRATION_SUCCEED: {
                boolean isCriteoDeal = reservationState.isDealsScreen();

                // Like the login event, but without loyalty numbers and without the registration
                // guard.
                AdjustEvent adjustEvent = new AdjustEvent("int04i");

                addUserAllParams(adjustEvent, false);
                addCampaignCallbackParams(adjustEvent, isCriteoDeal);
                addCampaignPartnerParams(adjustEvent, isCriteoDeal);
                addSmarthotelStatus(adjustEvent);

                Adjust.trackEvent(adjustEvent);
                break;
            }
            case DEEPLINK: {

                AdjustEvent adjustEvent;

                // parseDeeplink reads the bundle directly, so it must be non-null. A missing or
                // unparsable link skips the SDK link handoff and the Criteo deep link event.
                Uri deeplinkUri = parseDeeplink(bundle);
                if (deeplinkUri != null) {
                    Adjust.appWillOpenUrl(deeplinkUri);

                    // The Criteo deep link event is sent only when neither customer field is
                    // present in the bundle.
                    if (bundle.getString("deeplinkCiCustomerName") == null
                            && bundle.getString("deeplinkCiMainCustomerKey") == null) {
                        adjustEvent = new AdjustEvent("sq3ewx");
                        // The Criteo partner id is chosen from the isHrsDeal flag, and the search
                        // dates are injected as null.
                        AdjustCriteo.injectPartnerIdIntoCriteoEvents(CriteoMetaData.getPartnerId(
                                BoolUtils.isTrue(Boolean.valueOf(bundle.getBoolean("isHrsDeal")))));
                        AdjustCriteo.injectViewSearchDatesIntoCriteoEvents(null, null);
                        AdjustCriteo.injectDeeplinkIntoEvent(adjustEvent, deeplinkUri);
                        Adjust.trackEvent(adjustEvent);
                    }
                }

                // The push-click event depends only on this flag and is sent even when the link
                // did not parse.
                if ("1".equals(bundle.getString("deeplinkPushClick"))) {
                    adjustEvent = new AdjustEvent("o6mxwf");
                    addUserPartnerParams(adjustEvent, true, false, false);
                    addDeeplinkParams(adjustEvent, bundle);
                    // Loyalty numbers and the smarthotel flag go only to the partner side for this
                    // event.
                    addLoyaltyNumberParams(adjustEvent, false, true);
                    addSmarthotelRegisteredParams(adjustEvent, false, true);
                    Adjust.trackEvent(adjustEvent);
                }

                break;
            }

            case IN_APP_DISPLAYED: {
                String campaignCode = bundle.getString("extraInAppMessageId");

                AdjustEvent adjustEvent = new AdjustEvent("19q2xn");

                addUserAllParams(adjustEvent, false);
                // These calls go straight to the SDK, without the empty-value filtering of
                // addCallbackParam and addPartnerParam.
                adjustEvent.addCallbackParameter("inAppCampaignCode", campaignCode);
                adjustEvent.addPartnerParameter("inAppCampaignCode", campaignCode);
                Adjust.trackEvent(adjustEvent);

                break;
            }

            // Both provisioning events share one token and one parameter set.
            case CORPORATE_PROVISIONED:
            case CORPORATE_CLOSED_SHOP_PROVISIONED: {

                AdjustEvent adjustEvent = new AdjustEvent("tlpv1l");

                addUserAllParams(adjustEvent, false);
                addCampaignCallbackParams(adjustEvent, false);
                addCampaignPartnerParams(adjustEvent, false);
                addSmarthotelStatus(adjustEvent);

                Adjust.trackEvent(adjustEvent);
                break;
            }
            // Both invalid-card events map to the invalid token. Filtering and parameters are in
            // trackBonusCard.
            case BOOKING_WITH_INVALID_BONUS_CARD:
            case ACCOUNT_SAVE_WITH_INVALID_BONUS_CARD: {
                boolean validBonusCard = false;
                trackBonusCard(bundle, validBonusCard);
                break;
            }
            case ACCOUNT_SAVE_WITH_VALID_BONUS_CARD: {
                boolean validBonusCard = true;
                trackBonusCard(bundle, validBonusCard);
                break;
            }
            case GDPR_OPTIN: {
                // The opt-in and opt-out cases differ only in their token. userConsent is read
                // from the bundle as it is.
                AdjustEvent adjustEvent = new AdjustEvent("6jeuv2");

                addUserAllParams(adjustEvent, false);
                addPartnerParam(adjustEvent, "userConsent", bundle.getString("userConsent"));
                addPartnerParam(adjustEvent, "osName", "android");

                Adjust.trackEvent(adjustEvent);
                break;
            }
            case GDPR_OPTOUT: {
                AdjustEvent adjustEvent = new AdjustEvent("46uel2");

                addUserAllParams(adjustEvent, false);
                addPartnerParam(adjustEvent, "userConsent", bundle.getString("userConsent"));
                addPartnerParam(adjustEvent, "osName", "android");

                Adjust.trackEvent(adjustEvent);
                break;
            }
            case ADD_TO_FAVORITES: {
                // Partner user data in full mode, destination, favourites and the hotel JSON as a
                // callback.
                AdjustEvent adjustEvent = new AdjustEvent("kfsykb");
                addUserPartnerParams(adjustEvent, false, false, false);
                addDestinationPartnerParams(adjustEvent);
                addSmarthotelRegisteredParams(adjustEvent, false, true);
                addFavoritesParams(adjustEvent);
                addHotelJsonParams(adjustEvent);
                Adjust.trackEvent(adjustEvent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * A null bundle adds nothing. Otherwise the card's use status is sent on both sides.
     */
    public final void addLoyaltyIdParams(AdjustEvent event, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        String loyaltyIdUseStatus = bundle.getString("bonusCardNumberUseStatus");
        addPartnerParam(event, "loyalty_id_use", loyaltyIdUseStatus);
        addCallbackParam(event, "loyalty_id_use", loyaltyIdUseStatus);
    }

    /**
     * Sends the raw deep link string and its external campaign code as partner parameters.
     */
    public final void addDeeplinkParams(AdjustEvent event, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        addPartnerParam(event, "deeplink", bundle.getString("deeplinkUri"));
        addPartnerParam(event, "campaignCode",
                bundle.getString("deeplinkExternalCampaignCode"));
    }

    /**
     * Shared by the booking-success event. It matches addBookingMaskParams plus
     * addReservationParams.
     */
    public final void addBookingSucceedParams(boolean isCriteoDeal, AdjustEvent adjustEvent, boolean isProvisioned) {
        addUserAllParams(adjustEvent, isProvisioned);
        addSearchParams(adjustEvent);
        addDestinationParams(adjustEvent);
        addHotelFilterParams(adjustEvent, isCriteoDeal);
        addRoomOffersParams(adjustEvent);
        addReservationParams(adjustEvent);
    }

    /**
     * Text other than empty or "0" gives "[min,5]". For example, "3" gives "[3,5]", and "0" gives
     * "".
     */
    public final String getMinStarsRange() {
        String minStars = TrackingParams.get("searchFilterMinStars");

        return !CollectionUtils.isEmptyText(minStars) && !"0".equals(minStars) ?
                String.format(Locale.getDefault(), "[%s,5]", minStars) : "";
    }

    public final void addHotelIdsPartnerParams(AdjustEvent event) {
        addPartnerParam(event, "hotel_ids", TrackingParams.get("hotelListTop10HotelIds"));
    }

    /**
     * Deals get the deal-price hotel JSON. Other pages get the recommendation JSON.
     */
    public final void addHotelDescriptionParams(AdjustEvent event, boolean isCriteoDeal) {
        String hotelJson = isCriteoDeal ? buildHotelJson() : buildHotelRecommendationJson();
        addCallbackParam(event, "hotel_name", TrackingParams.get("hotel_name"));
        addCallbackParam(event, "hotel", hotelJson);
    }

    /**
     * Single gate for partner parameters. Nothing is added for a null event, or when
     * CollectionUtils.isEmptyText rejects the key or the value, so callers hand over TrackingParams.get and
     * builder results unchecked. The SDK keeps the later value when the same key is added twice,
     * so the order of the add* calls decides which value wins.
     */
    public final void addPartnerParam(AdjustEvent event, String key, String value) {
        if (event != null && !CollectionUtils.isEmptyText(key) && !CollectionUtils.isEmptyText(value)) {
            event.addPartnerParameter(key, value);
        }
    }

    public final void addFavoritesParams(AdjustEvent event) {
        // Campaign keys follow the current deals-screen flag. The favourites map is read twice, so
        // ids and names come out in the map's own iteration order.
        addCampaignPartnerParams(event, reservationState.isDealsScreen());
        addPartnerParam(event, "hotel_favorites_ids", TextUtils.join(",", favorites.getFavorites().keySet()));
        addPartnerParam(event, "hotel_favorites_names", TextUtils.join(",", favorites.getFavorites().values()));
        addPartnerParam(event, "hotel_currency", TrackingParams.get("userCurrency"));
        addPartnerParam(event, "hotel_id", TrackingParams.get("hotelId"));
        addPartnerParam(event, "hotel_name", TrackingParams.get("hotel_name"));
        addPartnerParam(event, "hotel_ratings", TrackingParams.get("hotelRatingCount"));
        addPartnerParam(event, "hotel_ratings_average", TrackingParams.get("hotelRatingAverage"));
        addPartnerParam(event, "hotel_recommendation_likelihood", TrackingParams.get("hotelRecommendationLikelihood"));
    }

    public final void addPartnerFlag(AdjustEvent event, String key, boolean value) {
        if (value) {
            addPartnerParam(event, key, "yes");
        }
    }

    public final void trackBonusCard(Bundle bundle, boolean validBonusCard) {
        // Nothing is sent for a null bundle or when the account already holds another card of the
        // same type.
        if (bundle != null && !bundle.getBoolean("anotherBonusCardOfSameTypeIsInHrsAccount")) {
            AdjustEvent adjustEvent = new AdjustEvent(validBonusCard ? validBonusCardEventToken : invalidBonusCardEventToken);
            addBonusCardParams(adjustEvent, bundle);
            Adjust.trackEvent(adjustEvent);
        }
    }

    /**
     * bundle is read without a null check. trackBonusCard, the only caller shown, has already
     * ruled out null.
     */
    public final void addBonusCardParams(AdjustEvent event, Bundle bundle) {
        addUserAllParams(event, false);
        addSmarthotelStatus(event);
        addLoyaltyNumbers(event);
        addLoyaltyPartnerParams(event, bundle);

        addCallbackParam(event, "extern_id", appConfig.uniqueAppId);
        addPartnerParam(event, "extern_id", appConfig.uniqueAppId);
        // A missing reservationsCount gives "0", which is sent on both sides.
        addPartnerParam(event, "user_bookings", String.valueOf(bundle.getInt("reservationsCount", 0)));
        addCallbackParam(event, "user_bookings", String.valueOf(bundle.getInt("reservationsCount", 0)));
    }

    @Override
    public void onPause(Activity activity) {
        // Reports the session pause to the SDK, matching onResume.
        Adjust.onPause();
    }

    @Override
    public void onStart(Activity activity) {
        // nop
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // nop
    }

    @Override
    public void trackEvent(TrackingConstants.Event event, Intent intent) {
        // nop
    }

    @Override
    public void trackPageView(TrackingConstants.PageViewEvent event, Bundle bundle) {
        // Page views use the same pattern as trackEventBundle: an optional Criteo event first,
        // then plain events.
        switch (event) {
            case HOTEL_DETAIL_HRS_DEAL:
            case HOTEL_DETAIL_OFFER: {
                boolean isCriteoDeal = reservationState.isDealsScreen();

                AdjustEvent adjustEvent = new AdjustEvent("fsxn7l");

                // bundle must be non-null for this page view. Without metadata the first event
                // goes out without the Criteo product view.
                CriteoMetaData criteoMetaData = bundle.getParcelable("criteo");
                if (criteoMetaData != null) {
                    criteoTracker.setMetaData(criteoMetaData);
                    AdjustCriteo.injectViewSearchDatesIntoCriteoEvents(criteoMetaData.checkInDate, criteoMetaData.checkOutDate);
                    AdjustCriteo.injectPartnerIdIntoCriteoEvents(criteoMetaData.partnerId);
                    AdjustCriteo.injectViewProductIntoEvent(adjustEvent, criteoMetaData.productId);
                }

                Adjust.trackEvent(adjustEvent);

                // Deals use the list-style parameters. Other pages get the detail set with the
                // deal flag fixed to false, so the recommendation JSON and likelihood are used.
                if (isCriteoDeal) {
                    adjustEvent = new AdjustEvent("caaq3y");
                    addHotelListParams(adjustEvent);
                } else {
                    adjustEvent = new AdjustEvent("g30jbj");
                    addHotelDetailDealParams(false, adjustEvent);
                }

                addFavoriteStatusParams(adjustEvent);
                addLoyaltyNumbers(adjustEvent);
                Adjust.trackEvent(adjustEvent);

                // Third event: partner user data in adjust-only mode, plus the purchase content
                // keys in hotel-detail mode.
                adjustEvent = new AdjustEvent("fmiems");
                addUserPartnerParams(adjustEvent, false, false, true);
                addPurchaseTrackingParams(adjustEvent, isCriteoDeal);
                Adjust.trackEvent(adjustEvent);

                break;
            }
            case SEARCH_MASK: {
                // Partner user data and non-deal campaign keys. The same token is reused for the
                // DEALS page below.
                AdjustEvent adjustEvent = new AdjustEvent("uur18g");
                addUserPartnerParams(adjustEvent, false, false, true);
                addCampaignPartnerParams(adjustEvent, false);
                Adjust.trackEvent(adjustEvent);
                break;
            }
            case NEW_HOTEL_LIST:
            case DEALS: {
                AdjustEvent adjustEvent = new AdjustEvent("rv8xfs");

                CriteoMetaData criteoMetaData = bundle.getParcelable("criteo");
                // The Criteo listing is injected only when metadata exists and lists at least one
                // product id. The event is tracked either way.
                if (criteoMetaData != null && !CollectionUtils.isEmptyArray(criteoMetaData.productIds)) {
                    criteoTracker.setMetaData(criteoMetaData);
                    AdjustCriteo.injectViewSearchDatesIntoCriteoEvents(criteoMetaData.checkInDate, criteoMetaData.checkOutDate);
                    AdjustCriteo.injectPartnerIdIntoCriteoEvents(criteoMetaData.partnerId);
                    AdjustCriteo.injectViewListingIntoEvent(adjustEvent, Arrays.asList(criteoMetaData.productIds));
                }

                Adjust.trackEvent(adjustEvent);

                // Chooses both the second and the third event. The new list page gets the full
                // listing and preference keys; DEALS gets the top-10 data and the shared
                // search-mask token.
                boolean isNewHotelListingPage = (event == TrackingConstants.PageViewEvent.NEW_HOTEL_LIST);
                if (isNewHotelListingPage) {
                    adjustEvent = new AdjustEvent("cgu63e");
                    addHotelListingParams(adjustEvent);
                } else {
                    adjustEvent = new AdjustEvent("vw17jx");
                    addTop10HotelsParams(adjustEvent);
                }

                addLoyaltyNumbers(adjustEvent);
                Adjust.trackEvent(adjustEvent);

                if (isNewHotelListingPage) {
                    adjustEvent = new AdjustEvent("q6jm33");
                    addUserPartnerParams(adjustEvent, false, false, true);
                    addFacebookPreferenceParams(adjustEvent);
                } else {
                    adjustEvent = new AdjustEvent("uur18g");
                    addUserPartnerParams(adjustEvent, false, false, true);
                    addCampaignPartnerParams(adjustEvent, true);
                }

                Adjust.trackEvent(adjustEvent);
                break;
            }
            case BOOKING_MASK: {
                // Same three-event structure as BOOKING_SUCCEED. The Criteo event carries cart
                // data instead of a transaction.
                boolean isCriteoDeal = reservationState.isDealsScreen();

                AdjustEvent adjustEvent = new AdjustEvent("walj2g");

                CriteoMetaData criteoMetaData = bundle.getParcelable("criteo");
                if (criteoMetaData != null) {
                    criteoTracker.setMetaData(criteoMetaData);
                    AdjustCriteo.injectViewSearchDatesIntoCriteoEvents(criteoMetaData.checkInDate, criteoMetaData.checkOutDate);
                    AdjustCriteo.injectPartnerIdIntoCriteoEvents(criteoMetaData.partnerId);
                    AdjustCriteo.injectCartIntoEvent(adjustEvent, criteoMetaData.getProducts());
                }

                Adjust.trackEvent(adjustEvent);

                boolean isProvisioned;
                // Only the non-deal event gets filters, the search filter and booking-flagged user
                // data.
                if (isCriteoDeal) {
                    adjustEvent = new AdjustEvent("oz1qu7");
                    isProvisioned = false;
                } else {
                    adjustEvent = new AdjustEvent("7w3w8m");
                    addFilterAndCriteriaParams(adjustEvent);
                    addSearchFilterParams(adjustEvent);
                    isProvisioned = true;
                }

                addFavoriteStatusParams(adjustEvent);
                addBookingMaskParams(isCriteoDeal, adjustEvent, isProvisioned);
                addLoyaltyNumbers(adjustEvent);
                Adjust.trackEvent(adjustEvent);

                adjustEvent = new AdjustEvent("y3cc8o");
                addUserPartnerParams(adjustEvent, false, false, true);
                addPurchaseParams(adjustEvent, isCriteoDeal);
                Adjust.trackEvent(adjustEvent);

                break;
            }
            default:
                break;
        }
    }

    /**
     * Booking-success parameters without the reservation data, for the booking mask page.
     */
    public final void addBookingMaskParams(boolean isCriteoDeal, AdjustEvent adjustEvent, boolean isProvisioned) {
        addUserAllParams(adjustEvent, isProvisioned);
        addSearchParams(adjustEvent);
        addDestinationParams(adjustEvent);
        addHotelFilterParams(adjustEvent, isCriteoDeal);
        addRoomOffersParams(adjustEvent);
    }

    /**
     * Parameters for the non-deal hotel detail page; user data always carries travel_reason here.
     */
    public final void addHotelDetailDealParams(boolean isCriteoDeal, AdjustEvent adjustEvent) {
        addUserAllParams(adjustEvent, true);
        addSearchParams(adjustEvent);
        addDestinationParams(adjustEvent);
        addFilterAndCriteriaParams(adjustEvent);
        addHotelFilterParams(adjustEvent, isCriteoDeal);
    }

    /**
     * isHotelDetail chooses between the single hotel id and the top-10 id list for fb_content_id.
     * fb_region carries the location id.
     */
    public final void addFacebookContentParams(AdjustEvent event, boolean isHotelDetail, boolean forDeal) {
        addPartnerParam(event, "fb_content_type", "hotel");
        if (isHotelDetail) {
            addPartnerParam(event, "fb_content_id", TrackingParams.get("hotelId"));
        } else {
            addPartnerParam(event, "fb_content_id", TrackingParams.get("hotelListTop10HotelIds"));
        }

        addPartnerParam(event, "fb_checkin_date", TrackingParams.get("searchFromDate"));
        addPartnerParam(event, "fb_checkout_date", TrackingParams.get("searchToDate"));
        addPartnerParam(event, "fb_city", TrackingParams.get("hotelListDestinationCity"));
        addPartnerParam(event, "fb_region", TrackingParams.get("hotelListLocationId"));
        addPartnerParam(event, "fb_country", TrackingParams.get("hotelListDestinationCountryCode"));
        addPartnerParam(event, "fb_num_adults", TrackingParams.get("searchAdultCount"));
        addPartnerParam(event, "fb_num_children", TrackingParams.get("searchChildrenCount"));

        // Campaign keys are added last, with forDeal deciding pageProduct.
        addCampaignPartnerParams(event, forDeal);
    }

    public final void addHotelJsonParams(AdjustEvent event) {
        // The JSON shape follows the current deals-screen flag, as in addHotelDescriptionParams.
        String hotelJson = reservationState.isDealsScreen() ? buildHotelJson() : buildHotelRecommendationJson();
        addCallbackParam(event, "hotel", hotelJson);
    }

    public final void addCallbackFlag(AdjustEvent event, String key, boolean value) {
        if (value) {
            addCallbackParam(event, key, "yes");
        }
    }

    /**
     * Appends "key":"yes" when the TrackingParams flag parses as true, with a leading comma only
     * if asked. It returns whether a pair was written, which the callers count.
     */
    public final boolean appendFilterFlag(StringBuffer json, String key, String filterKey, boolean needSeparator) {
        boolean result = Boolean.parseBoolean(TrackingParams.get(filterKey));

        if (result) {
            if (needSeparator) {
                json.append(",");
            }

            json.append(toJsonPair(key, "yes"));
        }

        return result;
    }

    public final String toJsonObjectOrNull(StringBuffer json) {
        // "{}" alone means no pair was appended
        if (json == null || json.length() <= 2) {
            return null;
        }

        return json.toString();
    }

    @Override
    public void onStateChanged(int networkState) {

        // Cancels any pending delayed disable first, so a tracking change back to allowed within
        // the delay is not overridden.
        handler.removeCallbacksAndMessages(null);

        // shouldTrack comes from TrackingListener. When it allows tracking, the SDK is enabled at
        // once; otherwise it is disabled after the delay.
        if (shouldTrack()) {
            // enable
            Adjust.setEnabled(true);
            // Configuration is deferred until tracking is first allowed. setEnabled is called
            // before the first configure.
            if (!started) {
                configure(context);
                started = true;
            }

        } else {
            // disable after 3 seconds
            handler.postDelayed(() -> Adjust.setEnabled(false), 3000);
        }
    }

    @Override
    public List<Integer> getExcludedIds() {
        // Returns the shared static list; no copy is made.
        return supportedModes;
    }

    @Override
    public void onStop(Activity activity) {
        // nop
    }

    @Override
    public void trackAction(String screen, @Nullable Activity screenTrackingId, String actionName, Bundle bundle) {
        // nop
    }

    @Override
    public void onDestroy(Activity activity) {
        // nop
    }

    public final void addLoyaltyNumberParams(AdjustEvent event, boolean callback, boolean partner) {
        // Does nothing without a session provider. The profile, possibly null, goes to the
        // resolver, and the flags choose the sides.
        DataProvider provider = this.userSession;
        if (provider != null) {
            String loyaltyNumbers = loyaltyResolver.resolveLoyaltyNumbers(provider.getProfile());

            if (callback) {
                addCallbackParam(event, "loyalty_numbers_saved", loyaltyNumbers);
            }

            if (partner) {
                addPartnerParam(event, "loyalty_numbers_saved", loyaltyNumbers);
            }
        }
    }

    public final Uri parseDeeplink(Bundle bundle) {
        // Returns null when the link is missing or Uri.parse throws. Callers check the result for
        // null.
        String deeplink = bundle.getString("deeplinkUri");

        Uri uri = null;

        if (deeplink != null) {
            try {
                uri = Uri.parse(deeplink);
            } catch (Exception ignore) {
            }
        }

        return uri;
    }

    public final void addCallbackParam(AdjustEvent event, String key, String value) {
        // Callback counterpart of addPartnerParam, with the same checks on event, key and value.
        if (event != null && !CollectionUtils.isEmptyText(key) && !CollectionUtils.isEmptyText(value)) {
            event.addCallbackParameter(key, value);
        }
    }

    public final String toJsonPair(String key, String value) {
        StringBuilder builder = new StringBuilder();
        // Wraps key and value in double quotes: ("id", "42") gives "id":"42". Callers add the
        // braces and commas.
        builder.append("\"").append(key).append("\":\"").append(value).append("\"");
        return builder.toString();
    }

    /**
     * Callback user parameters. isBookingEvent adds travel_reason, using "unknown" when no reason
     * is stored.
     */
    public final void addUserParams(AdjustEvent event, boolean isBookingEvent) {
        addCallbackParam(event, "user_country",
                PriceFormatter.format(TrackingParams.get("userCountry"), true));
        addCallbackParam(event, "user_language",
                PriceFormatter.format(TrackingParams.get("userLanguage"), false));
        addCallbackParam(event, "user_currency", TrackingParams.get("userCurrency"));
        addCallbackParam(event, "vicinity_metric", TrackingParams.get("userVicinityMetric"));
        addCallbackParam(event, "customer_key", TrackingParams.getOrDefault("customerKey", ""));
        addCallbackParam(event, "originalPartnerkKKey", TrackingParams.getOrDefault("originalPartnerkKKey", ""));
        addCallbackParam(event, "app_version", TrackingParams.get("appVersion"));
        addCallbackParam(event, "device_model", TrackingParams.get("deviceModel"));
        addCallbackParam(event, "device_type", TrackingParams.get("deviceType"));

        if (isBookingEvent) {
            String travelReason = TrackingParams.get("corporateTravelReason");
            addCallbackParam(event, "travel_reason",
                    CollectionUtils.isEmptyText(travelReason) ? "unknown" : travelReason);
        }

        String myhrsId = TrackingParams.get("myHrsUserId");
        // Account id and type are sent only when a user id exists. Type "0" is sent as private;
        // any other value, including a missing one, as business.
        if (!CollectionUtils.isEmptyText(myhrsId)) {
            addCallbackParam(event, "myhrs_id", myhrsId);
            addCallbackParam(event, "myhrs_account_type",
                    "0".equals(TrackingParams.get("myHrsAccountType")) ?
                            "private" : "business");
        }

        addCallbackParam(event, "userType", getUserType());
    }

    /**
     * Partner user parameters. shouldSetAdjustParamsOnly drops currency and country, and
     * isSearchFunnelEvent adds vicinity_metric.
     */
    public final void addUserPartnerParams(AdjustEvent event, boolean isSearchFunnelEvent, boolean isBookingEvent, boolean shouldSetAdjustParamsOnly) {
        addPartnerParam(event, "user_language", PriceFormatter.format(TrackingParams.get("userLanguage"), false));

        if (!shouldSetAdjustParamsOnly) {
            addPartnerParam(event, "user_currency", TrackingParams.get("userCurrency"));
            addPartnerParam(event, "user_country",
                    PriceFormatter.format(TrackingParams.get("userCountry"), true));
        }

        if (isSearchFunnelEvent) {
            addPartnerParam(event, "vicinity_metric", TrackingParams.get("userVicinityMetric"));
        }

        addPartnerParam(event, "customer_key", TrackingParams.getOrDefault("customerKey", ""));
        addPartnerParam(event, "originalPartnerkKKey", TrackingParams.getOrDefault("originalPartnerkKKey", ""));
        addPartnerParam(event, "app_version", TrackingParams.get("appVersion"));
        addPartnerParam(event, "device_model", TrackingParams.get("deviceModel"));
        addPartnerParam(event, "device_type", TrackingParams.get("deviceType"));

        if (isBookingEvent) {
            String travelReason = TrackingParams.get("corporateTravelReason");
            addPartnerParam(event, "travel_reason",
                    CollectionUtils.isEmptyText(travelReason) ? "unknown" : travelReason);
        }

        String myhrsId = TrackingParams.get("myHrsUserId");
        if (!CollectionUtils.isEmptyText(myhrsId)) {
            addPartnerParam(event, "myhrs_id", myhrsId);
            addPartnerParam(event, "myhrs_account_type",
                    "0".equals(TrackingParams.get("myHrsAccountType")) ?
                            "private" : "business");
        }

        addPartnerParam(event, "userType", getUserType());
        // user_bookings comes from the preferences' booking count, not from TrackingParams.
        addPartnerParam(event, "user_bookings", String.valueOf(reservationState.getNumberOfBookings()));
    }

    public static class Factory {

        public static AdjustTrackingService create(Context context, ObservableState observableState,
                                                   CorporateProfileManager userState,
                                                   AdjustBonusProgramTrackingHelper loyaltyResolver,
                                                   RecentHotelsStore recentHotelsStore,
                                                   DataProvider userSessionProvider,
                                                   CriteoTracker criteoTracker,
                                                   AnalyticsReporter warningReporter, RecentFavoritesCache favoriteCache) {

            // The campaign tracker, app settings and tracking preferences come from the existing
            // shared instances. The rest is passed in by the caller, and the context is wrapped in
            // PackageContext.
            CampaignTracker campaignProvider = CampaignTracker.getInstance(context);
            AppSettings appConfig = AppSettings.requireInstance();
            TrackingPreferences reservationState = TrackingPreferences.getExistingInstance();

            return new AdjustTrackingService(new PackageContext(context),
                    userSessionProvider,
                    userState,
                    campaignProvider,
                    appConfig,
                    loyaltyResolver,
                    recentHotelsStore,
                    reservationState,
                    observableState,
                    criteoTracker,
                    warningReporter,
                    favoriteCache);
        }
    }
}
