/*
 * Turns the app's tracking callbacks into Firebase Analytics events and user properties. Most
 * cases of trackEventBundle follow the same steps. Each starts from an empty Bundle or one built
 * by paramBuilder, adds the shared fields from addCommonParams, then adds case-specific keys and
 * calls analytics.logEvent. Those keys come from the args Bundle, the static TrackingParams store
 * and searchState. State carried between calls sits in deeplinkUri (filled by a DEEPLINK event,
 * sent and cleared by the next foreground event), in lastSearchBundle (saved by list and filter
 * events, reused by the map event) and in the last screen name that trackScreenView uses to drop
 * repeats. Whether Firebase collects at all is reapplied on every observed state change.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.gtm.GTMListItemProduct;
import com.garnolor.android.common.tracking.gtm.GTMProduct;
import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

/**
 * Extends TrackingListener, whose constructor takes a name and the state observer. getExcludedIds,
 * trackAction, trackEventBundle, trackPageView, trackEvent and the lifecycle callbacks are
 * overrides, so the parent decides when they run. The public final helpers further down are shared
 * by many event cases. Several of them (addCommonParams, trackTravelClass, trackUserCustomer)
 * write user properties or keys as side effects, so moving a call changes what later events carry.
 */
public final class GtmTrackingService extends TrackingListener {
    // Deeplink of the current session, sent once with the next app_open event
    public String deeplinkUri;
    // Copy of the last search results event, reused when the map view is shown
    public Bundle lastSearchBundle;
    /**
     * Firebase instance that receives every logEvent and setUserProperty call in this class. Its
     * collection switch is the only thing onStateChanged changes, so events logged while
     * collection is off are handled by Firebase's own setting, not filtered here.
     */
    public FirebaseAnalytics analytics;
    /**
     * Read only for the corporate check: a session that reports logged in, with a client whose
     * corporate id is non-null. When that holds, trackTravelClass forces travel_class, and the
     * corporate provisioning cases also set the corporateID user property from the same id.
     */
    public CorporateProfileManager userSession;
    /**
     * Shared, mutable search context. It holds the last tracked screen name used for
     * de-duplication, the search term, the autocomplete category turned into searchType, the
     * deals-screen flag that picks item bundles and checkout steps, and the deal breakfast fields.
     * Values are read at the moment an event fires, so they reflect whatever the UI last stored.
     */
    public TrackingPreferences searchState;
    /**
     * Source of the MyHrsProfile whose travel class trackTravelClass reports; when getProfile
     * returns null, that method falls back to a fixed number instead.
     */
    public AccountSession profileManager;
    /**
     * Builder that does most per-key work: the putIfPresent writes, count and location formatting,
     * yes/no and flag conversion, item bundles and groups of keys such as customer, filter and
     * search option parameters. Its helpers are called in a fixed order per case, and later writes
     * replace earlier ones for the same key.
     */
    public AnalyticsBundleBuilder paramBuilder;
    /**
     * Only its iso3Country field is read here. When it is not empty, many cases uppercase it with
     * Locale.ROOT and write it as fb_country.
     */
    public AppPreferences appSettings;
    /**
     * getAnalytics() may return null, so both the foreground and background branches check the
     * result before calling onForeground or onBackground on it.
     */
    public AnalyticsHolder activityProvider;
    /**
     * Second parameter builder, used for the GTM-specific groups: base and session fields in
     * addCommonParams, login, list, result, offer, rate, payment, loyalty, cancellation and refund
     * keys, product lists and the quantity used by a few booking events.
     */
    public GtmParamBuilder gtmParamBuilder;
    /**
     * Immutable single-element list, set once in the static block and returned as is by
     * getExcludedIds(). It cannot be changed at runtime.
     */
    public static final List<Integer> supportedIds;

    /**
     * Stores its collaborators under field names that differ from the parameter names. For
     * example, session becomes userSession, automaticLoginMgr becomes profileManager and
     * activityTracker becomes activityProvider, so check the mapping before rewiring anything.
     * stateMonitor goes to the parent constructor and is then registered with addListener. That
     * registration comes last, after every field is assigned, so any callback it triggers at once
     * already finds analytics set.
     */
    public GtmTrackingService(AnalyticsHolder activityTracker, FirebaseAnalytics mgr, CorporateProfileManager session, TrackingPreferences searchState, AccountSession automaticLoginMgr, AppPreferences appSettings, AnalyticsBundleBuilder paramBuilder, ObservableState stateMonitor, GtmParamBuilder gtmParamBuilder) {
        super("GTMTrackingService", stateMonitor);
        analytics = mgr;
        userSession = session;
        this.searchState = searchState;
        profileManager = automaticLoginMgr;
        this.paramBuilder = paramBuilder;
        this.appSettings = appSettings;
        activityProvider = activityTracker;
        this.gtmParamBuilder = gtmParamBuilder;
        stateMonitor.addListener(this);
    }

    /**
     * Ignores the event code and reapplies the parent's shouldTrack() result on each notification.
     * Firebase collection therefore always follows that flag, and the call is repeated even when
     * the result has not changed.
     */
    @Override
    public void onStateChanged(int event) {
        analytics.setAnalyticsCollectionEnabled(shouldTrack());
    }

    /**
     * Returns the shared list itself, not a copy. Because it comes from Collections.singletonList,
     * any caller trying to add or remove an element gets an UnsupportedOperationException instead
     * of changing the class-wide value.
     */
    @Override
    public List<Integer> getExcludedIds() {
        return supportedIds;
    }

    /**
     * Logs the screenview event first and then tells Firebase the current screen. The second step
     * runs even when the first was skipped as a repeat of the last screen, and is skipped on its
     * own when no Activity is passed in.
     */
    @Override
    public void trackAction(String page, @Nullable Activity activity, String activityName, Bundle args) {
        trackScreenView(page, args);
        setCurrentScreen(page, activity, activityName);
    }

    /**
     * De-duplicates against the screen name stored in searchState. Calling with "Home" twice in a
     * row logs one screenview, while "Home", "Search", "Home" logs three. The stored name is
     * updated before logging, and it lives in searchState, so any other reader of
     * getLastScreenName sees the new value. page must be non-null because equals is called on it
     * directly.
     */
    public final void trackScreenView(String page, Bundle args) {
        if (!page.equals(searchState.getLastScreenName())) {
            searchState.setLastScreenName(page);
            // Each screenview gets a fresh Bundle with only the common fields; nothing else from
            // args is copied beyond what addCommonParams and its source builder pick out.
            Bundle params = new Bundle();
            addCommonParams(params, args);
            analytics.logEvent("screenview", params);
        }
    }

    /**
     * Forwards page as the screen name and activityName as the screen class override to
     * FirebaseAnalytics.setCurrentScreen. A null activity makes this a no-op, which is the normal
     * path when tracking happens without a visible screen.
     */
    public final void setCurrentScreen(String page, @Nullable Activity activity, String activityName) {
        if (activity != null) {
            analytics.setCurrentScreen(activity, page, activityName);
        }
    }

    /**
     * The lint suppression covers the whole dispatcher. No warning appears when a new event or
     * parameter name added here breaks Firebase's naming rules, so check new names by hand.
     */
    @SuppressLint("InvalidAnalyticsName")
    @Override
    public void trackEventBundle(TrackingConstants.Event eventType, Bundle args) {
        // Braced cases scope their locals. Unbraced cases declare locals at switch scope, which is
        // why every case uses a distinct variable name; reusing a name there will not compile.
        // Within a case, puts for an existing key replace the old value, so the order of builder
        // calls decides which value is logged.
        switch (eventType) {
            case APP_ON_FOREGROUND:
                // The foreground branch collects app-open fields, refreshes two user properties,
                // attaches any pending deeplink, notifies the optional tracker, and only then logs
                // app_open.
                Bundle appParams = new Bundle();
                addCommonParams(appParams, args);
                // travel_class and userCustomer are set before logEvent, so app_open is recorded
                // with the current values of both user properties, not the ones from the previous
                // session.
                trackTravelClass();
                trackUserCustomer();
                paramBuilder.addAppOpenParams(appParams);
                // The pending link from the last DEEPLINK event is attached and then reset to an
                // empty string. Only the first app_open after that link carries it, and later
                // opens hand the empty value to putIfPresent. If no DEEPLINK has run since
                // construction, the field is still null.
                paramBuilder.putIfPresent(appParams, "deeplink", deeplinkUri);
                deeplinkUri = "";
                // pageKKey is a user property taken from the TrackingParams customerKey entry. The
                // same assignment repeats in the login, registration and corporate provisioning
                // cases, so the property follows the key at each of those moments.
                analytics.setUserProperty("pageKKey", TrackingParams.get("customerKey"));
                AppTracker appCenter = activityProvider.getAnalytics();
                if (appCenter != null) {
                    // The tracker call uses the fixed argument 20 given here. When getAnalytics
                    // returns null, the call is skipped, but app_open is still logged below.
                    appCenter.onForeground(20);
                }
                analytics.logEvent("app_open", appParams);
                break;
            // Logs no Firebase event at all; the only effect is forwarding the background
            // notification to the optional tracker.
            case APP_BACKGROUND:
                AppTracker appCenterBackground = activityProvider.getAnalytics();
                if (appCenterBackground != null) {
                    appCenterBackground.onBackground();
                }
                break;
            case DEEPLINK:
                // Keeps the link for the next app_open and also logs appDeeplinkOpen at once. A
                // missing deeplinkUri key stores null, and that null is what the following
                // app_open passes to putIfPresent.
                deeplinkUri = args.getString("deeplinkUri");
                Bundle deeplinkParams = new Bundle();
                addCommonParams(deeplinkParams, args);
                paramBuilder.putIfPresent(deeplinkParams, "deeplink", deeplinkUri);
                // touchPoint is read straight from args, unlike most keys here that come from
                // TrackingParams; a missing entry is handed to putIfPresent as null.
                paramBuilder.putIfPresent(deeplinkParams, "touchPoint", args.getString("deeplinkTouchPoint"));
                analytics.logEvent("appDeeplinkOpen", deeplinkParams);
                break;
            case MYHRS_LOGIN_SUCCEED:
                // The login event is built only when BoolUtils.safeParseBoolean does not yield
                // true for the isMyHrsLoginDuringRegistration string. In the skipped path,
                // travel_class and pageKKey are not refreshed either.
                if (!BoolUtils.safeParseBoolean(args.getString("isMyHrsLoginDuringRegistration"))) {
                    Bundle loginParams = new Bundle();
                    addCommonParams(loginParams, args);
                    trackTravelClass();
                    loginParams.putString("sign_up_method", "Email");
                    // getBoolean returns false when googleSmartLockLogin is absent, so a missing
                    // flag is converted by toYesNo exactly like an explicit false.
                    loginParams.putString("googleSmartLockUsed", paramBuilder.toYesNo(args.getBoolean("googleSmartLockLogin")));
                    gtmParamBuilder.addLoginParams(loginParams);
                    analytics.setUserProperty("pageKKey", TrackingParams.get("customerKey"));
                    analytics.logEvent("login", loginParams);
                }
                break;
            case MYHRS_LOGIN_FAILED:
                // Unlike the success case, a failed login refreshes no user properties and has no
                // registration check; it always logs appLoginFail with the fixed Email method.
                Bundle loginFailParams = new Bundle();
                addCommonParams(loginFailParams, args);
                loginFailParams.putString("sign_up_method", "Email");
                gtmParamBuilder.addLoginParams(loginFailParams);
                analytics.logEvent("appLoginFail", loginFailParams);
                break;
            case MYHRS_LOGOUT:
                Bundle logoutParams = new Bundle();
                addCommonParams(logoutParams, args);
                analytics.logEvent("appLogout", logoutParams);
                break;
            case SMART_LOCK_SAVED:
                Bundle smartLockParams = new Bundle();
                addCommonParams(smartLockParams, args);
                analytics.logEvent("appSmartlockSaved", smartLockParams);
                break;
            // Only refreshes the userCustomer user property. No event is logged here, so the new
            // value reaches the reports with the next event that is logged.
            case MYHRS_RESERVATIONS_UPDATED:
                trackUserCustomer();
                break;
            case MYHRS_REGISTRATION_SUCCEED:
                // Registration success refreshes travel_class and pageKKey and logs sign_up; it
                // does not call trackUserCustomer, unlike the foreground and corporate cases.
                Bundle registrationParams = new Bundle();
                addCommonParams(registrationParams, args);
                trackTravelClass();
                registrationParams.putString("sign_up_method", "Email");
                gtmParamBuilder.addLoginParams(registrationParams);
                analytics.setUserProperty("pageKKey", TrackingParams.get("customerKey"));
                analytics.logEvent("sign_up", registrationParams);
                break;
            case MYHRS_REGISTRATION_FAILED:
                Bundle registrationFailParams = new Bundle();
                addCommonParams(registrationFailParams, args);
                registrationFailParams.putString("sign_up_method", "Email");
                // hasNewsLetter defaults to false when absent, so the opt-in field then reads as
                // the toYesNo form of false.
                registrationFailParams.putString("userNewsletterOptin", paramBuilder.toYesNo(args.getBoolean("hasNewsLetter")));
                gtmParamBuilder.addLoginParams(registrationFailParams);
                analytics.logEvent("appRegistrationFail", registrationFailParams);
                break;
            case MYHRS_REGISTRATION_INITIATED:
                Bundle registrationInitiatedParams = new Bundle();
                addCommonParams(registrationInitiatedParams, args);
                gtmParamBuilder.addLoginParams(registrationInitiatedParams);
                analytics.logEvent("appRegistrationInitiated", registrationInitiatedParams);
                break;
            case CORPORATE_CONFIG_INITIATED:
                Bundle corpConfigInitiatedParams = new Bundle();
                addCommonParams(corpConfigInitiatedParams, args);
                // Here pageKKey is an event parameter taken from the deeplink args. The
                // provisioning cases below set pageKKey as a user property from TrackingParams
                // instead, so the two values can differ.
                String mainCustomerKey = args.getString("deeplinkCiMainCustomerKey");
                paramBuilder.putIfPresent(corpConfigInitiatedParams, "pageKKey", mainCustomerKey);
                analytics.logEvent("appCorporateConfigInitiated", corpConfigInitiatedParams);
                break;
            // Both provisioning variants fall through into one body and log the same
            // appCorporateConfig event, so reports cannot tell them apart by event name.
            case CORPORATE_PROVISIONED:
            case CORPORATE_CLOSED_SHOP_PROVISIONED:
                Bundle corpConfigParams = new Bundle();
                addCommonParams(corpConfigParams, args);
                trackTravelClass();
                trackUserCustomer();
                // corporateID is set only for a logged-in session whose client and corporate id
                // are both non-null; otherwise this code does not touch the property. The client
                // is fetched again for each check, so the checks assume getClient returns the same
                // object during this call.
                if (userSession.isLoggedIn() && userSession.getClient() != null && userSession.getClient().getCorporateId() != null) {
                    analytics.setUserProperty("corporateID", userSession.getClient().getCorporateId());
                }
                analytics.setUserProperty("pageKKey", TrackingParams.get("customerKey"));
                analytics.logEvent("appCorporateConfig", corpConfigParams);
                break;
            case ATTRIBUTION_CHANGED:
                Bundle attributionParams = new Bundle();
                addCommonParams(attributionParams, args);
                analytics.logEvent("appAttributionChange", attributionParams);
                break;
            // The failure event reuses the result-list fields of VIEW_SEARCH_RESULTS but adds
            // addErrorParams and leaves out the item and result builders.
            case SEARCH_FAILED:
                {
                    Bundle searchFailParams = new Bundle();
                    addCommonParams(searchFailParams, args);
                    paramBuilder.addSearchResultParams(searchFailParams, args);
                    paramBuilder.putIfPresent(searchFailParams, "end_date", TrackingParams.get("searchToDate"));
                    paramBuilder.putIfPresent(searchFailParams, "number_of_nights", TrackingParams.get("searchDurationOfStay"));
                    // Counts come from the OrDefault helpers and go through putIfPresent.
                    // SEARCH_PERFORMED instead writes totalGuestCount and totalRoomCount with
                    // plain putString, so the two events may carry different values for the same
                    // search.
                    paramBuilder.putIfPresent(searchFailParams, "number_of_passengers", paramBuilder.guestCountOrDefault());
                    paramBuilder.putIfPresent(searchFailParams, "number_of_rooms", paramBuilder.roomCountOrDefault());
                    paramBuilder.putIfPresent(searchFailParams, "start_date", TrackingParams.get("searchFromDate"));
                    // destination joins the list's city and country code through joinLocation. The
                    // joined string is handed to putIfPresent, so how a missing part is handled is
                    // decided by those two helpers.
                    String searchFailDestination = paramBuilder.joinLocation(TrackingParams.get("hotelListDestinationCity"),
                            TrackingParams.get("hotelListDestinationCountryCode"));
                    paramBuilder.putIfPresent(searchFailParams, "destination", searchFailDestination);
                    paramBuilder.putIfPresent(searchFailParams, "search_term", searchState.getSearchTerm());
                    paramBuilder.putIfPresent(searchFailParams, "availabilityAdults", paramBuilder.adultCount());
                    paramBuilder.putIfPresent(searchFailParams, "availabilityChildren", paramBuilder.childrenCount());
                    paramBuilder.putIfPresent(searchFailParams, "daysToArrival", TrackingParams.get("searchDaysToArrival"));
                    paramBuilder.putIfPresent(searchFailParams, "availabilityDoubleRooms", paramBuilder.doubleRoomCount());
                    paramBuilder.putIfPresent(searchFailParams, "availabilitySingleRooms", paramBuilder.singleRoomCount());
                    paramBuilder.putIfPresent(searchFailParams, "availabilityLocationID", TrackingParams.get("hotelListLocationId"));
                    paramBuilder.putIfPresent(searchFailParams, "availabilityLocationName", TrackingParams.get("locationName"));
                    searchFailParams.putString("item_list", paramBuilder.getScreenName());
                    searchFailParams.putString("currency", TrackingParams.get("userCurrency"));
                    // getInt returns 0 when searchResultCount is absent, so searchNumberOfResults
                    // becomes the string "0", not a missing key. A count of 12 becomes "12".
                    searchFailParams.putString("searchNumberOfResults", args.getInt("searchResultCount") + "");
                    searchFailParams.putString("searchType",
                            paramBuilder.getSearchTypeCode(searchState.getAutoCompleteSuggestionCategory()));
                    // The country is uppercased with Locale.ROOT, so "deu" becomes "DEU" whatever
                    // the device language. A default-locale uppercase could turn "ita" into "İTA"
                    // on a Turkish device. Empty or null values skip the key, since
                    // TextUtils.isEmpty treats null as empty.
                    String searchFailCountry = appSettings.iso3Country;
                    if (!TextUtils.isEmpty(searchFailCountry)) {
                        searchFailCountry = searchFailCountry.toUpperCase(Locale.ROOT);
                        paramBuilder.putIfPresent(searchFailParams, "fb_country", searchFailCountry);
                    }
                    paramBuilder.addErrorParams(searchFailParams);
                    paramBuilder.addCustomerParams(searchFailParams);
                    paramBuilder.addFilterParams(searchFailParams);
                    paramBuilder.addSearchContextParams(searchFailParams, args);
                    gtmParamBuilder.addEventArgs(searchFailParams, args);
                    analytics.logEvent("appSearchFail", searchFailParams);
                    break;
                }
            // Uses plain putString for most fields. Bundle keeps a key whose value is null, so
            // keys such as end_date are present even when TrackingParams has no value, unlike the
            // putIfPresent calls in the neighbouring search cases.
            case SEARCH_PERFORMED:
                {
                    Bundle searchPerformedParams = new Bundle();
                    addCommonParams(searchPerformedParams, args);
                    searchPerformedParams.putString("end_date", TrackingParams.get("searchToDate"));
                    searchPerformedParams.putString("number_of_nights", TrackingParams.get("searchDurationOfStay"));
                    searchPerformedParams.putString("number_of_passengers", paramBuilder.totalGuestCount());
                    searchPerformedParams.putString("number_of_rooms", paramBuilder.totalRoomCount());
                    searchPerformedParams.putString("search_term", searchState.getSearchTerm());
                    searchPerformedParams.putString("start_date", TrackingParams.get("searchFromDate"));
                    searchPerformedParams.putString("availabilityAdults", TrackingParams.get("searchAdultCount"));
                    searchPerformedParams.putString("availabilityChildren", TrackingParams.get("searchChildrenCount"));
                    searchPerformedParams.putString("daysToArrival", TrackingParams.get("searchDaysToArrival"));
                    searchPerformedParams.putString("availabilityDoubleRooms", TrackingParams.get("searchDoubleRoomCount"));
                    searchPerformedParams.putString("availabilitySingleRooms", TrackingParams.get("searchSingleRoomCount"));
                    searchPerformedParams.putString("searchType",
                            paramBuilder.getSearchTypeCode(searchState.getAutoCompleteSuggestionCategory()));
                    paramBuilder.addCustomerParams(searchPerformedParams);
                    paramBuilder.addSearchOptionParams(searchPerformedParams);
                    gtmParamBuilder.addListParams(searchPerformedParams);
                    gtmParamBuilder.addEventArgs(searchPerformedParams, args);
                    analytics.logEvent("search", searchPerformedParams);
                    break;
                }
            // Starts from the bundle that buildExtraHotelsBundle builds from args, not from an
            // empty one. Everything added afterwards lands on top of those hotel list entries, and
            // a later put replaces any key the builder already set.
            case VIEW_SEARCH_RESULTS:
                {
                    Bundle viewSearchResultsParams = paramBuilder.buildExtraHotelsBundle(args);
                    addCommonParams(viewSearchResultsParams, args);
                    paramBuilder.addSearchResultParams(viewSearchResultsParams, args);
                    paramBuilder.putIfPresent(viewSearchResultsParams, "end_date", TrackingParams.get("searchToDate"));
                    paramBuilder.putIfPresent(viewSearchResultsParams, "number_of_nights", TrackingParams.get("searchDurationOfStay"));
                    paramBuilder.putIfPresent(viewSearchResultsParams, "number_of_passengers", paramBuilder.guestCountOrDefault());
                    paramBuilder.putIfPresent(viewSearchResultsParams, "number_of_rooms", paramBuilder.roomCountOrDefault());
                    paramBuilder.putIfPresent(viewSearchResultsParams, "start_date", TrackingParams.get("searchFromDate"));
                    String viewSearchResultsDestination = paramBuilder.joinLocation(
                            TrackingParams.get("hotelListDestinationCity"), TrackingParams.get("hotelListDestinationCountryCode"));
                    paramBuilder.putIfPresent(viewSearchResultsParams, "destination", viewSearchResultsDestination);
                    paramBuilder.putIfPresent(viewSearchResultsParams, "search_term", searchState.getSearchTerm());
                    paramBuilder.putIfPresent(viewSearchResultsParams, "availabilityAdults", paramBuilder.adultCount());
                    paramBuilder.putIfPresent(viewSearchResultsParams, "availabilityChildren", paramBuilder.childrenCount());
                    paramBuilder.putIfPresent(viewSearchResultsParams, "daysToArrival", TrackingParams.get("searchDaysToArrival"));
                    paramBuilder.putIfPresent(viewSearchResultsParams, "availabilityDoubleRooms", paramBuilder.doubleRoomCount());
                    paramBuilder.putIfPresent(viewSearchResultsParams, "availabilitySingleRooms", paramBuilder.singleRoomCount());
                    paramBuilder.putIfPresent(viewSearchResultsParams, "availabilityLocationID", TrackingParams.get("hotelListLocationId"));
                    paramBuilder.putIfPresent(viewSearchResultsParams, "availabilityLocationName", TrackingParams.get("locationName"));
                    // searchID is the only key read directly from args as a string in this case;
                    // the filter events built by buildSearchParams do not add it.
                    paramBuilder.putIfPresent(viewSearchResultsParams, "searchID", args.getString("searchId"));
                    viewSearchResultsParams.putString("item_list", paramBuilder.getScreenName());
                    viewSearchResultsParams.putString("currency", TrackingParams.get("userCurrency"));
                    viewSearchResultsParams.putString("searchNumberOfResults", args.getInt("searchResultCount") + "");
                    viewSearchResultsParams.putString("searchType",
                            paramBuilder.getSearchTypeCode(searchState.getAutoCompleteSuggestionCategory()));
                    viewSearchResultsParams.putString("hotelListSearchView", paramBuilder.getHotelListType());
                    String viewSearchResultsCountry = appSettings.iso3Country;
                    if (!TextUtils.isEmpty(viewSearchResultsCountry)) {
                        viewSearchResultsCountry = viewSearchResultsCountry.toUpperCase(Locale.ROOT);
                        paramBuilder.putIfPresent(viewSearchResultsParams, "fb_country", viewSearchResultsCountry);
                    }
                    paramBuilder.addSearchOptionParams(viewSearchResultsParams);
                    paramBuilder.addCustomerParams(viewSearchResultsParams);
                    paramBuilder.addFilterParams(viewSearchResultsParams);
                    paramBuilder.addSearchContextParams(viewSearchResultsParams, args);
                    gtmParamBuilder.addResultParams(viewSearchResultsParams);
                    gtmParamBuilder.addListParams(viewSearchResultsParams);
                    gtmParamBuilder.addEventArgs(viewSearchResultsParams, args);
                    // A copy of the finished bundle is kept before logging, so the map view can
                    // replay the same fields. Bundle's copy constructor copies the mappings, so
                    // adding keys to one bundle later does not add them to the other.
                    lastSearchBundle = new Bundle(viewSearchResultsParams);
                    analytics.logEvent("view_search_results", viewSearchResultsParams);
                    break;
                }
            // Reuses the last list event instead of rebuilding the search fields. When a previous
            // bundle exists, only its items and item_list are replaced with fresh values; other
            // keys from the new bundle are dropped. With no previous bundle, the new one is copied
            // and becomes the saved state.
            case VIEW_SEARCH_RESULTS_MAP:
                Bundle viewSearchResultsMapParams = paramBuilder.buildExtraHotelsBundle(args);
                if (lastSearchBundle != null) {
                    lastSearchBundle.putParcelableArrayList("items",
                            viewSearchResultsMapParams.getParcelableArrayList("items"));
                    lastSearchBundle.putString("item_list", paramBuilder.getScreenName());
                } else {
                    lastSearchBundle = new Bundle(viewSearchResultsMapParams);
                }
                // Common fields and hotelListSearchView are written into the saved bundle itself.
                // The next map event starts from this changed bundle, not from the original list
                // event.
                addCommonParams(lastSearchBundle, args);
                lastSearchBundle.putString("hotelListSearchView", paramBuilder.getHotelListType());
                // The map view is logged under the same view_search_results name as the list, and
                // only hotelListSearchView separates the two in reports.
                analytics.logEvent("view_search_results", lastSearchBundle);
                break;
            case LIST_ITEM_CLICK:
                {
                    // A click starts from the single-hotel bundle built from args. Counts and
                    // dates are then added from TrackingParams, using the same OrDefault helpers
                    // as the list events.
                    Bundle viewSearchResultsClickParams = paramBuilder.buildExtraHotelBundle(args);
                    addCommonParams(viewSearchResultsClickParams, args);
                    paramBuilder.putIfPresent(viewSearchResultsClickParams, "end_date", TrackingParams.get("searchToDate"));
                    paramBuilder.putIfPresent(viewSearchResultsClickParams, "number_of_nights", TrackingParams.get("searchDurationOfStay"));
                    paramBuilder.putIfPresent(viewSearchResultsClickParams, "number_of_passengers", paramBuilder.guestCountOrDefault());
                    paramBuilder.putIfPresent(viewSearchResultsClickParams, "number_of_rooms", paramBuilder.roomCountOrDefault());
                    paramBuilder.putIfPresent(viewSearchResultsClickParams, "start_date", TrackingParams.get("searchFromDate"));
                    paramBuilder.putIfPresent(viewSearchResultsClickParams, "search_term", searchState.getSearchTerm());
                    paramBuilder.putIfPresent(viewSearchResultsClickParams, "availabilityAdults", paramBuilder.adultCount());
                    paramBuilder.putIfPresent(viewSearchResultsClickParams, "availabilityChildren", paramBuilder.childrenCount());
                    paramBuilder.putIfPresent(viewSearchResultsClickParams, "daysToArrival", TrackingParams.get("searchDaysToArrival"));
                    paramBuilder.putIfPresent(viewSearchResultsClickParams, "availabilityDoubleRooms", paramBuilder.doubleRoomCount());
                    paramBuilder.putIfPresent(viewSearchResultsClickParams, "availabilitySingleRooms", paramBuilder.singleRoomCount());
                    // getDouble with an explicit 0 returns 0 when either price key is absent or
                    // holds another type, so putRoomPrices always gets two numbers.
                    paramBuilder.putRoomPrices(
                            viewSearchResultsClickParams,
                            args.getDouble("extraHotelRoomPrice", 0),
                            args.getDouble("extraHotelBreakfastPrice", 0)
                    );
                    paramBuilder.addCustomerParams(viewSearchResultsClickParams);
                    paramBuilder.addListPositionParams(viewSearchResultsClickParams, args);

                    // price is written only when an extraHotel parcel is present. Otherwise the
                    // key keeps whatever earlier builders put there, or stays absent.
                    GTMListItemProduct product = args.getParcelable("extraHotel");
                    if (product != null) {
                        viewSearchResultsClickParams.putDouble("price", product.getPrice());
                    }

                    // On the deals screen, city, location id and destination come from the click's
                    // own args. Elsewhere they come from the hotel-list values in TrackingParams.
                    // Only the non-deals branch writes quantity.
                    if (searchState.isDealsScreen()) {
                        String dealLocation = paramBuilder.joinLocation(args.getString("extraCity"), args.getString("iso3Country"));
                        paramBuilder.putIfPresent(viewSearchResultsClickParams, "hotelLocationCity", args.getString("extraCity"));
                        paramBuilder.putIfPresent(viewSearchResultsClickParams, "destination", dealLocation);
                        paramBuilder.putIfPresent(viewSearchResultsClickParams, "location", dealLocation);
                        paramBuilder.putIfPresent(viewSearchResultsClickParams, "item_location_id", args.getString("locationID"));
                        paramBuilder.putIfPresent(viewSearchResultsClickParams, "availabilityLocationID", args.getString("locationID"));
                        paramBuilder.putIfPresent(viewSearchResultsClickParams, "availabilityLocationName",
                                TrackingParams.get("locationName"));
                    } else {
                        String hotelLocation = paramBuilder.joinLocation(
                                TrackingParams.get("hotelListDestinationCity"), TrackingParams.get("hotelListDestinationCountryCode"));
                        paramBuilder.putIfPresent(viewSearchResultsClickParams, "hotelLocationCity",
                                TrackingParams.get("hotelListDestinationCity"));
                        paramBuilder.putIfPresent(viewSearchResultsClickParams, "destination", hotelLocation);
                        paramBuilder.putIfPresent(viewSearchResultsClickParams, "location", hotelLocation);
                        paramBuilder.putIfPresent(viewSearchResultsClickParams, "item_location_id",
                                TrackingParams.get("hotelListLocationId"));
                        paramBuilder.putIfPresent(viewSearchResultsClickParams, "availabilityLocationID",
                                TrackingParams.get("hotelListLocationId"));
                        paramBuilder.putIfPresent(viewSearchResultsClickParams, "availabilityLocationName",
                                TrackingParams.get("locationName"));
                        // quantity is nights times rooms, with 0 passed to parseDoubleOrDefault as
                        // the fallback for each side. Three nights and "2" rooms give 3.0 × 2.0 =
                        // 6.0, written as the string "6.0" because Java formats a double with a
                        // decimal point.
                        viewSearchResultsClickParams.putString(
                                "quantity", CommonUtils.parseDoubleOrDefault(TrackingParams.get("searchDurationOfStay"), 0) *
                                        CommonUtils.parseDoubleOrDefault(paramBuilder.roomCountOrDefault(), 0) + ""
                        );
                    }

                    String listItemCountry = appSettings.iso3Country;
                    if (!TextUtils.isEmpty(listItemCountry)) {
                        listItemCountry = listItemCountry.toUpperCase(Locale.ROOT);
                        paramBuilder.putIfPresent(viewSearchResultsClickParams, "fb_country", listItemCountry);
                    }

                    viewSearchResultsClickParams.putString("searchType",
                            paramBuilder.getSearchTypeCode(searchState.getAutoCompleteSuggestionCategory()));
                    viewSearchResultsClickParams.putString("item_list", paramBuilder.getScreenName());
                    viewSearchResultsClickParams.putString("currency", TrackingParams.get("userCurrency"));
                    viewSearchResultsClickParams.putString("hotelListSearchView", paramBuilder.getHotelListType());
                    paramBuilder.addFilterParams(viewSearchResultsClickParams);
                    paramBuilder.addSearchOptionParams(viewSearchResultsClickParams);
                    // Offer, list and event-argument groups are applied last, so any keys they
                    // write replace values set earlier in this case.
                    gtmParamBuilder.addOfferParams(viewSearchResultsClickParams, args);
                    gtmParamBuilder.addListParams(viewSearchResultsClickParams);
                    gtmParamBuilder.addEventArgs(viewSearchResultsClickParams, args);
                    analytics.logEvent("select_content", viewSearchResultsClickParams);
                    break;
                }
            // VIEW_ITEM and VIEW_ITEM_EXTRA build the same fields. They differ only in the args
            // key the product list comes from (selected versus remaining products) and in the
            // logged event name, so change both together.
            case VIEW_ITEM:
                {
                    ArrayList<GTMProduct> viewItemProducts = gtmParamBuilder.toProductList(
                            args.getParcelableArrayList("trackingSelectedGtmProducts")
                    );
                    // The event bundle is created from the product list, so the item entries come
                    // first and scalar fields are added on top.
                    Bundle viewItemParams = paramBuilder.buildItemsBundle(viewItemProducts);

                    String viewItemLocation = paramBuilder.joinLocation(
                            TrackingParams.get("hotelListDestinationCity"), TrackingParams.get("hotelListDestinationCountryCode"));
                    addCommonParams(viewItemParams, args);
                    viewItemParams.putString("item_list", paramBuilder.getScreenName());
                    viewItemParams.putString("content_type", TrackingParams.get("hotelCategory"));
                    viewItemParams.putString("currency", TrackingParams.get("userCurrency"));
                    viewItemParams.putString("destination", viewItemLocation);

                    viewItemParams.putString("item_category", TrackingParams.get("hotelCategory"));
                    viewItemParams.putString("item_id", TrackingParams.get("hotelId"));
                    viewItemParams.putString("item_location_id", TrackingParams.get("hotelListLocationId"));
                    viewItemParams.putString("item_name", TrackingParams.get("hotel_name"));
                    viewItemParams.putString("number_of_passengers", paramBuilder.totalGuestCount());
                    viewItemParams.putString("number_of_rooms", paramBuilder.totalRoomCount());
                    paramBuilder.putIfPresent(viewItemParams, "number_of_nights", TrackingParams.get("searchDurationOfStay"));
                    paramBuilder.putIfPresent(viewItemParams, "start_date", TrackingParams.get("searchFromDate"));
                    paramBuilder.putIfPresent(viewItemParams, "end_date", TrackingParams.get("searchToDate"));
                    // price comes from getFirstProductPrice(args) and is stored as a double, while
                    // most other numbers in this case are strings.
                    viewItemParams.putDouble("price", paramBuilder.getFirstProductPrice(args));
                    viewItemParams.putString("search_term", searchState.getSearchTerm());
                    viewItemParams.putString("searchType",
                            paramBuilder.getSearchTypeCode(searchState.getAutoCompleteSuggestionCategory()));
                    // start_date is written again with plain putString after the putIfPresent
                    // above, so the final entry is this one, present even when TrackingParams has
                    // no value.
                    viewItemParams.putString("start_date", TrackingParams.get("searchFromDate"));

                    // Product parameters are copied from args after the hotel fields, so for any
                    // shared key the value copied from args replaces the one set earlier.
                    paramBuilder.copyProductParams(args, viewItemParams);
                    viewItemParams.putString("location", viewItemLocation);
                    viewItemParams.putString("smarthotelStatus", paramBuilder.toYesNo(args.getBoolean("isSmartHotel")));
                    paramBuilder.putIfPresent(viewItemParams, "hotelRatingNumberTotal", TrackingParams.get("hotelRatingCount"));
                    paramBuilder.putIfPresent(viewItemParams, "hotelRatingAverage", TrackingParams.get("hotelRatingAverage"));
                    paramBuilder.putIfPresent(viewItemParams, "availabilityAdults", TrackingParams.get("searchAdultCount"));
                    paramBuilder.putIfPresent(viewItemParams, "availabilityChildren", TrackingParams.get("searchChildrenCount"));
                    paramBuilder.putIfPresent(viewItemParams, "daysToArrival", TrackingParams.get("searchDaysToArrival"));
                    paramBuilder.putIfPresent(viewItemParams, "availabilityDoubleRooms", TrackingParams.get("searchDoubleRoomCount"));
                    paramBuilder.putIfPresent(viewItemParams, "availabilitySingleRooms", TrackingParams.get("searchSingleRoomCount"));
                    paramBuilder.putIfPresent(viewItemParams, "availabilityLocationID", TrackingParams.get("hotelListLocationId"));
                    paramBuilder.putIfPresent(viewItemParams, "availabilityLocationName", TrackingParams.get("locationName"));
                    paramBuilder.putIfPresent(viewItemParams, "hotelLocationCity", TrackingParams.get("hotelListDestinationCity"));
                    paramBuilder.putIfPresent(viewItemParams, "hotelRecomLikelihood", TrackingParams.get("hotelRecommendationLikelihood"));

                    paramBuilder.addHotelDetailParams(viewItemParams);
                    paramBuilder.addCustomerParams(viewItemParams);

                    String viewItemCountry = appSettings.iso3Country;
                    if (!TextUtils.isEmpty(viewItemCountry)) {
                        viewItemCountry = viewItemCountry.toUpperCase(Locale.ROOT);
                        paramBuilder.putIfPresent(viewItemParams, "fb_country", viewItemCountry);
                    }

                    paramBuilder.addFilterParams(viewItemParams);
                    paramBuilder.addSearchOptionParams(viewItemParams);
                    gtmParamBuilder.addOfferParams(viewItemParams, args);

                    gtmParamBuilder.addRateParams(viewItemParams, args);

                    gtmParamBuilder.addPaymentParams(viewItemParams, args);

                    gtmParamBuilder.addEventArgs(viewItemParams, args);
                    gtmParamBuilder.addRecommendationParams(viewItemParams, args);
                    analytics.logEvent("view_item", viewItemParams);
                    break;
                }
            case VIEW_ITEM_EXTRA:
                {
                    ArrayList<GTMProduct> extraViewItemProducts = gtmParamBuilder.toProductList(
                            args.getParcelableArrayList("trackingRemainingProducts")
                    );
                    // Same bundle layout as VIEW_ITEM, but built from trackingRemainingProducts
                    // and later logged as appViewItemExtra.
                    Bundle extraViewItemParams = paramBuilder.buildItemsBundle(extraViewItemProducts);

                    String extraViewItemLocation = paramBuilder.joinLocation(
                            TrackingParams.get("hotelListDestinationCity"), TrackingParams.get("hotelListDestinationCountryCode"));
                    addCommonParams(extraViewItemParams, args);
                    extraViewItemParams.putString("item_list", paramBuilder.getScreenName());
                    extraViewItemParams.putString("content_type", TrackingParams.get("hotelCategory"));
                    extraViewItemParams.putString("currency", TrackingParams.get("userCurrency"));
                    extraViewItemParams.putString("destination", extraViewItemLocation);

                    extraViewItemParams.putString("item_category", TrackingParams.get("hotelCategory"));
                    extraViewItemParams.putString("item_id", TrackingParams.get("hotelId"));
                    extraViewItemParams.putString("item_location_id", TrackingParams.get("hotelListLocationId"));
                    extraViewItemParams.putString("item_name", TrackingParams.get("hotel_name"));
                    extraViewItemParams.putString("number_of_passengers", paramBuilder.totalGuestCount());
                    extraViewItemParams.putString("number_of_rooms", paramBuilder.totalRoomCount());
                    paramBuilder.putIfPresent(extraViewItemParams, "number_of_nights", TrackingParams.get("searchDurationOfStay"));
                    paramBuilder.putIfPresent(extraViewItemParams, "start_date", TrackingParams.get("searchFromDate"));
                    paramBuilder.putIfPresent(extraViewItemParams, "end_date", TrackingParams.get("searchToDate"));
                    extraViewItemParams.putDouble("price", paramBuilder.getFirstProductPrice(args));
                    extraViewItemParams.putString("search_term", searchState.getSearchTerm());
                    extraViewItemParams.putString("searchType",
                            paramBuilder.getSearchTypeCode(searchState.getAutoCompleteSuggestionCategory()));
                    extraViewItemParams.putString("start_date", TrackingParams.get("searchFromDate"));

                    paramBuilder.copyProductParams(args, extraViewItemParams);
                    extraViewItemParams.putString("location", extraViewItemLocation);
                    extraViewItemParams.putString("smarthotelStatus", paramBuilder.toYesNo(args.getBoolean("isSmartHotel")));
                    paramBuilder.putIfPresent(extraViewItemParams, "hotelRatingNumberTotal", TrackingParams.get("hotelRatingCount"));
                    paramBuilder.putIfPresent(extraViewItemParams, "hotelRatingAverage", TrackingParams.get("hotelRatingAverage"));
                    paramBuilder.putIfPresent(extraViewItemParams, "availabilityAdults", TrackingParams.get("searchAdultCount"));
                    paramBuilder.putIfPresent(extraViewItemParams, "availabilityChildren", TrackingParams.get("searchChildrenCount"));
                    paramBuilder.putIfPresent(extraViewItemParams, "daysToArrival", TrackingParams.get("searchDaysToArrival"));
                    paramBuilder.putIfPresent(extraViewItemParams, "availabilityDoubleRooms", TrackingParams.get("searchDoubleRoomCount"));
                    paramBuilder.putIfPresent(extraViewItemParams, "availabilitySingleRooms", TrackingParams.get("searchSingleRoomCount"));
                    paramBuilder.putIfPresent(extraViewItemParams, "availabilityLocationID", TrackingParams.get("hotelListLocationId"));
                    paramBuilder.putIfPresent(extraViewItemParams, "availabilityLocationName", TrackingParams.get("locationName"));
                    paramBuilder.putIfPresent(extraViewItemParams, "hotelLocationCity", TrackingParams.get("hotelListDestinationCity"));
                    paramBuilder.putIfPresent(extraViewItemParams, "hotelRecomLikelihood", TrackingParams.get("hotelRecommendationLikelihood"));

                    paramBuilder.addHotelDetailParams(extraViewItemParams);
                    paramBuilder.addCustomerParams(extraViewItemParams);

                    String extraViewItemCountry = appSettings.iso3Country;
                    if (!TextUtils.isEmpty(extraViewItemCountry)) {
                        extraViewItemCountry = extraViewItemCountry.toUpperCase(Locale.ROOT);
                        paramBuilder.putIfPresent(extraViewItemParams, "fb_country", extraViewItemCountry);
                    }

                    paramBuilder.addFilterParams(extraViewItemParams);
                    paramBuilder.addSearchOptionParams(extraViewItemParams);
                    gtmParamBuilder.addOfferParams(extraViewItemParams, args);

                    gtmParamBuilder.addRateParams(extraViewItemParams, args);

                    gtmParamBuilder.addPaymentParams(extraViewItemParams, args);

                    gtmParamBuilder.addEventArgs(extraViewItemParams, args);
                    gtmParamBuilder.addRecommendationParams(extraViewItemParams, args);
                    analytics.logEvent("appViewItemExtra", extraViewItemParams);
                    break;
                }
            // The availability check builds its bundle from scratch and adds a touchPoint equal to
            // the current screen name, and addAvailabilityParams, which the other item events do
            // not use.
            case AVAILABILITY_CHECK:
                {
                    Bundle appAvailabilityCheckParams = new Bundle();
                    String availabilityCheckLocation = paramBuilder.joinLocation(
                            TrackingParams.get("hotelListDestinationCity"), TrackingParams.get("hotelListDestinationCountryCode"));
                    addCommonParams(appAvailabilityCheckParams, args);
                    appAvailabilityCheckParams.putString("item_list", paramBuilder.getScreenName());
                    appAvailabilityCheckParams.putString("content_type", TrackingParams.get("hotelCategory"));
                    appAvailabilityCheckParams.putString("currency", TrackingParams.get("userCurrency"));
                    appAvailabilityCheckParams.putString("destination", availabilityCheckLocation);

                    appAvailabilityCheckParams.putString("item_category", TrackingParams.get("hotelCategory"));
                    appAvailabilityCheckParams.putString("item_id", TrackingParams.get("hotelId"));
                    appAvailabilityCheckParams.putString("item_location_id", TrackingParams.get("hotelListLocationId"));
                    appAvailabilityCheckParams.putString("item_name", TrackingParams.get("hotel_name"));
                    appAvailabilityCheckParams.putString("number_of_passengers", paramBuilder.totalGuestCount());
                    appAvailabilityCheckParams.putString("number_of_rooms", paramBuilder.totalRoomCount());
                    paramBuilder.putIfPresent(appAvailabilityCheckParams, "number_of_nights", TrackingParams.get("searchDurationOfStay"));
                    paramBuilder.putIfPresent(appAvailabilityCheckParams, "start_date", TrackingParams.get("searchFromDate"));
                    paramBuilder.putIfPresent(appAvailabilityCheckParams, "end_date", TrackingParams.get("searchToDate"));
                    appAvailabilityCheckParams.putDouble("price", paramBuilder.getFirstProductPrice(args));
                    // Builds a selected-products bundle only to read its quantity. getLong returns
                    // 0 when that key is missing, and the value is widened to a double here, while
                    // CONCUR_ERROR and the booking events store quantity as a long from
                    // getQuantity.
                    appAvailabilityCheckParams.putDouble("quantity", paramBuilder.buildSelectedProductsBundle(args).getLong("quantity"));
                    appAvailabilityCheckParams.putString("start_date", TrackingParams.get("searchFromDate"));

                    paramBuilder.copyProductParams(args, appAvailabilityCheckParams);
                    appAvailabilityCheckParams.putString("location", availabilityCheckLocation);
                    appAvailabilityCheckParams.putString("smarthotelStatus", paramBuilder.toYesNo(args.getBoolean("isSmartHotel")));
                    appAvailabilityCheckParams.putString("touchPoint", paramBuilder.getScreenName());
                    paramBuilder.putIfPresent(appAvailabilityCheckParams, "hotelRatingNumberTotal", TrackingParams.get("hotelRatingCount"));
                    paramBuilder.putIfPresent(appAvailabilityCheckParams, "hotelRatingAverage", TrackingParams.get("hotelRatingAverage"));
                    paramBuilder.putIfPresent(appAvailabilityCheckParams, "availabilityAdults", TrackingParams.get("searchAdultCount"));
                    paramBuilder.putIfPresent(appAvailabilityCheckParams, "availabilityChildren", TrackingParams.get("searchChildrenCount"));
                    paramBuilder.putIfPresent(appAvailabilityCheckParams, "daysToArrival", TrackingParams.get("searchDaysToArrival"));
                    paramBuilder.putIfPresent(appAvailabilityCheckParams, "availabilityDoubleRooms", TrackingParams.get("searchDoubleRoomCount"));
                    paramBuilder.putIfPresent(appAvailabilityCheckParams, "availabilitySingleRooms", TrackingParams.get("searchSingleRoomCount"));
                    paramBuilder.putIfPresent(appAvailabilityCheckParams, "availabilityLocationID", TrackingParams.get("hotelListLocationId"));
                    // Unlike the other item events, availabilityLocationName comes from the args
                    // bundle, not from TrackingParams.
                    paramBuilder.putIfPresent(appAvailabilityCheckParams, "availabilityLocationName", args.getString("locationName"));
                    paramBuilder.putIfPresent(appAvailabilityCheckParams, "hotelLocationCity", TrackingParams.get("hotelListDestinationCity"));
                    paramBuilder.putIfPresent(appAvailabilityCheckParams, "hotelRecomLikelihood", TrackingParams.get("hotelRecommendationLikelihood"));

                    paramBuilder.addAvailabilityParams(appAvailabilityCheckParams);
                    paramBuilder.addHotelDetailParams(appAvailabilityCheckParams);
                    paramBuilder.addCustomerParams(appAvailabilityCheckParams);

                    gtmParamBuilder.addEventArgs(appAvailabilityCheckParams, args);
                    gtmParamBuilder.addHotelParams(appAvailabilityCheckParams, args);
                    analytics.logEvent("appAvailabilityCheck", appAvailabilityCheckParams);
                    break;
                }
            // The deal detail view starts from buildDealBundle and uses the OrDefault count
            // helpers and the adult, child and room helpers, like the list events, not the search
            // counts from TrackingParams used by VIEW_ITEM.
            case VIEW_ITEM_DEAL:
                {
                    Bundle viewItemDealParams = paramBuilder.buildDealBundle(args);
                    String viewItemDealLocation = paramBuilder.joinLocation(TrackingParams.get("hotelListDestinationCity"),
                            TrackingParams.get("hotelListDestinationCountryCode"));
                    addCommonParams(viewItemDealParams, args);
                    viewItemDealParams.putString("content_type", TrackingParams.get("hotelCategory"));
                    viewItemDealParams.putString("currency", TrackingParams.get("userCurrency"));
                    viewItemDealParams.putString("destination", viewItemDealLocation);
                    viewItemDealParams.putString("location", viewItemDealLocation);

                    viewItemDealParams.putString("item_category", TrackingParams.get("hotelCategory"));
                    viewItemDealParams.putString("item_id", TrackingParams.get("hotelId"));
                    viewItemDealParams.putString("item_location_id", TrackingParams.get("hotelListLocationId"));
                    viewItemDealParams.putString("item_name", TrackingParams.get("hotel_name"));
                    viewItemDealParams.putString("number_of_passengers", paramBuilder.guestCountOrDefault());
                    viewItemDealParams.putString("number_of_rooms", paramBuilder.roomCountOrDefault());
                    viewItemDealParams.putString("smarthotelStatus", paramBuilder.toYesNo(args.getBoolean("isSmartHotel")));
                    paramBuilder.putIfPresent(viewItemDealParams, "searchFilterHRSStarsLow", searchState.getFilterStarsLow());
                    paramBuilder.putIfPresent(viewItemDealParams, "availabilityAdults", paramBuilder.adultCount());
                    paramBuilder.putIfPresent(viewItemDealParams, "availabilityChildren", paramBuilder.childrenCount());
                    paramBuilder.putIfPresent(viewItemDealParams, "availabilityDoubleRooms", paramBuilder.doubleRoomCount());
                    paramBuilder.putIfPresent(viewItemDealParams, "availabilitySingleRooms", paramBuilder.singleRoomCount());
                    paramBuilder.putIfPresent(viewItemDealParams, "hotelRatingNumberTotal", TrackingParams.get("hotelRatingCount"));
                    paramBuilder.putIfPresent(viewItemDealParams, "hotelRatingAverage", TrackingParams.get("hotelRatingAverage"));
                    // customerPriceDeal must hold parseable text. Double.parseDouble throws
                    // NumberFormatException for other text and NullPointerException for null, and
                    // then the event is never logged. "89.5" gives 89.5.
                    viewItemDealParams.putDouble("price", Double.parseDouble(TrackingParams.get("customerPriceDeal")));

                    paramBuilder.copyDealParams(args, viewItemDealParams);
                    viewItemDealParams.putString("item_list", paramBuilder.getScreenName());
                    paramBuilder.putIfPresent(viewItemDealParams, "hotelLocationCity", TrackingParams.get("hotelListDestinationCity"));
                    paramBuilder.putIfPresent(viewItemDealParams, "hotelRecomLikelihood", TrackingParams.get("hotelRecommendationLikelihood"));

                    paramBuilder.addHotelDetailParams(viewItemDealParams);
                    paramBuilder.addCustomerParams(viewItemDealParams);

                    String viewItemDealCountry = appSettings.iso3Country;
                    if (!TextUtils.isEmpty(viewItemDealCountry)) {
                        viewItemDealCountry = viewItemDealCountry.toUpperCase(Locale.ROOT);
                        paramBuilder.putIfPresent(viewItemDealParams, "fb_country", viewItemDealCountry);
                    }

                    paramBuilder.addSearchOptionParams(viewItemDealParams);
                    gtmParamBuilder.addOfferParams(viewItemDealParams, args);

                    gtmParamBuilder.addRateParams(viewItemDealParams, args);
                    // Breakfast fields come from searchState. breakfastPrice is its value
                    // concatenated with an empty string, so a numeric 12.5 becomes "12.5".
                    paramBuilder.putIfPresent(viewItemDealParams, "breakfastIncluded", paramBuilder.toYesNo(searchState.isDealHasBreakfast()));
                    paramBuilder.putIfPresent(viewItemDealParams, "breakfastPrice", searchState.getDealBreakfastPrice() + "");
                    gtmParamBuilder.addListParams(viewItemDealParams);
                    gtmParamBuilder.addEventArgs(viewItemDealParams, args);
                    analytics.logEvent("view_item", viewItemDealParams);
                    break;
                }
            // The regular checkout start runs only off the deals screen; deal bookings are
            // expected to arrive as BOOKING_STARTED_DEALS. On the deals screen this case logs
            // nothing.
            case BOOKING_STARTED:
                if (!searchState.isDealsScreen()) {
                    Bundle bookingStartBasicParams = paramBuilder.buildSelectedProductsBundle(args);
                    // addSelectedItems receives the basic selected-products bundle and its return
                    // value is used from here on, so later keys go into the returned bundle.
                    Bundle bookingStartedParams = paramBuilder.addSelectedItems(bookingStartBasicParams, args);

                    String bookingStartedLocation = paramBuilder.joinLocation(
                            TrackingParams.get("hotelListDestinationCity"), TrackingParams.get("hotelListDestinationCountryCode"));
                    addCommonParams(bookingStartedParams, args);
                    bookingStartedParams.putString("item_list", paramBuilder.getScreenName());
                    bookingStartedParams.putString("item_category", TrackingParams.get("hotelCategory"));
                    bookingStartedParams.putString("item_id", TrackingParams.get("hotelId"));
                    bookingStartedParams.putString("item_name", TrackingParams.get("hotel_name"));
                    bookingStartedParams.putString("location", bookingStartedLocation);

                    bookingStartedParams.putString("currency", TrackingParams.get("userCurrency"));
                    bookingStartedParams.putString("destination", bookingStartedLocation);
                    bookingStartedParams.putString("number_of_passengers", paramBuilder.guestCountOrDefault());
                    bookingStartedParams.putString("number_of_rooms", paramBuilder.roomCountOrDefault());
                    bookingStartedParams.putDouble("price", paramBuilder.getFirstProductPrice(args));
                    paramBuilder.putIfPresent(bookingStartedParams, "number_of_nights", TrackingParams.get("searchDurationOfStay"));
                    paramBuilder.putIfPresent(bookingStartedParams, "start_date", TrackingParams.get("searchFromDate"));
                    paramBuilder.putIfPresent(bookingStartedParams, "end_date", TrackingParams.get("searchToDate"));
                    bookingStartedParams.putString("searchType",
                            paramBuilder.getSearchTypeCode(searchState.getAutoCompleteSuggestionCategory()));
                    bookingStartedParams.putString("smarthotelStatus", paramBuilder.toYesNo(args.getBoolean("isSmartHotel")));
                    paramBuilder.putIfPresent(bookingStartedParams, "item_location_id", TrackingParams.get("hotelListLocationId"));
                    paramBuilder.putIfPresent(bookingStartedParams, "availabilityAdults", TrackingParams.get("searchAdultCount"));
                    paramBuilder.putIfPresent(bookingStartedParams, "availabilityChildren", TrackingParams.get("searchChildrenCount"));
                    paramBuilder.putIfPresent(bookingStartedParams, "daysToArrival", TrackingParams.get("searchDaysToArrival"));
                    paramBuilder.putIfPresent(bookingStartedParams, "availabilityDoubleRooms", TrackingParams.get("searchDoubleRoomCount"));
                    paramBuilder.putIfPresent(bookingStartedParams, "availabilitySingleRooms", TrackingParams.get("searchSingleRoomCount"));
                    paramBuilder.putIfPresent(bookingStartedParams, "availabilityLocationID", TrackingParams.get("hotelListLocationId"));
                    paramBuilder.putIfPresent(bookingStartedParams, "availabilityLocationName", TrackingParams.get("locationName"));
                    paramBuilder.putIfPresent(bookingStartedParams, "hotelLocationCity", TrackingParams.get("hotelListDestinationCity"));
                    paramBuilder.putIfPresent(bookingStartedParams, "hotelRatingNumberTotal", TrackingParams.get("hotelRatingCount"));
                    paramBuilder.putIfPresent(bookingStartedParams, "hotelRatingAverage", TrackingParams.get("hotelRatingAverage"));
                    paramBuilder.putIfPresent(bookingStartedParams, "hotelRecomLikelihood", TrackingParams.get("hotelRecommendationLikelihood"));

                    paramBuilder.addHotelDetailParams(bookingStartedParams);
                    paramBuilder.addCustomerParams(bookingStartedParams);
                    paramBuilder.addFilterParams(bookingStartedParams);
                    paramBuilder.addSearchOptionParams(bookingStartedParams);

                    gtmParamBuilder.addOfferParams(bookingStartedParams, args);

                    gtmParamBuilder.addRateParams(bookingStartedParams, args);

                    gtmParamBuilder.addEventArgs(bookingStartedParams, args);
                    paramBuilder.copyProductParams(args, bookingStartedParams);
                    // Step numbers form two sequences. Regular bookings go begin_checkout 1,
                    // checkout_progress 2, ecommerce_purchase 3. Deals go 1, then
                    // checkout_progress 2 with select_traveltime, 3 with user_details, and
                    // purchase 4.
                    bookingStartedParams.putLong("checkout_step", 1L);
                    String bookingStartedCountry = appSettings.iso3Country;
                    if (!TextUtils.isEmpty(bookingStartedCountry)) {
                        bookingStartedCountry = bookingStartedCountry.toUpperCase(Locale.ROOT);
                        paramBuilder.putIfPresent(bookingStartedParams, "fb_country", bookingStartedCountry);
                    }

                    gtmParamBuilder.addPaymentParams(bookingStartedParams, args);

                    analytics.logEvent("begin_checkout", bookingStartedParams);
                }
                break;
            case BOOKING_STARTED_DEALS:
                {
                    // Deal checkout start begins from buildDealBundle plus addDealItems, the pair
                    // that BOOKING_PROGRESS_DEAL and the deal branch of BOOKING_PROGRESS build
                    // from buildDealItemsBundle.
                    Bundle bookingStartDealsBasicParams = paramBuilder.buildDealBundle(args);
                    Bundle bookingStartedDealsParams = paramBuilder.addDealItems(bookingStartDealsBasicParams, args);
                    String bookingStartedDealsLocation = paramBuilder.joinLocation(
                            TrackingParams.get("hotelListDestinationCity"), TrackingParams.get("hotelListDestinationCountryCode"));
                    addCommonParams(bookingStartedDealsParams, args);
                    bookingStartedDealsParams.putString("content_type", TrackingParams.get("hotelCategory"));
                    bookingStartedDealsParams.putString("currency", TrackingParams.get("userCurrency"));
                    bookingStartedDealsParams.putString("destination", bookingStartedDealsLocation);
                    bookingStartedDealsParams.putString("location", bookingStartedDealsLocation);

                    bookingStartedDealsParams.putString("item_category", TrackingParams.get("hotelCategory"));
                    bookingStartedDealsParams.putString("item_id", TrackingParams.get("hotelId"));
                    bookingStartedDealsParams.putString("item_location_id", TrackingParams.get("hotelListLocationId"));
                    bookingStartedDealsParams.putString("item_name", TrackingParams.get("hotel_name"));
                    bookingStartedDealsParams.putString("number_of_passengers", paramBuilder.guestCountOrDefault());
                    bookingStartedDealsParams.putString("searchType",
                            paramBuilder.getSearchTypeCode(searchState.getAutoCompleteSuggestionCategory()));
                    bookingStartedDealsParams.putString("smarthotelStatus", paramBuilder.toYesNo(args.getBoolean("isSmartHotel")));
                    paramBuilder.putIfPresent(bookingStartedDealsParams, "availabilityAdults", paramBuilder.adultCount());
                    paramBuilder.putIfPresent(bookingStartedDealsParams, "availabilityChildren", paramBuilder.childrenCount());
                    paramBuilder.putIfPresent(bookingStartedDealsParams, "availabilityDoubleRooms", paramBuilder.doubleRoomCount());
                    paramBuilder.putIfPresent(bookingStartedDealsParams, "availabilitySingleRooms", paramBuilder.singleRoomCount());
                    paramBuilder.putIfPresent(bookingStartedDealsParams, "hotelRatingNumberTotal", TrackingParams.get("hotelRatingCount"));
                    paramBuilder.putIfPresent(bookingStartedDealsParams, "hotelRatingAverage", TrackingParams.get("hotelRatingAverage"));
                    paramBuilder.putIfPresent(bookingStartedDealsParams, "hotelRecomLikelihood", TrackingParams.get("hotelRecommendationLikelihood"));

                    paramBuilder.addHotelDetailParams(bookingStartedDealsParams);
                    paramBuilder.addCustomerParams(bookingStartedDealsParams);
                    // As in VIEW_ITEM_DEAL, price comes from parsing customerPriceDeal, so the
                    // same parse failure stops the event before begin_checkout is logged.
                    bookingStartedDealsParams.putDouble("price", Double.parseDouble(TrackingParams.get("customerPriceDeal")));

                    paramBuilder.copyDealParams(args, bookingStartedDealsParams);
                    bookingStartedDealsParams.putString("item_list", paramBuilder.getScreenName());
                    paramBuilder.putIfPresent(bookingStartedDealsParams, "hotelLocationCity", TrackingParams.get("hotelListDestinationCity"));
                    bookingStartedDealsParams.putLong("checkout_step", 1L);
                    String bookingStartedDealsCountry = appSettings.iso3Country;
                    if (!TextUtils.isEmpty(bookingStartedDealsCountry)) {
                        bookingStartedDealsCountry = bookingStartedDealsCountry.toUpperCase(Locale.ROOT);
                        paramBuilder.putIfPresent(bookingStartedDealsParams, "fb_country", bookingStartedDealsCountry);
                    }

                    paramBuilder.addSearchOptionParams(bookingStartedDealsParams);
                    gtmParamBuilder.addOfferParams(bookingStartedDealsParams, args);

                    gtmParamBuilder.addRateParams(bookingStartedDealsParams, args);

                    paramBuilder.putIfPresent(bookingStartedDealsParams, "breakfastIncluded",
                            paramBuilder.toYesNo(searchState.isDealHasBreakfast()));
                    paramBuilder.putIfPresent(bookingStartedDealsParams, "breakfastPrice", searchState.getDealBreakfastPrice() + "");
                    gtmParamBuilder.addListParams(bookingStartedDealsParams);
                    gtmParamBuilder.addEventArgs(bookingStartedDealsParams, args);
                    analytics.logEvent("begin_checkout", bookingStartedDealsParams);
                    break;
                }
            // The same event serves both flows, and searchState.isDealsScreen() picks the item
            // bundle here and the step number further down. The flag is read twice, so both reads
            // must agree during this call.
            case BOOKING_PROGRESS:
                {
                    Bundle bookingProgressSelectedProducts;
                    if (!searchState.isDealsScreen()) {
                        Bundle bookingProgressBasicParams = paramBuilder.buildSelectedProductsBundle(args);
                        bookingProgressSelectedProducts = paramBuilder.addSelectedItems(bookingProgressBasicParams, args);
                    } else {
                        Bundle bookingProgressDealsBasicParams = paramBuilder.buildDealItemsBundle(args);
                        bookingProgressSelectedProducts = paramBuilder.addDealItems(bookingProgressDealsBasicParams, args);
                    }

                    String bookingProgressLocation = paramBuilder.joinLocation(
                            TrackingParams.get("hotelListDestinationCity"), TrackingParams.get("hotelListDestinationCountryCode"));
                    addCommonParams(bookingProgressSelectedProducts, args);
                    bookingProgressSelectedProducts.putString("item_list", paramBuilder.getScreenName());

                    bookingProgressSelectedProducts.putString("item_category", TrackingParams.get("hotelCategory"));
                    bookingProgressSelectedProducts.putString("item_id", TrackingParams.get("hotelId"));
                    bookingProgressSelectedProducts.putString("item_name", TrackingParams.get("hotel_name"));
                    bookingProgressSelectedProducts.putString("location", bookingProgressLocation);

                    bookingProgressSelectedProducts.putString("currency", TrackingParams.get("userCurrency"));
                    bookingProgressSelectedProducts.putString("destination", bookingProgressLocation);
                    bookingProgressSelectedProducts.putString("number_of_passengers", paramBuilder.totalGuestCount());
                    bookingProgressSelectedProducts.putString("number_of_rooms", paramBuilder.totalRoomCount());
                    bookingProgressSelectedProducts.putDouble("price", paramBuilder.getFirstProductPrice(args));

                    paramBuilder.copyProductParams(args, bookingProgressSelectedProducts);
                    paramBuilder.putIfPresent(bookingProgressSelectedProducts, "number_of_nights", TrackingParams.get("searchDurationOfStay"));
                    paramBuilder.putIfPresent(bookingProgressSelectedProducts, "start_date", TrackingParams.get("searchFromDate"));
                    paramBuilder.putIfPresent(bookingProgressSelectedProducts, "end_date", TrackingParams.get("searchToDate"));
                    bookingProgressSelectedProducts.putString("searchType",
                            paramBuilder.getSearchTypeCode(searchState.getAutoCompleteSuggestionCategory()));
                    bookingProgressSelectedProducts.putString("smarthotelStatus", paramBuilder.toYesNo(args.getBoolean("isSmartHotel")));
                    paramBuilder.putIfPresent(bookingProgressSelectedProducts, "item_location_id", TrackingParams.get("hotelListLocationId"));
                    paramBuilder.putIfPresent(bookingProgressSelectedProducts, "availabilityAdults", TrackingParams.get("searchAdultCount"));
                    paramBuilder.putIfPresent(bookingProgressSelectedProducts, "availabilityChildren", TrackingParams.get("searchChildrenCount"));
                    paramBuilder.putIfPresent(bookingProgressSelectedProducts, "daysToArrival", TrackingParams.get("searchDaysToArrival"));
                    paramBuilder.putIfPresent(bookingProgressSelectedProducts, "availabilityDoubleRooms", TrackingParams.get("searchDoubleRoomCount"));
                    paramBuilder.putIfPresent(bookingProgressSelectedProducts, "availabilitySingleRooms", TrackingParams.get("searchSingleRoomCount"));
                    paramBuilder.putIfPresent(bookingProgressSelectedProducts, "availabilityLocationID", TrackingParams.get("hotelListLocationId"));
                    paramBuilder.putIfPresent(bookingProgressSelectedProducts, "availabilityLocationName", TrackingParams.get("locationName"));
                    paramBuilder.putIfPresent(bookingProgressSelectedProducts, "hotelLocationCity", TrackingParams.get("hotelListDestinationCity"));
                    paramBuilder.putIfPresent(bookingProgressSelectedProducts, "hotelRatingNumberTotal", TrackingParams.get("hotelRatingCount"));
                    paramBuilder.putIfPresent(bookingProgressSelectedProducts, "hotelRatingAverage", TrackingParams.get("hotelRatingAverage"));
                    paramBuilder.putIfPresent(bookingProgressSelectedProducts, "hotelRecomLikelihood", TrackingParams.get("hotelRecommendationLikelihood"));
                    paramBuilder.addHotelDetailParams(bookingProgressSelectedProducts);
                    paramBuilder.addCustomerParams(bookingProgressSelectedProducts);
                    paramBuilder.addFilterParams(bookingProgressSelectedProducts);
                    paramBuilder.addSearchOptionParams(bookingProgressSelectedProducts);
                    gtmParamBuilder.addOfferParams(bookingProgressSelectedProducts, args);

                    gtmParamBuilder.addRateParams(bookingProgressSelectedProducts, args);
                    gtmParamBuilder.addEventArgs(bookingProgressSelectedProducts, args);

                    // A regular booking reports step 2 here. A deal reports step 3, because
                    // BOOKING_PROGRESS_DEAL already used step 2 for the travel time choice.
                    if (!searchState.isDealsScreen()) {
                        bookingProgressSelectedProducts.putLong("checkout_step", 2L);
                    } else {
                        bookingProgressSelectedProducts.putLong("checkout_step", 3L);
                    }
                    bookingProgressSelectedProducts.putString("checkout_option", "user_details");

                    String bookingProgressCountry = appSettings.iso3Country;
                    if (!TextUtils.isEmpty(bookingProgressCountry)) {
                        bookingProgressCountry = bookingProgressCountry.toUpperCase(Locale.ROOT);
                        paramBuilder.putIfPresent(bookingProgressSelectedProducts, "fb_country", bookingProgressCountry);
                    }

                    gtmParamBuilder.addPaymentParams(bookingProgressSelectedProducts, args);

                    analytics.logEvent("checkout_progress", bookingProgressSelectedProducts);
                    break;
                }
            // Deal-only progress step: always built from deal items and always logged as step 2
            // with checkout_option select_traveltime.
            case BOOKING_PROGRESS_DEAL:
                {
                    Bundle bookingProgressDealInputParams = paramBuilder.buildDealItemsBundle(args);
                    Bundle bookingProgressDealItemsParams = paramBuilder.addDealItems(bookingProgressDealInputParams, args);

                    String bookingProgressDealLocation = paramBuilder.joinLocation(
                            TrackingParams.get("hotelListDestinationCity"), TrackingParams.get("hotelListDestinationCountryCode"));
                    addCommonParams(bookingProgressDealItemsParams, args);
                    bookingProgressDealItemsParams.putString("item_list", paramBuilder.getScreenName());
                    bookingProgressDealItemsParams.putString("item_category", TrackingParams.get("hotelCategory"));
                    bookingProgressDealItemsParams.putString("item_id", TrackingParams.get("hotelId"));
                    bookingProgressDealItemsParams.putString("item_name", TrackingParams.get("hotel_name"));
                    bookingProgressDealItemsParams.putString("location", bookingProgressDealLocation);

                    bookingProgressDealItemsParams.putString("currency", TrackingParams.get("userCurrency"));
                    bookingProgressDealItemsParams.putString("destination", bookingProgressDealLocation);
                    bookingProgressDealItemsParams.putString("number_of_passengers", paramBuilder.totalGuestCount());
                    bookingProgressDealItemsParams.putString("number_of_rooms", paramBuilder.totalRoomCount());
                    paramBuilder.putIfPresent(bookingProgressDealItemsParams, "number_of_nights", TrackingParams.get("searchDurationOfStay"));
                    paramBuilder.putIfPresent(bookingProgressDealItemsParams, "start_date", TrackingParams.get("searchFromDate"));
                    paramBuilder.putIfPresent(bookingProgressDealItemsParams, "end_date", TrackingParams.get("searchToDate"));
                    bookingProgressDealItemsParams.putString("searchType",
                            paramBuilder.getSearchTypeCode(searchState.getAutoCompleteSuggestionCategory()));
                    bookingProgressDealItemsParams.putString("smarthotelStatus", paramBuilder.toYesNo(args.getBoolean("isSmartHotel")));
                    paramBuilder.putIfPresent(bookingProgressDealItemsParams, "item_location_id", TrackingParams.get("hotelListLocationId"));
                    paramBuilder.putIfPresent(bookingProgressDealItemsParams, "availabilityAdults", TrackingParams.get("searchAdultCount"));
                    paramBuilder.putIfPresent(bookingProgressDealItemsParams, "availabilityChildren", TrackingParams.get("searchChildrenCount"));
                    paramBuilder.putIfPresent(bookingProgressDealItemsParams, "daysToArrival", TrackingParams.get("searchDaysToArrival"));
                    paramBuilder.putIfPresent(bookingProgressDealItemsParams, "availabilityDoubleRooms", TrackingParams.get("searchDoubleRoomCount"));
                    paramBuilder.putIfPresent(bookingProgressDealItemsParams, "availabilitySingleRooms", TrackingParams.get("searchSingleRoomCount"));
                    paramBuilder.putIfPresent(bookingProgressDealItemsParams, "availabilityLocationName", TrackingParams.get("locationName"));
                    paramBuilder.putIfPresent(bookingProgressDealItemsParams, "hotelLocationCity", TrackingParams.get("hotelListDestinationCity"));
                    paramBuilder.putIfPresent(bookingProgressDealItemsParams, "hotelRatingNumberTotal", TrackingParams.get("hotelRatingCount"));
                    paramBuilder.putIfPresent(bookingProgressDealItemsParams, "hotelRatingAverage", TrackingParams.get("hotelRatingAverage"));
                    paramBuilder.putIfPresent(bookingProgressDealItemsParams, "hotelRecomLikelihood", TrackingParams.get("hotelRecommendationLikelihood"));
                    paramBuilder.addHotelDetailParams(bookingProgressDealItemsParams);
                    paramBuilder.addCustomerParams(bookingProgressDealItemsParams);
                    paramBuilder.addSearchOptionParams(bookingProgressDealItemsParams);
                    gtmParamBuilder.addOfferParams(bookingProgressDealItemsParams, args);

                    gtmParamBuilder.addRateParams(bookingProgressDealItemsParams, args);
                    gtmParamBuilder.addEventArgs(bookingProgressDealItemsParams, args);
                    // price and the copied deal parameters are written after the offer, rate and
                    // event-argument groups, so these values replace any same-named keys those
                    // groups wrote.
                    bookingProgressDealItemsParams.putDouble("price", paramBuilder.getFirstProductPrice(args));
                    paramBuilder.copyDealParams(args, bookingProgressDealItemsParams);
                    bookingProgressDealItemsParams.putLong("checkout_step", 2L);
                    bookingProgressDealItemsParams.putString("checkout_option", "select_traveltime");
                    String bookingProgressDealCountry = appSettings.iso3Country;
                    if (!TextUtils.isEmpty(bookingProgressDealCountry)) {
                        bookingProgressDealCountry = bookingProgressDealCountry.toUpperCase(Locale.ROOT);
                        paramBuilder.putIfPresent(bookingProgressDealItemsParams, "fb_country", bookingProgressDealCountry);
                    }

                    gtmParamBuilder.addListParams(bookingProgressDealItemsParams);
                    analytics.logEvent("checkout_progress", bookingProgressDealItemsParams);
                    break;
                }
            // The purchase event chooses regular or deal items from the deals-screen flag and also
            // refreshes the userCustomer user property before logging.
            case BOOKING_SUCCEED:
                {
                    Bundle bookingSucceededSelectedProducts;
                    if (!searchState.isDealsScreen()) {
                        Bundle bookingSucceededBasicParams = paramBuilder.buildSelectedProductsBundle(args);
                        bookingSucceededSelectedProducts = paramBuilder.addSelectedItems(bookingSucceededBasicParams, args);
                    } else {
                        Bundle bookingSucceededDealBasicParams = paramBuilder.buildDealItemsBundle(args);
                        bookingSucceededSelectedProducts = paramBuilder.addDealItems(bookingSucceededDealBasicParams, args);
                    }

                    String bookingSucceededLocation = paramBuilder.joinLocation(
                            TrackingParams.get("hotelListDestinationCity"), TrackingParams.get("hotelListDestinationCountryCode"));
                    addCommonParams(bookingSucceededSelectedProducts, args);
                    // The userCustomer property is recomputed here from the stored booking count,
                    // which decides whether it switches at the moment of this purchase.
                    trackUserCustomer();
                    bookingSucceededSelectedProducts.putString("item_list", paramBuilder.getScreenName());

                    bookingSucceededSelectedProducts.putString("item_category", TrackingParams.get("hotelCategory"));
                    bookingSucceededSelectedProducts.putString("item_id", TrackingParams.get("hotelId"));
                    bookingSucceededSelectedProducts.putString("item_name", TrackingParams.get("hotel_name"));
                    paramBuilder.putIfPresent(bookingSucceededSelectedProducts, "item_location_id", TrackingParams.get("hotelListLocationId"));
                    bookingSucceededSelectedProducts.putString("currency", TrackingParams.get("userCurrency"));
                    bookingSucceededSelectedProducts.putString("destination", bookingSucceededLocation);
                    bookingSucceededSelectedProducts.putString("location", bookingSucceededLocation);
                    paramBuilder.putIfPresent(bookingSucceededSelectedProducts, "number_of_nights", TrackingParams.get("searchDurationOfStay"));
                    paramBuilder.putIfPresent(bookingSucceededSelectedProducts, "start_date", TrackingParams.get("searchFromDate"));
                    paramBuilder.putIfPresent(bookingSucceededSelectedProducts, "end_date", TrackingParams.get("searchToDate"));
                    bookingSucceededSelectedProducts.putString("number_of_passengers", paramBuilder.totalGuestCount());
                    bookingSucceededSelectedProducts.putString("number_of_rooms", paramBuilder.totalRoomCount());
                    // customerTax must be parseable, for the same reason as the deal prices:
                    // parseDouble throws on null or non-numeric text, and then ecommerce_purchase
                    // is not logged.
                    bookingSucceededSelectedProducts.putDouble("tax", Double.parseDouble(TrackingParams.get("customerTax")));

                    bookingSucceededSelectedProducts.putString("transaction_id", TrackingParams.get("reservationProcessNumber"));
                    bookingSucceededSelectedProducts.putDouble("price", paramBuilder.getFirstProductPrice(args));

                    paramBuilder.copyProductParams(args, bookingSucceededSelectedProducts);
                    bookingSucceededSelectedProducts.putString("searchType",
                            paramBuilder.getSearchTypeCode(searchState.getAutoCompleteSuggestionCategory()));

                    bookingSucceededSelectedProducts.putString("smarthotelStatus", paramBuilder.toYesNo(args.getBoolean("isSmartHotel")));
                    paramBuilder.putIfPresent(bookingSucceededSelectedProducts, "availabilityAdults", TrackingParams.get("searchAdultCount"));
                    paramBuilder.putIfPresent(bookingSucceededSelectedProducts, "availabilityChildren", TrackingParams.get("searchChildrenCount"));
                    paramBuilder.putIfPresent(bookingSucceededSelectedProducts, "daysToArrival", TrackingParams.get("searchDaysToArrival"));
                    paramBuilder.putIfPresent(bookingSucceededSelectedProducts, "availabilityDoubleRooms", TrackingParams.get("searchDoubleRoomCount"));
                    paramBuilder.putIfPresent(bookingSucceededSelectedProducts, "availabilitySingleRooms", TrackingParams.get("searchSingleRoomCount"));
                    paramBuilder.putIfPresent(bookingSucceededSelectedProducts, "availabilityLocationID", TrackingParams.get("hotelListLocationId"));
                    paramBuilder.putIfPresent(bookingSucceededSelectedProducts, "availabilityLocationName", TrackingParams.get("locationName"));
                    paramBuilder.putIfPresent(bookingSucceededSelectedProducts, "hotelLocationCity", TrackingParams.get("hotelListDestinationCity"));
                    paramBuilder.putIfPresent(bookingSucceededSelectedProducts, "hotelRatingNumberTotal", TrackingParams.get("hotelRatingCount"));
                    paramBuilder.putIfPresent(bookingSucceededSelectedProducts, "hotelRatingAverage", TrackingParams.get("hotelRatingAverage"));
                    paramBuilder.putIfPresent(bookingSucceededSelectedProducts, "hotelRecomLikelihood", TrackingParams.get("hotelRecommendationLikelihood"));

                    paramBuilder.addHotelDetailParams(bookingSucceededSelectedProducts);
                    gtmParamBuilder.addLoyaltyParams(bookingSucceededSelectedProducts, args);
                    paramBuilder.addCustomerParams(bookingSucceededSelectedProducts);
                    paramBuilder.addFilterParams(bookingSucceededSelectedProducts);
                    paramBuilder.addSearchOptionParams(bookingSucceededSelectedProducts);
                    gtmParamBuilder.addOfferParams(bookingSucceededSelectedProducts, args);

                    gtmParamBuilder.addRateParams(bookingSucceededSelectedProducts, args);
                    gtmParamBuilder.addEventArgs(bookingSucceededSelectedProducts, args);

                    // checkout_type is "guaranteed" only when reservationIsGuaranteed parses as
                    // true, with false passed as the fallback; a missing value reports "standard".
                    if (!CommonUtils.parseBooleanOrDefault(TrackingParams.get("reservationIsGuaranteed"), false)) {
                        bookingSucceededSelectedProducts.putString("checkout_type", "standard");
                    } else {
                        bookingSucceededSelectedProducts.putString("checkout_type", "guaranteed");
                    }

                    // Purchase is step 3 for regular bookings and step 4 for deals, matching the
                    // progress steps set earlier in each flow.
                    if (!searchState.isDealsScreen()) {
                        bookingSucceededSelectedProducts.putLong("checkout_step", 3L);
                    } else {
                        bookingSucceededSelectedProducts.putLong("checkout_step", 4L);
                    }
                    String bookingSucceededCountry = appSettings.iso3Country;
                    if (!TextUtils.isEmpty(bookingSucceededCountry)) {
                        bookingSucceededCountry = bookingSucceededCountry.toUpperCase(Locale.ROOT);
                        paramBuilder.putIfPresent(bookingSucceededSelectedProducts, "fb_country", bookingSucceededCountry);
                    }

                    paramBuilder.putIfPresent(bookingSucceededSelectedProducts, "credit_card_type", args.getString("reservationCreditCardType"));
                    // smartpayStatus and digitalInvoiceStatus go through toFlag, not toYesNo, so
                    // they use a different value format from smarthotelStatus. Missing booleans
                    // read as false.
                    bookingSucceededSelectedProducts.putString("smartpayStatus", paramBuilder.toFlag(args.getBoolean("isSmartPayUsedInBooking")));
                    bookingSucceededSelectedProducts.putString("digitalInvoiceStatus",
                            paramBuilder.toFlag(args.getBoolean("isDigitalInvoiceUsedInBooking")));

                    // The bonus program name is read with an explicit null default, so
                    // putLoyaltyStatus gets null, not an empty string, when the key is absent.
                    paramBuilder.putLoyaltyStatus(bookingSucceededSelectedProducts, args.getBoolean("extraChainBonusCardUseStatus"),
                            args.getString("extraChainBonusProgramName", null));
                    gtmParamBuilder.addPurchaseParams(bookingSucceededSelectedProducts, args);
                    gtmParamBuilder.addPaymentParams(bookingSucceededSelectedProducts, args);

                    analytics.logEvent("ecommerce_purchase", bookingSucceededSelectedProducts);
                    break;
                }
            case CANCELLATION_SUCCEED:
                {
                    // Cancellation picks deal or regular items from the isHrsDeal flag in args,
                    // not from searchState, so it does not depend on which screen is open. The
                    // same flag is passed to addRefundType.
                    boolean isCancellationDeal = args.getBoolean("isHrsDeal");
                    Bundle reservationCancellationSelectedProducts;
                    if (!isCancellationDeal) {
                        // The regular branch uses buildSelectedItemsBundle, not the
                        // buildSelectedProductsBundle used by the booking events; both results
                        // then go through addSelectedItems.
                        Bundle cancellationBasicParams = paramBuilder.buildSelectedItemsBundle(args);
                        reservationCancellationSelectedProducts = paramBuilder.addSelectedItems(cancellationBasicParams, args);
                    } else {
                        Bundle cancellationDealBasicParams = paramBuilder.buildDealItemsBundle(args);
                        reservationCancellationSelectedProducts = paramBuilder.addDealItems(cancellationDealBasicParams, args);
                    }

                    String cancellationLocation = paramBuilder.joinLocation(
                            TrackingParams.get("hotelListDestinationCity"), TrackingParams.get("hotelListDestinationCountryCode"));
                    addCommonParams(reservationCancellationSelectedProducts, args);
                    reservationCancellationSelectedProducts.putString("currency", TrackingParams.get("userCurrency"));
                    reservationCancellationSelectedProducts.putString("item_category", TrackingParams.get("hotelCategory"));
                    reservationCancellationSelectedProducts.putString("item_id", TrackingParams.get("hotelId"));
                    reservationCancellationSelectedProducts.putString("item_location_id", TrackingParams.get("hotelListLocationId"));
                    reservationCancellationSelectedProducts.putString("item_name", TrackingParams.get("hotel_name"));
                    reservationCancellationSelectedProducts.putString("location", cancellationLocation);
                    reservationCancellationSelectedProducts.putString("number_of_nights", TrackingParams.get("searchDurationOfStay"));
                    reservationCancellationSelectedProducts.putString("number_of_passengers", paramBuilder.totalGuestCount());
                    reservationCancellationSelectedProducts.putString("number_of_rooms", paramBuilder.totalRoomCount());
                    reservationCancellationSelectedProducts.putString("availabilityAdults", TrackingParams.get("searchAdultCount"));
                    reservationCancellationSelectedProducts.putString("daysToArrival", TrackingParams.get("searchDaysToArrival"));
                    reservationCancellationSelectedProducts.putString("availabilitySingleRooms", TrackingParams.get("searchSingleRoomCount"));
                    reservationCancellationSelectedProducts.putString("availabilityDoubleRooms", TrackingParams.get("searchDoubleRoomCount"));
                    // daysCancelationToArrival is filled from the same searchDaysToArrival entry
                    // as daysToArrival, so both keys carry one value.
                    reservationCancellationSelectedProducts.putString("daysCancelationToArrival", TrackingParams.get("searchDaysToArrival"));
                    reservationCancellationSelectedProducts.putString("transaction_id", TrackingParams.get("reservationProcessNumber"));

                    paramBuilder.copyProductParams(args, reservationCancellationSelectedProducts);
                    reservationCancellationSelectedProducts.putString("hotelLocationCity", TrackingParams.get("hotelListDestinationCity"));
                    reservationCancellationSelectedProducts.putString("smarthotelStatus", paramBuilder.toYesNo(args.getBoolean("isSmartHotel")));
                    paramBuilder.addHotelDetailParams(reservationCancellationSelectedProducts);
                    paramBuilder.addCustomerParams(reservationCancellationSelectedProducts);

                    gtmParamBuilder.addCancellationParams(reservationCancellationSelectedProducts, args);
                    gtmParamBuilder.addRefundParams(reservationCancellationSelectedProducts, args);
                    // The cancellation, refund and reservation groups are applied after the hotel
                    // fields, and addCancellationDetails gets the literal true as its third
                    // argument.
                    gtmParamBuilder.addCancellationDetails(reservationCancellationSelectedProducts, args, true);
                    gtmParamBuilder.addReservationParams(reservationCancellationSelectedProducts, args);

                    gtmParamBuilder.addHotelParams(reservationCancellationSelectedProducts, args);
                    gtmParamBuilder.addRefundType(reservationCancellationSelectedProducts, args, isCancellationDeal);
                    analytics.logEvent("purchase_refund", reservationCancellationSelectedProducts);
                    break;
                }
            // Favorites read every hotel field from args, even with keys named like the
            // TrackingParams entries, so callers must put those keys into the Bundle they pass.
            case ADD_TO_FAVORITES:
                Bundle addToFavoritesParams = new Bundle();
                addCommonParams(addToFavoritesParams, args);

                addToFavoritesParams.putString("item_category", args.getString("hotelCategory"));
                addToFavoritesParams.putString("item_id", args.getString("hotelId"));
                addToFavoritesParams.putString("item_location_id", args.getString("hotelListLocationId"));
                addToFavoritesParams.putString("item_name", args.getString("hotel_name"));
                addToFavoritesParams.putString("hotelLocationCity", args.getString("hotelListDestinationCity"));
                gtmParamBuilder.addHotelParams(addToFavoritesParams, args);
                analytics.logEvent("appHotelFavoriteAdd", addToFavoritesParams);
                break;
            case MYHRS_FORGOT_PASSWORD:
                Bundle forgotPasswordParams = new Bundle();
                addCommonParams(forgotPasswordParams, args);
                forgotPasswordParams.putString("sign_up_method", "Email");
                gtmParamBuilder.addLoginParams(forgotPasswordParams);
                analytics.logEvent("appForgotPassword", forgotPasswordParams);
                break;
            // Valid and invalid bonus-card saves build identical bundles and differ only in the
            // logged event name.
            case ACCOUNT_SAVE_WITH_VALID_BONUS_CARD:
                Bundle loyaltyValidParams = new Bundle();
                addCommonParams(loyaltyValidParams, args);
                gtmParamBuilder.addLoyaltyParams(loyaltyValidParams, args);
                analytics.logEvent("appLoyaltySaved", loyaltyValidParams);
                break;
            case ACCOUNT_SAVE_WITH_INVALID_BONUS_CARD:
                Bundle loyaltyInvalidParams = new Bundle();
                addCommonParams(loyaltyInvalidParams, args);
                gtmParamBuilder.addLoyaltyParams(loyaltyInvalidParams, args);
                analytics.logEvent("appLoyaltySaveFail", loyaltyInvalidParams);
                break;
            // A booking rejected for its bonus card collects loyalty, hotel, error, filter, event
            // and reservation groups, then fixes loyaltyBookingStatus to "LoyaltyFail" after them
            // so no group can replace it.
            case BOOKING_WITH_INVALID_BONUS_CARD:
                Bundle loyaltyBookingFailParams = new Bundle();
                addCommonParams(loyaltyBookingFailParams, args);
                gtmParamBuilder.addLoyaltyParams(loyaltyBookingFailParams, args);
                gtmParamBuilder.addHotelParams(loyaltyBookingFailParams, args);
                paramBuilder.addErrorParams(loyaltyBookingFailParams);
                paramBuilder.addFilterParams(loyaltyBookingFailParams);
                gtmParamBuilder.addEventArgs(loyaltyBookingFailParams, args);
                gtmParamBuilder.addReservationParams(loyaltyBookingFailParams, args);
                loyaltyBookingFailParams.putString("loyaltyBookingStatus", "LoyaltyFail");
                analytics.logEvent("appLoyaltyBookingFail", loyaltyBookingFailParams);
                break;
            // The four cases fall through into one body and all log appElementClick. Only the
            // elementClick fields from args tell the banner, onboarding and generic clicks apart.
            case UNINSTALL_BANNER_CLICK_LATER:
            case UNINSTALL_BANNER_CLICK_UNINSTALL:
            case SKIP_ONBOARDING:
            case CLICK_ELEMENT:
                Bundle elementClickParams = new Bundle();
                addCommonParams(elementClickParams, args);
                addElementClickParams(elementClickParams, args);
                analytics.logEvent("appElementClick", elementClickParams);
                break;
            case CLICK_ELEMENT_GDPR:
                Bundle gdprClickParams = new Bundle();
                addCommonParams(gdprClickParams, args);
                addElementClickParams(gdprClickParams, args);
                // addUserConsent also sets the userConsent user property, so this click event
                // changes a user-level value as well as its own parameters.
                addUserConsent(gdprClickParams, args);
                analytics.logEvent("appElementClick", gdprClickParams);
                break;
            case CLICK_ELEMENT_RATINGS_SORTING:
                Bundle ratingsSortingParams = new Bundle();
                addCommonParams(ratingsSortingParams, args);
                addElementClickParams(ratingsSortingParams, args);
                addUserConsent(ratingsSortingParams, args);
                // Ratings-sorting clicks add the current hotel's category, id, name and location
                // id from TrackingParams with plain putString, so those keys are present even when
                // empty.
                addHotelItemParams(ratingsSortingParams);
                analytics.logEvent("appElementClick", ratingsSortingParams);
                break;
            // Element views use the same click fields and consent handling as clicks but log
            // appElementView.
            case APP_ELEMENT_VIEW:
                Bundle elementViewParams = new Bundle();
                addCommonParams(elementViewParams, args);
                addElementClickParams(elementViewParams, args);
                addUserConsent(elementViewParams, args);
                analytics.logEvent("appElementView", elementViewParams);
                break;
            // The Concur error collects nearly all purchase fields, without tax and without a
            // checkout step, so it can be compared with ecommerce_purchase for the same booking.
            case CONCUR_ERROR:
                {
                    Bundle appConcurErrorParams = new Bundle();
                    addCommonParams(appConcurErrorParams, args);
                    String appConcurErrorLocation = paramBuilder.joinLocation(
                            TrackingParams.get("hotelListDestinationCity"), TrackingParams.get("hotelListDestinationCountryCode"));
                    appConcurErrorParams.putString("item_list", paramBuilder.getScreenName());

                    appConcurErrorParams.putString("item_category", TrackingParams.get("hotelCategory"));
                    appConcurErrorParams.putString("item_id", TrackingParams.get("hotelId"));
                    appConcurErrorParams.putString("item_name", TrackingParams.get("hotel_name"));
                    paramBuilder.putIfPresent(appConcurErrorParams, "item_location_id", TrackingParams.get("hotelListLocationId"));

                    appConcurErrorParams.putString("currency", TrackingParams.get("userCurrency"));
                    appConcurErrorParams.putString("destination", appConcurErrorLocation);
                    appConcurErrorParams.putString("location", appConcurErrorLocation);
                    paramBuilder.putIfPresent(appConcurErrorParams, "number_of_nights", TrackingParams.get("searchDurationOfStay"));
                    paramBuilder.putIfPresent(appConcurErrorParams, "start_date", TrackingParams.get("searchFromDate"));
                    paramBuilder.putIfPresent(appConcurErrorParams, "end_date", TrackingParams.get("searchToDate"));
                    appConcurErrorParams.putString("number_of_passengers", paramBuilder.totalGuestCount());
                    appConcurErrorParams.putString("number_of_rooms", paramBuilder.totalRoomCount());

                    paramBuilder.copyProductParams(args, appConcurErrorParams);
                    appConcurErrorParams.putDouble("price", paramBuilder.getFirstProductPrice(args));
                    // quantity comes from gtmParamBuilder.getQuantity(args) and is stored as a
                    // long, unlike the double-valued quantity in AVAILABILITY_CHECK.
                    appConcurErrorParams.putLong("quantity", gtmParamBuilder.getQuantity(args));
                    appConcurErrorParams.putString("searchType",
                            paramBuilder.getSearchTypeCode(searchState.getAutoCompleteSuggestionCategory()));

                    paramBuilder.putIfPresent(appConcurErrorParams, "availabilityAdults", TrackingParams.get("searchAdultCount"));
                    paramBuilder.putIfPresent(appConcurErrorParams, "availabilityChildren", TrackingParams.get("searchChildrenCount"));
                    paramBuilder.putIfPresent(appConcurErrorParams, "daysToArrival", TrackingParams.get("searchDaysToArrival"));
                    paramBuilder.putIfPresent(appConcurErrorParams, "availabilityDoubleRooms", TrackingParams.get("searchDoubleRoomCount"));
                    paramBuilder.putIfPresent(appConcurErrorParams, "availabilitySingleRooms", TrackingParams.get("searchSingleRoomCount"));
                    paramBuilder.putIfPresent(appConcurErrorParams, "availabilityLocationID", TrackingParams.get("hotelListLocationId"));
                    paramBuilder.putIfPresent(appConcurErrorParams, "availabilityLocationName", TrackingParams.get("locationName"));
                    paramBuilder.putIfPresent(appConcurErrorParams, "hotelLocationCity", TrackingParams.get("hotelListDestinationCity"));
                    paramBuilder.putIfPresent(appConcurErrorParams, "hotelRatingNumberTotal", TrackingParams.get("hotelRatingCount"));
                    paramBuilder.putIfPresent(appConcurErrorParams, "hotelRatingAverage", TrackingParams.get("hotelRatingAverage"));
                    paramBuilder.putIfPresent(appConcurErrorParams, "hotelRecomLikelihood", TrackingParams.get("hotelRecommendationLikelihood"));
                    paramBuilder.addHotelDetailParams(appConcurErrorParams);
                    gtmParamBuilder.addLoyaltyParams(appConcurErrorParams, args);
                    paramBuilder.putLoyaltyStatus(appConcurErrorParams, args.getBoolean("extraChainBonusCardUseStatus"),
                            args.getString("extraChainBonusProgramName", null));
                    paramBuilder.addFilterParams(appConcurErrorParams);
                    paramBuilder.addSearchOptionParams(appConcurErrorParams);
                    gtmParamBuilder.addOfferParams(appConcurErrorParams, args);
                    // Same mapping as the purchase event with the branches swapped: true gives
                    // "guaranteed"; false, missing or unparseable values give "standard".
                    if (CommonUtils.parseBooleanOrDefault(TrackingParams.get("reservationIsGuaranteed"), false)) {
                        appConcurErrorParams.putString("checkout_type", "guaranteed");
                    } else {
                        appConcurErrorParams.putString("checkout_type", "standard");
                    }
                    String appConcurErrorCountry = appSettings.iso3Country;
                    if (!TextUtils.isEmpty(appConcurErrorCountry)) {
                        appConcurErrorCountry = appConcurErrorCountry.toUpperCase(Locale.ROOT);
                        paramBuilder.putIfPresent(appConcurErrorParams, "fb_country", appConcurErrorCountry);
                    }
                    paramBuilder.putIfPresent(appConcurErrorParams, "credit_card_type", args.getString("reservationCreditCardType"));
                    appConcurErrorParams.putString("smartpayStatus", paramBuilder.toFlag(args.getBoolean("isSmartPayUsedInBooking")));
                    appConcurErrorParams.putString("digitalInvoiceStatus",
                            paramBuilder.toFlag(args.getBoolean("isDigitalInvoiceUsedInBooking")));
                    appConcurErrorParams.putString("smarthotelStatus", paramBuilder.toYesNo(args.getBoolean("isSmartHotel")));
                    gtmParamBuilder.addPurchaseParams(appConcurErrorParams, args);
                    gtmParamBuilder.addEventArgs(appConcurErrorParams, args);
                    analytics.logEvent("appSAPConcurError", appConcurErrorParams);
                    break;
                }
            // Looking up a booking logs appSearchBooking with the booking's hotel and stay fields.
            // Nearly all of them go through putIfPresent, so missing values follow that helper's
            // handling, not the plain puts used in checkout.
            case SEARCH_BOOKING:
                {
                    Bundle searchBookingParams = new Bundle();
                    addCommonParams(searchBookingParams, args);
                    // bookingToMyHRSAvail reports whether args marks the booking as addable; a
                    // missing flag reads as false.
                    searchBookingParams.putString("bookingToMyHRSAvail", paramBuilder.toYesNo(args.getBoolean("extraAddToMyBookingsAvailable")));

                    paramBuilder.putIfPresent(searchBookingParams, "currency", TrackingParams.get("userCurrency"));
                    paramBuilder.putIfPresent(searchBookingParams, "item_category", TrackingParams.get("hotelCategory"));
                    paramBuilder.putIfPresent(searchBookingParams, "item_id", TrackingParams.get("hotelId"));
                    paramBuilder.putIfPresent(searchBookingParams, "item_location_id", TrackingParams.get("hotelListLocationId"));
                    paramBuilder.putIfPresent(searchBookingParams, "item_name", TrackingParams.get("hotel_name"));
                    String searchBookingLocation = paramBuilder.joinLocation(TrackingParams.get("hotelListDestinationCity"),
                            TrackingParams.get("hotelListDestinationCountryCode"));
                    paramBuilder.putIfPresent(searchBookingParams, "location", searchBookingLocation);
                    paramBuilder.putIfPresent(searchBookingParams, "number_of_nights", TrackingParams.get("searchDurationOfStay"));
                    paramBuilder.putIfPresent(searchBookingParams, "number_of_passengers", paramBuilder.totalGuestCount());
                    paramBuilder.putIfPresent(searchBookingParams, "number_of_rooms", paramBuilder.totalRoomCount());
                    paramBuilder.putIfPresent(searchBookingParams, "start_date", TrackingParams.get("searchFromDate"));
                    paramBuilder.putIfPresent(searchBookingParams, "end_date", TrackingParams.get("searchToDate"));
                    paramBuilder.putIfPresent(searchBookingParams, "transaction_id", TrackingParams.get("reservationProcessNumber"));
                    searchBookingParams.putDouble("price", paramBuilder.getFirstProductPrice(args));

                    paramBuilder.copyProductParams(args, searchBookingParams);
                    searchBookingParams.putLong("quantity", gtmParamBuilder.getQuantity(args));
                    paramBuilder.putIfPresent(searchBookingParams, "availabilityAdults", TrackingParams.get("searchAdultCount"));
                    paramBuilder.putIfPresent(searchBookingParams, "availabilityChildren", TrackingParams.get("searchChildrenCount"));
                    paramBuilder.putIfPresent(searchBookingParams, "daysToArrival", TrackingParams.get("searchDaysToArrival"));
                    paramBuilder.putIfPresent(searchBookingParams, "availabilityDoubleRooms", TrackingParams.get("searchDoubleRoomCount"));
                    paramBuilder.putIfPresent(searchBookingParams, "availabilitySingleRooms", TrackingParams.get("searchSingleRoomCount"));
                    paramBuilder.putIfPresent(searchBookingParams, "hotelRatingAverage", TrackingParams.get("hotelRatingAverage"));
                    paramBuilder.putIfPresent(searchBookingParams, "hotelRatingNumberTotal", TrackingParams.get("hotelRatingCount"));
                    paramBuilder.putIfPresent(searchBookingParams, "hotelRecomLikelihood", TrackingParams.get("hotelRecommendationLikelihood"));
                    paramBuilder.putIfPresent(searchBookingParams, "credit_card_type", args.getString("reservationCreditCardType"));
                    paramBuilder.putIfPresent(searchBookingParams, "hotelLocationCity", TrackingParams.get("hotelListDestinationCity"));
                    searchBookingParams.putString("smartpayStatus", paramBuilder.toFlag(args.getBoolean("isSmartPayUsedInBooking")));
                    searchBookingParams.putString("digitalInvoiceStatus",
                            paramBuilder.toFlag(args.getBoolean("isDigitalInvoiceUsedInBooking")));
                    searchBookingParams.putString("smarthotelStatus", paramBuilder.toYesNo(args.getBoolean("isSmartHotel")));
                    paramBuilder.addHotelDetailParams(searchBookingParams);
                    gtmParamBuilder.addReservationParams(searchBookingParams, args);
                    if (!CommonUtils.parseBooleanOrDefault(TrackingParams.get("reservationIsGuaranteed"), false)) {
                        searchBookingParams.putString("checkout_type", "standard");
                    } else {
                        searchBookingParams.putString("checkout_type", "guaranteed");
                    }
                    analytics.logEvent("appSearchBooking", searchBookingParams);
                    break;
                }
            // Adding a found booking builds the same field set as SEARCH_BOOKING, plus hotel
            // parameters, and then picks one of two event names.
            case ADD_BOOKING_TO_MY_HRS:
                {
                    Bundle addBookingToMyHrsParams = new Bundle();
                    addCommonParams(addBookingToMyHrsParams, args);
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "currency", TrackingParams.get("userCurrency"));
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "item_category", TrackingParams.get("hotelCategory"));
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "item_id", TrackingParams.get("hotelId"));
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "item_location_id", TrackingParams.get("hotelListLocationId"));
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "item_name", TrackingParams.get("hotel_name"));
                    String addBookingToMyHrsLocation = paramBuilder.joinLocation(TrackingParams.get("hotelListDestinationCity"),
                            TrackingParams.get("hotelListDestinationCountryCode"));
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "location", addBookingToMyHrsLocation);
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "number_of_nights", TrackingParams.get("searchDurationOfStay"));
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "number_of_passengers", paramBuilder.totalGuestCount());
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "number_of_rooms", paramBuilder.totalRoomCount());
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "start_date", TrackingParams.get("searchFromDate"));
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "end_date", TrackingParams.get("searchToDate"));
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "transaction_id", TrackingParams.get("reservationProcessNumber"));
                    addBookingToMyHrsParams.putDouble("price", paramBuilder.getFirstProductPrice(args));

                    paramBuilder.copyProductParams(args, addBookingToMyHrsParams);
                    addBookingToMyHrsParams.putLong("quantity", gtmParamBuilder.getQuantity(args));
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "availabilityAdults", TrackingParams.get("searchAdultCount"));
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "availabilityChildren", TrackingParams.get("searchChildrenCount"));
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "daysToArrival", TrackingParams.get("searchDaysToArrival"));
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "availabilityDoubleRooms", TrackingParams.get("searchDoubleRoomCount"));
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "availabilitySingleRooms", TrackingParams.get("searchSingleRoomCount"));
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "hotelRatingAverage", TrackingParams.get("hotelRatingAverage"));
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "hotelRatingNumberTotal", TrackingParams.get("hotelRatingCount"));
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "hotelRecomLikelihood", TrackingParams.get("hotelRecommendationLikelihood"));
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "credit_card_type", args.getString("reservationCreditCardType"));
                    paramBuilder.putIfPresent(addBookingToMyHrsParams, "hotelLocationCity", TrackingParams.get("hotelListDestinationCity"));
                    addBookingToMyHrsParams.putString("smartpayStatus", paramBuilder.toFlag(args.getBoolean("isSmartPayUsedInBooking")));
                    addBookingToMyHrsParams.putString("digitalInvoiceStatus",
                            paramBuilder.toFlag(args.getBoolean("isDigitalInvoiceUsedInBooking")));
                    addBookingToMyHrsParams.putString("smarthotelStatus", paramBuilder.toYesNo(args.getBoolean("isSmartHotel")));
                    paramBuilder.addHotelDetailParams(addBookingToMyHrsParams);
                    gtmParamBuilder.addHotelParams(addBookingToMyHrsParams, args);
                    gtmParamBuilder.addReservationParams(addBookingToMyHrsParams, args);
                    if (!CommonUtils.parseBooleanOrDefault(TrackingParams.get("reservationIsGuaranteed"), false)) {
                        addBookingToMyHrsParams.putString("checkout_type", "standard");
                    } else {
                        addBookingToMyHrsParams.putString("checkout_type", "guaranteed");
                    }
                    // getBoolean returns false for a missing extraBookingToMyHRSSuccess, so an
                    // args Bundle without the flag is logged as appBookingToMyHRSFail.
                    boolean isBookingToMyHrsSuccess = args.getBoolean("extraBookingToMyHRSSuccess");
                    if (isBookingToMyHrsSuccess) {
                        analytics.logEvent("appBookingToMyHRSSuccess", addBookingToMyHrsParams);
                    } else {
                        analytics.logEvent("appBookingToMyHRSFail", addBookingToMyHrsParams);
                    }
                    break;
                }
            // Every filter event builds its bundle with buildSearchParams. That call also
            // overwrites lastSearchBundle, so a map view right after a filter change reuses the
            // filter event's fields.
            case FILTER_APPLIED_DISTANCE:
                Bundle distanceFilterParams = buildSearchParams(args);
                analytics.logEvent("appApplyFilterDistance", distanceFilterParams);
                break;
            case FILTER_APPLIED_RATING:
                Bundle ratingFilterParams = buildSearchParams(args);
                analytics.logEvent("appApplyFilterRating", ratingFilterParams);
                break;
            case FILTER_APPLIED_HRS_STARS:
                Bundle hrsStarsFilterParams = buildSearchParams(args);
                analytics.logEvent("appApplyFilterHRSStars", hrsStarsFilterParams);
                break;
            case FILTER_APPLIED_PRICE_RANGE:
                Bundle priceRangeFilterParams = buildSearchParams(args);
                analytics.logEvent("appApplyFilterPriceRange", priceRangeFilterParams);
                break;
            // Select and unselect add searchFilterOption as the joined extraCriteria list.
            // getStringArrayList returns null when the key is absent, and joinAll then decides the
            // result.
            case FILTER_APPLIED_SELECT_FILTER:
                Bundle selectFilterParams = buildSearchParams(args);
                selectFilterParams.putString("searchFilterOption", CollectionFormatterKt.joinAll(
                        args.getStringArrayList("extraCriteria"))
                );
                analytics.logEvent("appSelectFilter", selectFilterParams);
                break;
            case FILTER_APPLIED_UNSELECT_FILTER:
                Bundle unselectFilterParams = buildSearchParams(args);
                unselectFilterParams.putString("searchFilterOption", CollectionFormatterKt.joinAll(
                        args.getStringArrayList("extraCriteria"))
                );
                analytics.logEvent("appUnselectFilter", unselectFilterParams);
                break;
            // Event types without a case here are ignored by this listener and produce no Firebase
            // call.
            default:
                break;
        }
    }

    /**
     * Maps three page types to fixed screen names and sends them through trackScreenView, so
     * repeated opens of the same page are also de-duplicated. Other page types log nothing.
     */
    @Override
    public void trackPageView(TrackingConstants.PageViewEvent event, Bundle args) {
        switch (event) {
            case TERMS:
                trackScreenView("Terms and Conditions", args);
                break;
            case DATA_PROTECTION:
                trackScreenView("Data Protection", args);
                break;
            case COOKIE_POLICY_PAGE:
                trackScreenView("Cookie Policy", args);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the shared filter-event bundle from the hotel list in args plus the current search
     * context, in the same order as VIEW_SEARCH_RESULTS but without searchID and the result-count
     * fields. Before returning, it replaces lastSearchBundle with a copy, so callers can add keys
     * to the returned bundle without changing the saved one.
     */
    public final Bundle buildSearchParams(Bundle args) {
        Bundle searchParams = paramBuilder.buildExtraHotelsBundle(args);
        addCommonParams(searchParams, args);
        searchParams.putString("searchType",
                paramBuilder.getSearchTypeCode(searchState.getAutoCompleteSuggestionCategory()));
        paramBuilder.putIfPresent(searchParams, "end_date", TrackingParams.get("searchToDate"));
        paramBuilder.putIfPresent(searchParams, "number_of_nights", TrackingParams.get("searchDurationOfStay"));
        paramBuilder.putIfPresent(searchParams, "number_of_passengers", paramBuilder.guestCountOrDefault());
        paramBuilder.putIfPresent(searchParams, "number_of_rooms", paramBuilder.roomCountOrDefault());
        paramBuilder.putIfPresent(searchParams, "start_date", TrackingParams.get("searchFromDate"));
        String destination = paramBuilder.joinLocation(TrackingParams.get("hotelListDestinationCity"),
                TrackingParams.get("hotelListDestinationCountryCode"));
        paramBuilder.putIfPresent(searchParams, "destination", destination);
        paramBuilder.putIfPresent(searchParams, "search_term", searchState.getSearchTerm());
        paramBuilder.putIfPresent(searchParams, "availabilityAdults", paramBuilder.adultCount());
        paramBuilder.putIfPresent(searchParams, "availabilityChildren", paramBuilder.childrenCount());
        paramBuilder.putIfPresent(searchParams, "daysToArrival", TrackingParams.get("searchDaysToArrival"));
        paramBuilder.putIfPresent(searchParams, "availabilityDoubleRooms", paramBuilder.doubleRoomCount());
        paramBuilder.putIfPresent(searchParams, "availabilitySingleRooms", paramBuilder.singleRoomCount());
        paramBuilder.putIfPresent(searchParams, "availabilityLocationID", TrackingParams.get("hotelListLocationId"));
        paramBuilder.putIfPresent(searchParams, "availabilityLocationName", TrackingParams.get("locationName"));
        paramBuilder.addSearchOptionParams(searchParams);
        paramBuilder.addCustomerParams(searchParams);
        paramBuilder.addFilterParams(searchParams);
        paramBuilder.addSearchContextParams(searchParams, args);
        gtmParamBuilder.addResultParams(searchParams);
        gtmParamBuilder.addListParams(searchParams);
        gtmParamBuilder.addEventArgs(searchParams, args);
        lastSearchBundle = new Bundle(searchParams);
        return searchParams;
    }

    /**
     * The common layer every event builder uses: page, user, source (the only one that reads
     * args), app, GTM base and session fields, in that order. Keys written after this call replace
     * common values with the same name, and keys set earlier by a starting bundle are replaced by
     * these.
     */
    public final void addCommonParams(Bundle bundle, Bundle args) {
        paramBuilder.addPageParams(bundle);
        paramBuilder.addUserParams(bundle);
        paramBuilder.addSourceParams(bundle, args);
        paramBuilder.addAppParams(bundle);
        gtmParamBuilder.addBaseParams(bundle);
        gtmParamBuilder.addSessionParams(bundle);
    }

    /**
     * Sets travel_class from the profile's travel class, or from 99 when no profile exists. A
     * logged-in session whose client has a corporate id overrides either with 2. A corporate user
     * with profile class 1 is reported as "2"; a guest without a profile as "99".
     */
    public final void trackTravelClass() {
        MyHrsProfile myHrsProfile = profileManager.getProfile();
        String travelClass = myHrsProfile != null
                ? Integer.toString(myHrsProfile.getTravelClass())
                : Integer.toString(99);

        if (userSession.isLoggedIn() &&
                userSession.getClient() != null &&
                userSession.getClient().getCorporateId() != null) {
            travelClass = Integer.toString(2);
        }

        analytics.setUserProperty("travel_class", travelClass);
    }

    /**
     * userCustomer is toYesNo of whether the stored booking count is above zero: 0 bookings gives
     * the false form, 3 the true form. The count is read from
     * TrackingPreferences.getExistingInstance(), not through the injected searchState field.
     */
    public final void trackUserCustomer() {
        analytics.setUserProperty(
                "userCustomer",
                paramBuilder.toYesNo(TrackingPreferences.getExistingInstance().getNumberOfBookings() > 0)
        );
    }

    /**
     * Copies the three elementClick values from args under the same names, each through
     * putIfPresent, so absent entries follow that helper's handling.
     */
    public final void addElementClickParams(Bundle baseParams, Bundle args) {
        paramBuilder.putIfPresent(baseParams, "elementClickName", args.getString("elementClickName"));
        paramBuilder.putIfPresent(baseParams, "elementClickPosition", args.getString("elementClickPosition"));
        paramBuilder.putIfPresent(baseParams, "elementClickAdditionalInfo", args.getString("elementClickAdditionalInfo"));
    }

    /**
     * Writes userConsent both as an event parameter and as a user property, but only when args
     * holds a non-empty value. A missing or empty consent leaves the earlier user property
     * unchanged.
     */
    public final void addUserConsent(Bundle baseParams, Bundle args) {
        if (!TextUtils.isEmpty(args.getString("userConsent"))) {
            baseParams.putString("userConsent", args.getString("userConsent"));
            analytics.setUserProperty("userConsent", args.getString("userConsent"));
        }
    }

    /**
     * Adds dates, hotel id and room and child counts from TrackingParams. In this class it is
     * called only by trackCustomWarning.
     */
    public final void addSearchParams(Bundle si) {
        paramBuilder.putIfPresent(si, "start_date", TrackingParams.get("searchFromDate"));
        paramBuilder.putIfPresent(si, "end_date", TrackingParams.get("searchToDate"));
        paramBuilder.putIfPresent(si, "item_id", TrackingParams.get("hotelId"));
        paramBuilder.putIfPresent(si, "availabilityDoubleRooms", TrackingParams.get("searchDoubleRoomCount"));
        paramBuilder.putIfPresent(si, "availabilitySingleRooms", TrackingParams.get("searchSingleRoomCount"));
        paramBuilder.putIfPresent(si, "availabilityChildren", TrackingParams.get("searchChildrenCount"));
    }

    /**
     * Uses plain putString, so all four item keys are present on the event even when
     * TrackingParams holds no value for them.
     */
    public final void addHotelItemParams(Bundle resultParams) {
        resultParams.putString("item_category", TrackingParams.get("hotelCategory"));
        resultParams.putString("item_id", TrackingParams.get("hotelId"));
        resultParams.putString("item_name", TrackingParams.get("hotel_name"));
        resultParams.putString("item_location_id", TrackingParams.get("hotelListLocationId"));
    }

    /**
     * Logs a warning outside the event switch. It carries the common fields, the sorted subsystem
     * list, the error name, message, id and network type, plus a few search fields, under
     * appCustomWarning.
     */
    public void trackCustomWarning(String reason, @Nullable String message, @Nullable String errorId, String networkType, Subsystem[] subsystems) {
        Bundle warningParams = new Bundle();
        // A fresh empty Bundle stands in for args, so the source builder sees no caller-specific
        // values here.
        addCommonParams(warningParams, new Bundle());
        // Sorts the caller's array in place by constant name, so the same set of subsystems always
        // gives the same string whatever order the caller used. For constants named B and A the
        // value becomes "[A, B]", and the caller's array stays reordered afterwards.
        Arrays.sort(subsystems, (f, s) -> f.name().compareTo(s.name()));
        warningParams.putString("pageErrorSystem", Arrays.toString(subsystems));
        warningParams.putString("pageErrorName", reason);
        paramBuilder.putIfPresent(warningParams, "pageErrorMessage", message);
        // errorId and networkType use plain putString, so a null errorId still creates the key
        // with a null value. The message goes through putIfPresent instead.
        warningParams.putString("pageErrorID", errorId);
        warningParams.putString("networkType", networkType);
        addSearchParams(warningParams);
        paramBuilder.putIfPresent(warningParams, "search_term", searchState.getSearchTerm());
        analytics.logEvent("appCustomWarning", warningParams);
    }

    /**
     * The Activity lifecycle callbacks are empty overrides. Screen tracking for this listener
     * happens through trackAction and trackPageView, not through lifecycle events.
     */
    @Override
    public void onStart(Activity activity) {}

    @Override
    public void onCreate(Activity activity, Bundle savedState) {}

    /**
     * Intent-based events are ignored here; only the Bundle-based trackEventBundle produces
     * Firebase events in this class.
     */
    @Override
    public void trackEvent(TrackingConstants.Event event, Intent intent) {}

    @Override
    public void onResume(Activity activity) {}

    @Override
    public void onPause(Activity activity) {}

    @Override
    public void onStop(Activity activity) {}

    @Override
    public void onDestroy(Activity activity) {}

    static {
        // Filled once when the class loads. Collections.singletonList gives a fixed single-element
        // list that getExcludedIds then returns to every caller.
        supportedIds = Collections.singletonList(2);
    }
}
