/*
 * Builds analytics events for screens and user actions: each track method gets a base event from
 * createRequest, which fills the shared device, user, locale, session and credential values, then
 * adds its own event names and indexed values and ends with r(). Session state lives in sessionId,
 * sessionStartTime and sessionStart. refreshSession extends the session or resets it through
 * initialize, and the first request after a reset also runs attachAttribution. initialize must run
 * before events are built, because it sets prefs, attribution, device info, play-services state
 * and the session id; on a new tracker, the builder's build() triggers it through refreshSession.
 * Page names recorded by applyPageInfo are reused by trackElementClick, and a filter count that
 * the search-result methods store in prefs is read back at booking confirmation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.garnolor.android.common.R;
import com.garnolor.android.common.soapcore.baseclasses.HRSCredentials;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;
import com.garnolor.android.common.tracking.omniture.OmnitureProduct;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class AppTracker2 {

    /**
     * Holds the application context; both the constructor and initialize replace the given context
     * with its application context, so the tracker never keeps an activity as its context.
     */
    public Context context;

    /**
     * These hold the last names stored by applyPageInfo; trackElementClick reuses them, so a click
     * goes to the most recently tracked page view, and both are null until one has been tracked.
     */
    public String sectionName;
    public String pageName;
    public CampaignTracker attribution;
    /**
     * Null until initialize runs with a non-null context; clearMinStars and the filter, search and
     * booking-confirmation methods dereference it.
     */
    public PreferencesHelper prefs;
    /**
     * initialize sets it to the decimal start time in milliseconds when it is null or empty, and
     * resetSession clears it.
     */
    public String sessionId;
    /**
     * When true, the next createRequest clears it and runs attachAttribution, so only the first
     * event of a session carries attribution; resetSession, markFirstCall and track set it again.
     */
    public boolean sessionStart = true;
    /**
     * Starts at Integer.MIN_VALUE, so the first isSessionActive check always fails: now minus
     * -2147483648 is far above the 1800000 ms limit, and the first refreshSession therefore resets
     * and initializes the session.
     */
    public long sessionStartTime = Integer.MIN_VALUE;
    /**
     * Filled from SearchParamUtils.isLocationAvailable in initialize and passed as Enabled or
     * Disabled under index 10 on every request.
     */
    public boolean appEnabled;
    /**
     * Gates the advertising id lookup and becomes the yes or no at the end of the co field in the
     * device string built by createRequest.
     */
    public boolean playServicesAvailable;

    /**
     * Stays null if the package lookup fails, which then shows up as rv:null in the device string.
     */
    public String appVersion;
    public String deviceType;
    public final GtmWarningReporter errorReporter;

    public AppStoreInfo loginSession;
    public final MyHrsAccountManager dataProvider;
    public final BookingDataSource loyaltyEncoder;
    public final RequestDecorator credentialsProvider;
    public final CorporateProfileManager productConfig;


    /**
     * Only stores the collaborators; the tracker is not ready for events until initialize runs,
     * which the builders trigger through refreshSession.
     */
    public AppTracker2(Context context,
                       final AppStoreInfo loginSession,
                       final MyHrsAccountManager dataProvider,
                       final BookingDataSource loyaltyEncoder,
                       final RequestDecorator credentialsProvider,
                       final CorporateProfileManager productConfig,
                       GtmWarningReporter errorReporter) {
        this.context = context.getApplicationContext();
        this.errorReporter = errorReporter;
        this.loginSession = loginSession;
        this.dataProvider = dataProvider;
        this.loyaltyEncoder = loyaltyEncoder;
        this.credentialsProvider = credentialsProvider;
        this.productConfig = productConfig;
    }

    public final void initialize(final Context context) {
        // A null context returns before any state changes, so prefs, the session id and device
        // info keep their earlier values.
        if (context == null) {
            return;
        }
        this.context = context.getApplicationContext();
        prefs = new PreferencesHelper(this.context, "tracking_prefs");

        initDeviceInfo();
        // Must run before requestAdvertisingId, which reads playServicesAvailable to decide
        // whether to start the lookup.
        initPlayServicesState();

        DebugLog.logDebug("AppM", "init");
        AppPreferences preferences = AppPreferences.getInstance(this.context);

        ensureUuid(preferences);
        // The lookup is asynchronous, so savePreferences below runs before it finishes; the id
        // reaches preferences.googleAdvertisingId later, in onPostExecute.
        requestAdvertisingId(preferences);
        preferences.savePreferences();

        // An existing id is kept, so calling initialize again only makes a new id after
        // resetSession has cleared it; for example, a start time of 1700000000000 gives the
        // session id "1700000000000".
        if (sessionId == null || "".equals(sessionId)) {
            DebugLog.logDebug("AppM", "init session");
            sessionStartTime = System.currentTimeMillis();
            sessionId = String.valueOf(sessionStartTime);
        }
        attribution = CampaignTracker.getInstance(this.context);
        this.appEnabled = SearchParamUtils.isLocationAvailable(this.context);
        // Passes getAppId, getTrackingServer and isDebug to the event obtained from b;
        // createRequest passes the same three values again on every request.
        final TrackingEvent session = TrackingEvent.b(this.context.getApplicationContext());
        session.a(getAppId(), getTrackingServer());
        session.b(isDebug());
    }

    public final void requestAdvertisingId(final AppPreferences preferences) {
        // If play services were unavailable at initPlayServicesState, nothing starts and
        // googleAdvertisingId keeps whatever value the preferences already held.
        if (playServicesAvailable) {
            new AdvertisingIdTask(context, preferences, errorReporter).execute();
        }
    }

    /**
     * Runs the advertising id lookup on a background thread and stores the result into the
     * preferences object when it finishes; the weak references keep the task from holding the
     * context or preferences alive while it runs.
     */
    static class AdvertisingIdTask extends AsyncTask<Void, Void, String> {

        public WeakReference<Context> contextRef;

        public WeakReference<AppPreferences> sessionRef;

        public final GtmWarningReporter errorReporter;

        public AdvertisingIdTask(final Context context,
                                 final AppPreferences preferences,
                                 GtmWarningReporter errorReporter) {
            contextRef = new WeakReference<>(context);
            sessionRef = new WeakReference<>(preferences);
            this.errorReporter = errorReporter;
        }

        @Override
        public String doInBackground(final Void... params) {
            // Null if the context has already been collected; a NullPointerException from the
            // lookup is reported with its own message and, unlike other failures, is not logged.
            Context appContext = contextRef.get();
            String adId = null;
            try {
                final AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
                adId = adInfo.getId();
            } catch (NullPointerException e) {
                errorReporter.sendWarningWithoutDetail(
                        "Failed to get Google Advertising Id, dereferenced context is null",
                        e.getMessage(),
                        Subsystem.Tracking,
                        Subsystem.Adobe);
            } catch (Exception e) {
                DebugLog.logErrorWithThrowable(TAG, "Failed to get Google Advertising Id, " +
                        "although Google Play Services were available.", e);
                errorReporter.sendWarningWithoutDetail(
                        "Failed to get Google Advertising Id, although Google Play " +
                                "Services were available",
                        e.getMessage(),
                        Subsystem.Tracking,
                        Subsystem.Adobe);
            }
            // Null after any caught failure, and onPostExecute then leaves the stored id
            // untouched.
            return adId;
        }

        @Override
        public void onPostExecute(final String adId) {
            // Runs on the main thread after the lookup; a null or empty id, or preferences that
            // have already been collected, leaves the previous value in place.
            AppPreferences session = sessionRef.get();
            if (!TextUtils.isEmpty(adId) && session != null) {
                session.googleAdvertisingId = adId;
            }
        }
    }

    public final void initPlayServicesState() {
        playServicesAvailable = CommonUtils.isPlayServicesAvailable(context);
    }

    /**
     * Keeps an existing non-empty uniqueAppId, so an id is generated only when none is stored;
     * initialize saves the preferences right after this call.
     */
    public final void ensureUuid(final AppPreferences preferences) {
        if (TextUtils.isEmpty(preferences.uniqueAppId)) {
            DebugLog.logDebug("AppM", "random UUID");
            preferences.uniqueAppId = UUID.randomUUID().toString();
        }
    }

    public final void initDeviceInfo() {
        try {
            appVersion =
                    context.getPackageManager().getPackageInfo(
                            context.getApplicationContext().getPackageName(),
                            0)
                            .versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure appVersion keeps its previous value, which is null on a fresh tracker.
            DebugLog.logErrorWithThrowable(TAG, "Unable to get our version name", e);
        }

        // Maps the resource integer to a device class: 1 and any unknown value both give Mobile
        // Phone, 2 gives Tablet7 and 3 gives Tablet10.
        int integer = context.getResources().getInteger(R.integer.device_sw_type);
        switch (integer) {
            case 1:
                deviceType = "Mobile Phone";
                break;

            case 2:
                deviceType = "Tablet7";
                break;

            case 3:
                deviceType = "Tablet10";
                break;

            default:
                deviceType = "Mobile Phone";
                break;
        }
    }

    /**
     * True only for a debug build whose developer option is "debug"; the "test" value that
     * switches getAppId and getTrackingServer leaves this false, so the two behaviours never apply
     * together.
     */
    public final boolean isDebug() {
        return AppFlags.debugBuild && "debug".equals(DevOptionsPreferences.getInstance()
                .getOmnitureTracking());
    }

    /**
     * Returns the development id only for a debug build with the option set to "test"; every other
     * combination, including "debug", gets the other id.
     */
    public final String getAppId() {
        return (AppFlags.debugBuild && "test".equals(DevOptionsPreferences.getInstance()
                .getOmnitureTracking())) ? "YOUR_DEV_REPORT_SUITE_ID" : "YOUR_REPORT_SUITE_ID";
    }

    /**
     * Uses the same condition as getAppId, so the suite id and the server always switch together.
     */
    public final String getTrackingServer() {
        return (AppFlags.debugBuild && "test".equals(DevOptionsPreferences.getInstance()
                .getOmnitureTracking())) ? "osc.tracking.example" : "sosc.tracking.example";
    }

    // a session stays active for 30 minutes after it was last touched
    public final boolean isSessionActive() {
        final long now = System.currentTimeMillis();
        // touchSession moves sessionStartTime forward, so the age counts from the last touch; the
        // comparison is strict, so a touch at 0 ms is still active at 1799999 ms but not at
        // 1800000 ms.
        final long sessionAge = now - sessionStartTime;
        return sessionAge < 1800000L;
    }

    /**
     * Either resets an expired session or extends the current one, and returns this so
     * AppTrackerBuilder.build can hand back the refreshed tracker.
     */
    public AppTracker2 refreshSession() {
        if (!isSessionActive()) {
            resetSession();
        } else {
            touchSession();
        }
        return this;
    }

    public final void touchSession() {
        sessionStartTime = System.currentTimeMillis();
    }

    /**
     * Removes the filter count stored by the search-result methods, so trackBookingConfirmation
     * falls back to 0.
     */
    public void clearMinStars() {
        prefs.remove2("pref_key_min_stars");
    }

    /**
     * Back on the homepage a new search starts, so the filter count of the last one is dropped.
     */
    public void onHomepageResumed() {
        clearMinStars();
    }

    /**
     * Clearing sessionId first is what makes initialize create a new id, and setting sessionStart
     * gives the next request attribution again; initialize also rebuilds prefs and re-reads
     * device, play-services and attribution state.
     */
    public void resetSession() {
        sessionId = null;
        sessionStart = true;
        initialize(this.context);
    }

    public void startActivityTracking(final Activity activity) {
        final TrackingEvent session = TrackingEvent.b(activity);
        session.a();
        session.a(activity);
    }

    public void flush() {
        TrackingEvent.z().A();
    }

    public void markFirstCall() {
        sessionStart = true;
    }

    /**
     * An opened deeplink may bring a campaign: the next request carries the attribution again.
     */
    public void track() {
        markFirstCall();
    }

    /**
     * Every track method follows this pattern: get a base event from createRequest, pass appendCsv
     * of its i() value and an event name back to o(), then call r(). Here hierarchy2 becomes the
     * page name that createRequest receives.
     */
    public void trackHomeEvent(String hierarchy2) {
        final TrackingEvent request = createRequest(hierarchy2, "home");
        request.o(SearchParamUtils.appendCsv(request.i(), "event53"));
        request.r();
    }

    public void trackXtraServicesBooking() {
        final TrackingEvent request = createRequest("xtraservices", "booking process");
        request.o(SearchParamUtils.appendCsv(request.i(), "event7"));
        request.r();
    }

    public void trackXtraServicesMobile() {
        final TrackingEvent request = createRequest("xtraservices", "mobile");
        request.o(SearchParamUtils.appendCsv(request.i(), "event84"));
        request.r();
    }

    /**
     * enabled selects event74 and disabled selects event73; trackSettingsToggle below uses event15
     * and event14 on the same page.
     */
    public void trackSettingsNotification(final boolean enabled) {
        final TrackingEvent request = createRequest("settings", "mobile");
        if (enabled) {
            request.o(SearchParamUtils.appendCsv(request.i(), "event74"));
        } else {
            request.o(SearchParamUtils.appendCsv(request.i(), "event73"));
        }
        request.r();
    }

    public void trackSettingsToggle(final boolean enabled) {
        final TrackingEvent request = createRequest("settings", "mobile");
        if (enabled) {
            request.o(SearchParamUtils.appendCsv(request.i(), "event15"));
        } else {
            request.o(SearchParamUtils.appendCsv(request.i(), "event14"));
        }
        request.r();
    }

    /**
     * The given text goes under index 60 through c, in addition to event90.
     */
    public void trackSettingsChange(final String hierarchy2) {
        final TrackingEvent request = createRequest("settings", "mobile");
        request.o(SearchParamUtils.appendCsv(request.i(), "event90"));
        request.c(60, hierarchy2);
        request.r();
    }

    public void trackMobileEvent80(final String site2) {
        final TrackingEvent request = createRequest(site2, "mobile");
        request.o(SearchParamUtils.appendCsv(request.i(), "event80"));
        request.r();
    }

    /**
     * The page name is fixed; site2 is passed only under index 53.
     */
    public void trackLogin(final String site2) {
        final TrackingEvent request = createRequest("MH:login", "mobile");
        request.o(SearchParamUtils.appendCsv(request.i(), "event91"));
        request.c(53, site2);
        request.r();
    }

    /**
     * A missing bundle or account type 0 counts as event3, and any other type counts as event26.
     */
    public void trackMyHrsLogin(final Bundle loginData) {
        final TrackingEvent request = createRequest("MH:login", "my account");
        if (request == null) {
            return;
        }

        if (loginData == null || loginData.getInt("myHrsAccountType") == 0) {
            request.o(SearchParamUtils.appendCsv(request.i(), "event3"));
        } else {
            request.o(SearchParamUtils.appendCsv(request.i(), "event26"));
        }

        // These are the defaults for a missing bundle: type -1 makes formatTrackingCode return
        // "0;;", and nothing is passed under 29.
        int myHrsAccountType = -1;
        String myHrsAccountSmeStatus = null;
        String userId = null;

        if (loginData != null) {
            myHrsAccountType = loginData.getInt("myHrsAccountType");
            myHrsAccountSmeStatus = loginData.getString("myHrsAccountSmeStatus");
            // Bundle.getInt returns 0 for a missing key, so a bundle without a user id gives
            // "0__", while user 42 gives "42__".
            userId = loginData.getInt("myHrsUserId") + "__";
        }

        request.a(33, formatTrackingCode(myHrsAccountType, myHrsAccountSmeStatus, productConfig));
        if (userId != null) {
            request.c(29, userId);
        }
        request.r();
    }

    /**
     * Returns three semicolon-separated fields, and the last one is always empty. Type -1 yields
     * "0;;" without reading productConfig. Any other type yields flag 3 and the code looked up for
     * the status, where productConfig.isLoggedIn() replaces the type with 2. Example: type 1 with
     * isLoggedIn false gives "3;" plus codes.get(1) plus ";".
     */
    public static String formatTrackingCode(int accountType,
                                            String smeStatus,
                                            CorporateProfileManager productConfig) {

        String userAffiliation = "";
        String loginFlag = "0";
        if (accountType != -1) {
            final int status = productConfig.isLoggedIn() ? 2 : accountType;
            userAffiliation = OmnitureCodes.codes.get(status);
            loginFlag = "3";
        }
        return String.format("%s;%s;%s", loginFlag, userAffiliation, "");
    }

    /**
     * combinedFailure only suppresses event25; event36 is always appended after it.
     */
    public void trackLoyaltyInvalid(final String loyaltyCode, final boolean combinedFailure) {
        final TrackingEvent request = createRequest("BO:booking data", "booking process");
        if (request != null) {
            request.c(28, "BO:booking data;Loyalty Number invalid;0;"
                    + loyaltyEncoder.a(loyaltyCode));
            if (!combinedFailure) {
                request.o(SearchParamUtils.appendCsv(request.i(), "event25"));
            }
            request.o(SearchParamUtils.appendCsv(request.i(), "event36"));
            request.r();
        }
    }

    /**
     * The page name is the fixed prefix, a colon, then loyaltyEncoder.b of the code; the same
     * string also starts the index 28 value.
     */
    public void trackLoyaltyFailure(final String loyaltyCode) {
        final String loyaltyName = loyaltyEncoder.b(loyaltyCode);
        final String s = "MH:Loyalty Programs - Edit" + ":" + loyaltyName;
        final TrackingEvent request = createRequest(s, "my account");
        if (request != null) {
            request.o(SearchParamUtils.appendCsv(request.i(), "event25"));
            request.c(28, s + ";" + "Loyalty Entry Failed"
                    + ";0;" + loyaltyEncoder.a(loyaltyCode));
            request.r();
        }
    }

    /**
     * Uses the same page naming as trackLoyaltyFailure and appends event41, then event24.
     */
    public void trackLoyaltyEditSuccess(final String loyaltyCode) {
        final String s = "MH:Loyalty Programs - Edit" + ":" + loyaltyEncoder.b(loyaltyCode);
        final TrackingEvent request = createRequest(s, "my account");
        if (request != null) {
            request.o(SearchParamUtils.appendCsv(request.i(), "event41"));
            request.o(SearchParamUtils.appendCsv(request.i(), "event24"));
            request.c(28, s + ";" + "Loyalty Entry Successful"
                    + ";0;" + loyaltyEncoder.a(loyaltyCode));
            request.r();
        }
    }

    /**
     * hotelInfo goes under index 19 through a rather than c.
     */
    public void trackHotelInformation(final String hotelInfo) {
        final TrackingEvent request = createRequest("HD:hotel information", "hotel detail");
        request.o(SearchParamUtils.appendCsv(request.i(), "event65"));
        request.a(19, hotelInfo);
        request.r();
    }

    /**
     * The three banner methods differ only in the second field of the index 28 string: view, click
     * deinstall or click later.
     */
    public void trackDeinstallBannerView() {
        final TrackingEvent event = createRequest("deinstallation banner", "home");
        if (event != null) {
            event.c(28, "deinstallation banner;view;0;voluntary deinstallation banner");
            event.r();
        }
    }

    public void trackDeinstallBannerClick() {
        final TrackingEvent event = createRequest("deinstallation banner", "home");
        if (event != null) {
            event.c(28, "deinstallation banner;click deinstall;0;");
            event.r();
        }
    }


    public void trackDeinstallBannerLater() {
        final TrackingEvent event = createRequest("deinstallation banner", "home");
        if (event != null) {
            event.c(28, "deinstallation banner;click later;0;");
            event.r();
        }

    }

    /**
     * Passing -1 makes the index 33 value "0;;" here, whatever the login state.
     */
    public void trackPersonalSettingsChange() {
        final TrackingEvent request = createRequest("MH:personal setting", "my account");
        if (request != null) {
            request.o(SearchParamUtils.appendCsv(request.i(), "event5"));
            request.a(33, formatTrackingCode(-1, null, productConfig));
            request.r();
        }
    }

    public void trackAccessDataEdit() {
        final TrackingEvent request = createRequest("MH:Access Data - Edit", "my account");
        if (request != null) {
            request.o(SearchParamUtils.appendCsv(request.i(), "event41"));
            request.r();
        }
    }

    /**
     * With null names, createRequest skips the page and hierarchy values, so these two events
     * carry only the shared fields plus their event name.
     */
    public void trackUnlabeledEvent45() {
        final TrackingEvent request = createRequest(null, null);
        if (request != null) {
            request.o(SearchParamUtils.appendCsv(request.i(), "event45"));
            request.r();
        }
    }

    public void trackUnlabeledEvent46() {
        final TrackingEvent request = createRequest(null, null);
        if (request != null) {
            request.o(SearchParamUtils.appendCsv(request.i(), "event46"));
            request.r();
        }
    }

    public void trackPersonalSettingsView() {
        final TrackingEvent request = createRequest("MH:personal setting", "my account");
        request.o(SearchParamUtils.appendCsv(request.i(), "event27"));
        request.r();
    }

    /**
     * createRequest calls this only for the first request of a session. It passes the current o()
     * value under 23 before appending event54, and adds the session id under 52. It then lets
     * CampaignTracker apply its dispatch events.
     */
    public final TrackingEvent attachAttribution(final TrackingEvent event) {
        event.a(23, event.o());
        event.o(SearchParamUtils.appendCsv(event.i(), "event54"));
        event.a(52, sessionId);

        attribution.applyDispatchEvents(event, context);

        // The flag defaults to false, and then nothing goes under 71; if the flag is set but no
        // string is stored, null is passed.
        final SharedPreferences prefs = context.getSharedPreferences("attribution", Context.MODE_PRIVATE);
        if (prefs.getBoolean("already_attributed", false)) {
            event.a(71, prefs.getString("attribution", null));
        }

        return event;
    }

    public TrackingEvent createRequest(final String pageName, final String sectionName) {
        // Returns null before doing anything else when initialize and the constructor left no
        // context; the callers that check for null then skip the event.
        if (context == null) {
            return null;
        }

        final AppPreferences preferences = AppPreferences.requireInstance();
        String userId = null;
        String customerKey = null;
        // A new request is built only so credentialsProvider can attach credentials; the customer
        // and client keys are read from it, and both stay null when there are no credentials.
        final HRSRequest request = new HRSRequest();
        credentialsProvider.attachCredentials(request, false);
        final HRSCredentials credentials = request.getCredentials();
        if (credentials != null) {
            customerKey = credentials.getCustomerKey();
            userId = credentials.getClientKey();
        }

        final TrackingEvent session = TrackingEvent.b(context.getApplicationContext());
        session.a();
        session.n(null);
        session.u(getAppId());
        session.v(getTrackingServer());
        session.x(preferences.uniqueAppId);

        // Added only once the asynchronous lookup has stored a non-empty id.
        if (!TextUtils.isEmpty(preferences.googleAdvertisingId)) {
            session.c(75, preferences.googleAdvertisingId);
        }

        session.b(isDebug());
        // The flag is cleared before attachAttribution runs, so later requests in the same session
        // skip it.
        if (sessionStart) {
            sessionStart = false;
            attachAttribution(session);
        }

        // The page and hierarchy values need both names: section home and page settings give
        // "home,settings" under 1. The index 63 value below needs only the page name.
        if (pageName != null && sectionName != null) {
            session.k(pageName);
            session.b(1, sectionName + "," + pageName);
        }

        session.m("Android App");
        session.a(38, "D=c38");
        session.c(38, Integer.toString(preferences.numberOfVisit));
        final String language = Locale.getDefault().getLanguage();
        session.a(26, "D=c26");
        // An empty language, or one that is not two letters, falls back to en: language de gives
        // "de:" plus the currency from preferences, while fil gives "en:" plus the currency.
        if (language != null && !"".equals(language) && language.length() == 2) {
            session.c(26, language + ":" + preferences.getCurrency());
        } else {
            session.c(26, "en:" + preferences.getCurrency());
        }
        session.c(true);

        // Both branches pass the same value under 25 through a: loginSession.get() when
        // loginSession is valid, otherwise the client key. They differ only in whether the
        // customer key or the client key goes under 55 and c(25).
        if (customerKey != null) {
            session.a(55, customerKey);
            session.c(25, customerKey);
            String persistedUserId;

            if (loginSession.isValid()) {
                persistedUserId = loginSession.get();
                session.a(25, persistedUserId);
            } else {
                session.a(25, userId);
            }
        } else {
            session.a(55, userId);
            session.c(25, userId);
            String persistedUserId;

            if (loginSession.isValid()) {
                persistedUserId = loginSession.get();
                session.a(25, persistedUserId);
            } else {
                session.a(25, userId);
            }
        }

        session.a(42, "D=c39");

        String location;
        // Despite the variable name, yes or no here reflects play-services availability.
        if (playServicesAvailable) {
            location = "yes";
        } else {
            location = "no";
        }

        // B2B when loginSession is valid, B2C otherwise.
        String userType = "B2B";
        if (!loginSession.isValid()) {
            userType = "B2C";
        }

        // Example with no version, SDK 34, a Tablet7 device and no play services:
        // "os:Android;so:Android App;rv:null;ov:34;cl:Tablet7;co:" plus the package name, then
        // ",no;tg:B2C".
        session.c(39, "os:Android"
                + ";so:Android App"
                + ";rv:" + appVersion
                + ";ov:" + Build.VERSION.SDK_INT
                + ";cl:" + deviceType
                + ";co:" + context.getPackageName()
                + "," + location
                + ";tg:" + userType);

        session.c(62, session.a(39) + "," + session.d());


        if (pageName != null) {
            session.c(63, session.g() + "," + session.d());
        }

        session.j("SOAP");
        // sessionId is null if initialize never ran with a context, and string concatenation then
        // passes "null".
        session.c(52, "" + sessionId);
        if (appEnabled) {
            session.a(10, "Enabled");
        } else {
            session.a(10, "Disabled");
        }
        final String customerProfileId = TrackingParams.b("myHrsUserId");
        // Falls back to "0" when no id comes back, giving "0__", the same suffix format
        // trackMyHrsLogin uses.
        session.a(29, (customerProfileId != null ? customerProfileId : "0") + "__");

        final List<String> loyaltyCodes = loyaltyEncoder.a(dataProvider.g());
        session.a(18, loyaltyEncoder.a(loyaltyCodes));

        return session;
    }

    public void trackOfferView(OmnitureProduct hrsProduct) {
        final TrackingEvent request = createRequest("HD:offer", "hotel detail");
        request.o(SearchParamUtils.appendCsv(request.i(), "event70"));
        request.o(SearchParamUtils.appendCsv(request.i(), "event57"));
        request.s(hrsProduct.toString());
        request.r();
    }

    /**
     * The add method uses event32 and the two edit methods use event34 and event33 on the same
     * page; all three return early when createRequest gives null.
     */
    public void trackBookingTemplateAdd() {
        final TrackingEvent request = createRequest("MH:Booking Templates - Add",
                "my account");
        if (request == null) {
            return;
        }
        request.o(SearchParamUtils.appendCsv(request.i(), "event32"));
        request.r();
    }

    public void trackBookingTemplateEdit() {
        final TrackingEvent request = createRequest("MH:Booking Templates - Edit",
                "my account");
        if (request == null) {
            return;
        }
        request.o(SearchParamUtils.appendCsv(request.i(), "event34"));
        request.r();
    }

    public void trackBookingTemplateEditSecondary() {
        final TrackingEvent request = createRequest("MH:Booking Templates - Edit",
                "my account");
        if (request == null) {
            return;
        }
        request.o(SearchParamUtils.appendCsv(request.i(), "event33"));
        request.r();
    }

    /**
     * The first argument becomes createRequest's page name and the second its section name; r() is
     * not called when value is null.
     */
    public void trackField41(final String sectionName, final String pageName, String value) {
        final TrackingEvent request = createRequest(sectionName, pageName);
        if (request != null && value != null) {
            request.a(41, value);
            request.r();
        }
    }

    /**
     * applyPageInfo runs first, so a later trackElementClick uses this page. buildEvent extends
     * the base request, and the returned event gets event2. The stored filter count is what
     * trackBookingConfirmation reads.
     */
    public void trackFilterWarning(final SearchResultsPage event) {
        applyPageInfo(event);
        TrackingEvent baseRequest = createRequest(event.getOmnitureSite2(), event.getOmnitureHierarchy2());
        TrackingEvent session = event.buildEvent(context, baseRequest, productConfig);
        prefs.putInt("pref_key_min_stars", event.getFilterCount());
        session.o(SearchParamUtils.appendCsv(session.i(), "event2"));
        session.c(28, "SR:hotellist;filter warning;0;");
        session.r();
    }

    public void trackFilterResult(final SearchResultsPage event) {
        applyPageInfo(event);
        TrackingEvent baseRequest = createRequest(event.getOmnitureSite2(), event.getOmnitureHierarchy2());
        TrackingEvent session = event.buildEvent(context, baseRequest, productConfig);
        prefs.putInt("pref_key_min_stars", event.getFilterCount());
        session.r();
    }

    /**
     * Resorted results get event12, others event1, and event17 is added only when the search
     * parameters were filtered.
     */
    public void trackSearchResults(final SearchResultsPage event) {
        applyPageInfo(event);
        TrackingEvent baseRequest = createRequest(event.getOmnitureSite2(), event.getOmnitureHierarchy2());
        TrackingEvent session = event.buildEvent(context, baseRequest, productConfig);
        session.o(SearchParamUtils.appendCsv(session.i(), "event4"));
        session.o(SearchParamUtils.appendCsv(session.i(), "event56"));

        if (event.isResorted()) {
            session.o(SearchParamUtils.appendCsv(session.i(), "event12"));
        } else {
            session.o(SearchParamUtils.appendCsv(session.i(), "event1"));
        }

        if (event.isSearchParamsFiltered()) {
            session.o(SearchParamUtils.appendCsv(session.i(), "event17"));
        }

        prefs.putInt("pref_key_min_stars", event.getFilterCount());
        session.r();
    }

    /**
     * event17 here depends on hasSearchParams rather than on filtering.
     */
    public void trackBookingFlow(final HotelDetailPageViewEvent event) {
        applyPageInfo(event);
        TrackingEvent baseRequest = createRequest(event.getOmnitureSite2(), event.getOmnitureHierarchy2());
        TrackingEvent session = event.buildEvent(context, baseRequest, productConfig);
        if (event.hasSearchParams()) {
            session.o(SearchParamUtils.appendCsv(session.i(), "event17"));
        }
        session.r();
    }

    /**
     * A null event leaves both names unchanged; the hierarchy goes to sectionName and the site to
     * pageName.
     */
    public final void applyPageInfo(final OmnitureEvent event) {
        if (event == null) {
            return;
        }

        sectionName = event.getOmnitureHierarchy2();
        pageName = event.getOmnitureSite2();
    }

    /**
     * Unlike the other page-view methods, event55 is appended to the base request before
     * buildEvent receives it.
     */
    public void trackCustomEvent55(final OmnitureEvent event) {
        applyPageInfo(event);
        TrackingEvent baseRequest = createRequest(event.getOmnitureSite2(), event.getOmnitureHierarchy2());
        baseRequest.o(SearchParamUtils.appendCsv(baseRequest.i(), "event55"));
        TrackingEvent session = event.buildEvent(context, baseRequest, productConfig);
        session.r();
    }

    /**
     * The parameter shadows the pageName field and fills only the second field of the index 28
     * string.
     */
    public void trackInAppNotification(final String pageName) {
        final TrackingEvent event = createRequest("In-App Notification", "home");
        if (event != null) {
            event.c(28, "In-App Notification;" + pageName + ";0;View In-App Notification");
            event.o(SearchParamUtils.appendCsv(event.i(), "event136"));
            event.r();
        }
    }

    /**
     * The given name serves as the page name and also as the first field of the index 28 string.
     */
    public void trackOnboardingSkip(final String pageName) {
        final TrackingEvent event = createRequest(pageName, "home");
        if (event != null) {
            event.c(28, pageName + ";" + "Skip" + ";0;"
                    + TrackingConstants.Event.SKIP_ONBOARDING.getEventName());
            event.r();
        }
    }

    /**
     * Example: hierarchy1 home, name banner and title open with an empty extra give
     * "home;banner;open", and extra x gives "home;banner;open;x".
     */
    public void trackSectionEvent(final String hierarchy1,
                                  final String hierarchy2,
                                  final String name,
                                  final String title,
                                  final String extra) {
        final TrackingEvent request = createRequest(hierarchy1, hierarchy2);
        if (request != null) {
            request.c(28, hierarchy1
                    + ";" + name
                    + ";" + title
                    + (CommonUtils.isEmptyText(extra) ? "" : (";" + extra)));
            request.a(28, "D=c28");
            request.r();
        }
    }

    /**
     * buildEvent receives the caller's context rather than the tracker's application context.
     */
    public void trackWithContext(final Context context, final OmnitureEvent pageView) {
        applyPageInfo(pageView);
        final TrackingEvent baseRequest = createRequest(pageView.getOmnitureSite2(), pageView.getOmnitureHierarchy2());
        final TrackingEvent session = pageView.buildEvent(context, baseRequest, productConfig);
        session.r();
    }

    /**
     * Same as trackWithContext, plus contextValue under 51.
     */
    public void trackWithContextValue(final Context context, final OmnitureEvent pageView, final String contextValue) {
        applyPageInfo(pageView);
        final TrackingEvent baseRequest = createRequest(pageView.getOmnitureSite2(), pageView.getOmnitureHierarchy2());
        final TrackingEvent session = pageView.buildEvent(context, baseRequest, productConfig);
        session.a(51, contextValue);
        session.r();
    }

    /**
     * The page names passed to createRequest are fixed, but applyPageInfo still records the
     * event's own names for trackElementClick. The stored filter count, or 0 when none is stored
     * or after clearMinStars, is set on the event before buildEvent.
     * attribution.trackBookingEvents then works on the built event.
     */
    public void trackBookingConfirmation(final BookingConfirmationPageView event) {
        applyPageInfo(event);
        TrackingEvent baseRequest = createRequest("BO:confirmation", "booking process");
        event.setMinStars(prefs.getInt("pref_key_min_stars", 0));
        TrackingEvent session = event.buildEvent(context, baseRequest, productConfig);
        attribution.trackBookingEvents(session, context);
        session.r();
    }

    /**
     * Uses the names from the last applyPageInfo. A missing bundle key makes getString return
     * null, which appears as "null": page HD:offer, name book, position 2 and no extra info give
     * "HD:offer;book;2;null".
     */
    public void trackElementClick(final Bundle click) {
        final TrackingEvent baseRequest = createRequest(pageName, sectionName);
        if (baseRequest != null) {
            baseRequest
                    .c(28, pageName
                            + ";" + click.getString("elementClickName")
                            + ";" + click.getString("elementClickPosition")
                            + ";" + click.getString("elementClickAdditionalInfo"));

            baseRequest.a(51, click.getString("userConsent"));
            baseRequest.r();
        }
    }

    /**
     * build refreshes the session before returning; on a new tracker this always resets and
     * initializes it, because sessionStartTime starts far in the past.
     */
    public static class AppTrackerBuilder {

        public final AppTracker2 tracker;

        public AppTrackerBuilder(Context context,
                                 final AppStoreInfo loginSession,
                                 final MyHrsAccountManager dataProvider,
                                 final BookingDataSource loyaltyEncoder,
                                 final RequestDecorator credentialsProvider,
                                 final CorporateProfileManager productConfig,
                                 GtmWarningReporter errorReporter) {
            tracker = new AppTracker2(context, loginSession, dataProvider,
                    loyaltyEncoder, credentialsProvider, productConfig, errorReporter);
        }

        public AppTracker2 build() {
            return tracker.refreshSession();
        }
    }

    /**
     * The builder as the injectors of some screens name it.
     */
    public static class Builder extends AppTrackerBuilder {

        public Builder(Context context,
                       final AppStoreInfo loginSession,
                       final MyHrsAccountManager dataProvider,
                       final BookingDataSource loyaltyEncoder,
                       final RequestDecorator credentialsProvider,
                       final CorporateProfileManager productConfig,
                       GtmWarningReporter errorReporter) {
            super(context, loginSession, dataProvider, loyaltyEncoder, credentialsProvider, productConfig, errorReporter);
        }
    }

    /**
     * Log tag for the error logging in initDeviceInfo and AdvertisingIdTask.
     */
    public static final String TAG;

    static {
        TAG = "Yvb";
    }
}
