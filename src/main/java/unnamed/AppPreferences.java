/*
 * Holds app settings in public fields backed by one private SharedPreferences file, with a single
 * shared instance. getInstance builds that instance once, in order: it attaches a LocaleProvider,
 * opens the file and its one long-lived editor, loads every key into the fields, fills currency
 * and ISO-3 locale values, and then reads web-service client credentials from resources. Callers
 * change fields directly or through setters, and savePreferences persists them by staging every
 * field in the shared editor and applying it. Some setters also send a tracking event, some write
 * their key at once, and others only change memory until the next savePreferences.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.garnolor.android.common.R;
import com.garnolor.android.common.tracking.TrackingConstants;

import java.util.Locale;
import java.util.UUID;

/**
 * This class saves and loads persistent data like search settings and the tracking state.
 *
 */
@SuppressWarnings({"SynchronizeOnStaticField", "CollectionDeclaredAsConcreteClass"})
public class AppPreferences implements PreferenceAccess {

    // Shared instance, created as an AppSettings by the first getInstance call; until then it is
    // null and requireInstance throws.
    public static AppPreferences instance = null;
    @SuppressWarnings("StaticVariableMayNotBeInitialized")
    public SharedPreferences preferences;

    // The one editor opened in initPreferences and reused by every write method. Puts stay staged
    // in it until some apply runs, so an apply from any method writes all pending changes
    // together. It is null before initPreferences, which is why each writer checks it.
    public SharedPreferences.Editor editor;
    // Set by getInstance before initPreferences runs; loadPreferences (through
    // getDefaultDistanceUnit) and initLocale both read it, so it must be present before either is
    // called.
    public LocaleProvider localeProvider;

    public String language = "";
    // 999 is also the load default, so a fresh object and a missing key give the same value.
    public int languageId = 999;
    public String iso3Country;
    public String iso3Language;
    public Boolean contacts = false;
    public String corporateId = "";
    public String currency = "";
    public int currencyId = 0;
    public String defaultSorting;
    public String lastBookingOrdererFirstName = "";
    public String lastBookingOrdererLastName = "";
    public String lastBookingOrdererPhone;
    public String lastBookingOrdererEmail = "";
    public boolean lastBookingRateHotel = false;
    public boolean lastBookingSendSMS = false;
    public boolean lastBookingSendMail = true;
    public int trackingState = 0;
    public String widgetShortCutConfigurations;
    public boolean unkeyedFlag = false;
    public boolean unkeyedEnabled = true;
    public boolean hasOpenedUserSurvey;
    public boolean isBahnBonusEnabled;
    public boolean isMilesAndMoreEnabled;
    public boolean isBoomerangEnabled;

    // Loaded as -1 when the key is absent, so a stored version 0 can be told apart from no stored
    // value; the 0 here only holds before loading.
    public int lastReviewedGDPRVersion;

    public int lastAutoCompletionSelectionType = 0;
    public String lastAutoCompletionCategory;
    public int bestMatchMaxDistance = 0;
    public int bestMatchMinStars = 0;
    public int bestMatchMaxStars = 0;
    public float bestMatchMaxRating = 0;
    public float bestMatchMinRating = 0;
    public float bestMatchMaxPrice = 0;

    public String distanceUnit;

    public String clientKey = "";
    // Replaced by the resource value in loadClientConfig; the initializer only holds before that
    // call.
    public String clientType = "470";
    // Stays empty when decryption in loadClientConfig fails, because the catch leaves the previous
    // value in place.
    public String clientPassword = "";
    public int numberOfVisit = 0;

    public String firstLaunchDate = "";
    public String uniqueAppId = "";
    public String googleAdvertisingId = "";
    public boolean oneTimeClearNotificationRunned = false;
    public int hrsRecommendationHintShownCount = 0;
    public boolean notificationsEnabled = true;

    public int bestMatchStarsAnswerId = 0;
    public int bestMatchRatingAnswerId = 0;
    public int bestMatchDistanceAnswerId = 0;
    public int bestMatchPriceAnswerId = 0;

    // Filled on each load; with no stored key a new random UUID is generated, and that id only
    // survives the next process start once savePreferences has written it.
    public String logzioDeviceId;

    public boolean smartPayBookingToggle;
    public boolean smartPayDigitalInvoiceToggle;

    // App Install Referrer check
    public boolean installReferrerFetched;

    // preference keys
    private static final String LANGUAGE_KEY = "language";
    // These strings are the stored key names; changing one leaves old values under the former
    // name, and the loader then falls back to its default.
    private static final String LANGUAGE_ID = "languageid";
    private static final String CORPORATE_ID_KEY = "corporateid";
    private static final String CONTACTS_KEY = "contacts";
    private static final String CURRENCY_KEY = "currency";
    private static final String CURRENCY_ID = "currencyid";
    private static final String DEFAULT_SORTING = "defaultSorting";
    private static final String LAST_BOOKING_ORDERER_FIRSTNAME = "lastBookingOrdererFirstName";
    private static final String LAST_BOOKING_ORDERER_LASTNAME = "lastBookingOrdererLastName";
    private static final String LAST_BOOKING_ORDERER_PHONE = "lastBookingOrdererPhone";
    private static final String LAST_BOOKING_ORDERER_EMAIL = "lastBookingOrdererEmail";
    private static final String LAST_BOOKING_RATE_HOTEL = "lastBookingRateHotel";
    private static final String LAST_BOOKING_SEND_SMS = "lastBookingSendSMS";
    private static final String LAST_BOOKING_SEND_MAIL = "lastBookingSendMail";
    private static final String TRACKING_STATE = "trackingState";
    private static final String LAST_REVIEWED_GDPR_VERSION = "lastReviewedGDPRVersion";
    private final String WIDGET_SHORTCUT_CONFIGURATIONS = "widgetShortCutConfigurations";
    private static final String UNKEYED_ENABLED = "";
    private static final String UNKEYED_FLAG = "";
    // Both search history keys are read and written straight through preferences and editor with
    // no backing field, so loadPreferences and savePreferences never touch them.
    public static final String NEW_SEARCH_HISTORY = "newSearchHistory";
    public static final String SEARCH_HISTORY = "searchHistory";
    private static final String ISO_3_COUNTRY = "iso3Country";
    private static final String ISO_3_LANGUAGE = "iso3Language";

    private static final String DISTANCE_UNIT = "distanceUnit";

    // Stored under lastUsed... names that differ from the field names.
    private static final String LAST_AUTOCOMPLETION_SELECTION_TYPE = "lastUsedAutoCompletionSelectionType";
    private static final String LAST_AUTOCOMPLETION_CATEGORY = "lastUsedAutoCompletionCategoryType";

    public static final String BEST_MATCH_MIN_RATING = "bestMatchMinRating";
    public static final String BEST_MATCH_MAX_RATING = "bestMatchMaxRating";
    public static final String BEST_MATCH_MAX_DISTANCE = "bestMatchMaxDistance";
    public static final String BEST_MATCH_MAX_PRICE = "bestMatchMaxPrice";
    static final String BEST_MATCH_MIN_STARS = "bestMatchMinStars";
    static final String BEST_MATCH_MAX_STARS = "bestMatchMaxStars";

    private static final String BEST_MATCH_RATING_ANSWER_ID = "bestMatchRatingAnswerId";
    private static final String BEST_MATCH_DISTANCE_ANSWER_ID = "bestMatchDistanceAnswerId";
    private static final String BEST_MATCH_PRICE_ANSWER_ID = "bestMatchPriceAnswerId";
    private static final String BEST_MATCH_STARS_ANSWER_ID = "bestMatchStarsAnswerId";

    private static final String HRS_RECOMMENDATION_HINT_SHOWN_COUNT = "hrsRecommendationHintShownCount";
    private static final String NUMBER_OF_VISIT = "numberOfVisit";
    private static final String UNIQUE_APP_ID = "uniqueAppId";
    private static final String GOOGLE_ADVERTISING_ID = "googleAdvertisingId";
    // Backs notificationsEnabled.
    private static final String SHOW_BOOKING_NOTIFICATION = "showBookingNotification";
    private static final String HAS_OPENED_USER_SURVEY = "hasOpenedUserSurvey";
    // Stores oneTimeClearNotificationRunned.
    private static final String NOTIFICATION_STATUS = "oneTimeClearNotificationRunned";
    private static final String FIRST_LAUNCH_DATE = "firstLaunchDate";
    private static final String IS_BAHN_BONUS_ENABLED = "isBahnBonusEnabled";
    private static final String IS_MILES_AND_MORE_ENABLED = "isMilesAndMoreEnabled";
    private static final String IS_BOOMERANG_ENABLED = "isBoomerangEnabled";
    private static final String SMART_PAY_BOOKING_TOGGLE = "smartPayBookingToggle";
    private static final String SMART_PAY_DIGITAL_INVOICE_TOGGLE = "smartPayDigitalInvoiceToggle";
    private static final String LOGZIO_DEVICEID = "logzioDeviceId";
    private static final String INSTALL_REFERRER = "installReferrerFetched";

    // Does no setup; fields keep their initializers until initPreferences and loadClientConfig
    // run, which getInstance does.
    public AppPreferences() {
    }

    /**
     * Load preferences from cache at first run
     *
     * @param context Context
     * @return instance of app prefs
     */

    public static synchronized AppPreferences getInstance(Context context) {

        // The synchronized check-then-create means concurrent first callers build one instance.
        // The locale provider is attached first because loading and initLocale read it; the
        // context is used only on this first call and ignored afterwards.
        if (instance == null) {
            instance = new AppSettings();
            instance.localeProvider = new LocaleProvider(context);
            instance.initPreferences(context);
            instance.loadClientConfig(context);
        }

        return instance;

    }

    /**
     * Use already initialized instance
     */
    public static synchronized AppPreferences requireInstance() {

        // For code that runs after startup; it never creates the instance, so calling it before
        // any getInstance throws IllegalStateException.
        if (instance == null) {
            throw new IllegalStateException("Call getInstance with parameter first");
        }

        return instance;

    }

    /**
     * Load preferences from cache at first run
     */
    @SuppressLint("CommitPrefEdits")
    public final void initPreferences(Context context) {
        // Taken from the application context, so whichever context is passed yields the same
        // app-wide file; MODE_PRIVATE keeps it readable only by this app.
        preferences = context.getApplicationContext().getSharedPreferences("", Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Loading comes before initCurrency so a stored currency is kept and a default is chosen
        // only when none was stored.
        loadPreferences();
        initCurrency(context);

    }

    /**
     * Checks currency and if it is not set or empty, a default is chosen
     */
    public final void initCurrency(Context context) {
        // Null or empty counts as unset; for example on a first launch the load yields an empty
        // string, so the mapper's default for this context is used.
        if ((currency == null) || "".equals(currency)) {
            currency = CountryCurrencyMapper.getDefaultCurrency(context);
        }
        // Runs on every init, so the ISO-3 country and language loaded from storage are always
        // replaced by values derived from the current locale.
        initLocale(context);
    }

    public final void loadClientConfig(final Context context) {
        // Credentials come from string resources on the first getInstance call, not from
        // SharedPreferences.
        clientKey = context.getString(R.string.ws_clientKey);
        clientType = context.getString(R.string.ws_clientType);
        // Loading Web Service clientPassword from encrypted basic configuration + handling possible decryption errors
        try {
            // Any exception from decryption is logged and swallowed, leaving clientPassword at its
            // prior value.
            clientPassword = AesCrypto.decrypt(context.getString(R.string.ws_clientPw));
        } catch (Exception e) {
            DebugLog.logErrorWithThrowable("Preferences", "Password decryption failed, we'll use the default one", e);
        }
    }

    /**
     * Fills the last used ISO 3-char language & country
     *
     * @param context context
     */
    public void initLocale(Context context) {
        // A locale whose string form is empty has neither language nor country, so US is used
        // instead; otherwise the locale's country code is normalized to ISO-3 by the mapper and
        // its language code is taken as is.
        final Locale locale = localeProvider.getLocale();
        if (!"".equals(locale.toString()) && !"".equals(locale.toString())) {
            iso3Country = CountryCurrencyMapper.normalizeIso3(context, LocaleUtils.getCountryCode(locale));
            iso3Language = LocaleUtils.getLanguageCode(locale);
        } else {
            iso3Country = CountryCurrencyMapper.normalizeIso3(context, LocaleUtils.getCountryCode(Locale.US));
            iso3Language = LocaleUtils.getLanguageCode(Locale.US);
        }
    }

    public String getLogzioDeviceId(){ return logzioDeviceId;
    }

    // Returns an empty string when nothing was stored.
    public String getNewSearchHistory(){
        return preferences.getString(NEW_SEARCH_HISTORY, "");
    }

    public String getSearchHistory() {
        return preferences.getString(SEARCH_HISTORY, "");
    }

    public boolean hasCorporateId() {
        // False for both null and empty.
        return !TextUtils.isEmpty(corporateId);
    }

    public boolean hasOpenedUserSurvey() {
        return hasOpenedUserSurvey;
    }

    public boolean isBahnBonusEnabled() {
        return isBahnBonusEnabled;
    }

    public boolean isBoomerangEnabled() {
        return isBoomerangEnabled;
    }

    public boolean isMilesUnit(){
        // Exact, case-sensitive match; null or empty means not miles.
        return "miles".equals(distanceUnit);
    }

    public boolean isInstallReferrerFetched() {
        return installReferrerFetched;
    }

    public boolean isMilesAndMoreEnabled() {
        return isMilesAndMoreEnabled;
    }

    // Reads every persisted key into its field, using a default when the key is missing. A key
    // holding another type makes its getter throw ClassCastException; the catch logs it, and the
    // fields after that line keep their previous values.
    public void loadPreferences() {

        // load all preferences
        try {

            // Nothing is loaded before initPreferences has set preferences.
            if (preferences != null) {
                // Any sort of bad formats and missing data must be handled here
                language = preferences.getString(LANGUAGE_KEY, "");
                languageId = preferences.getInt(LANGUAGE_ID, 999);

                currency = preferences.getString(CURRENCY_KEY, "");
                // The default is computed on each load from the current locale: US gives miles,
                // anything else an empty string.
                distanceUnit = preferences.getString(DISTANCE_UNIT, getDefaultDistanceUnit());
                contacts = preferences.getBoolean(CONTACTS_KEY, false);
                corporateId = preferences.getString(CORPORATE_ID_KEY, "");
                currencyId = preferences.getInt(CURRENCY_ID, 0);
                lastBookingOrdererFirstName = preferences.getString(LAST_BOOKING_ORDERER_FIRSTNAME, "");
                lastBookingOrdererLastName = preferences.getString(LAST_BOOKING_ORDERER_LASTNAME, "");
                lastBookingOrdererPhone = preferences.getString(LAST_BOOKING_ORDERER_PHONE, "");
                lastBookingOrdererEmail = preferences.getString(LAST_BOOKING_ORDERER_EMAIL, "");

                lastBookingRateHotel = preferences.getBoolean(LAST_BOOKING_RATE_HOTEL, false);
                lastBookingSendSMS = preferences.getBoolean(LAST_BOOKING_SEND_SMS, false);
                lastBookingSendMail = preferences.getBoolean(LAST_BOOKING_SEND_MAIL, false);

                // When loaded through initPreferences, these two are overwritten right afterwards
                // by initLocale.
                iso3Country = preferences.getString(ISO_3_COUNTRY, "");
                iso3Language = preferences.getString(ISO_3_LANGUAGE, "");

                lastAutoCompletionSelectionType = preferences.getInt(LAST_AUTOCOMPLETION_SELECTION_TYPE, 0);
                lastAutoCompletionCategory = preferences.getString(LAST_AUTOCOMPLETION_CATEGORY, "");

                defaultSorting = preferences.getString(DEFAULT_SORTING, "");

                bestMatchMaxDistance = preferences.getInt(BEST_MATCH_MAX_DISTANCE, 0);
                bestMatchMinStars = preferences.getInt(BEST_MATCH_MIN_STARS, 0);
                bestMatchMaxStars = preferences.getInt(BEST_MATCH_MAX_STARS, 0);
                bestMatchMaxRating = preferences.getFloat(BEST_MATCH_MAX_RATING, 0.0F);
                bestMatchMinRating = preferences.getFloat(BEST_MATCH_MIN_RATING, 0.0F);
                bestMatchMaxPrice = preferences.getFloat(BEST_MATCH_MAX_PRICE, 0.0F);

                numberOfVisit = preferences.getInt(NUMBER_OF_VISIT, 0);
                widgetShortCutConfigurations = preferences.getString(WIDGET_SHORTCUT_CONFIGURATIONS, "");

                bestMatchStarsAnswerId = preferences.getInt(BEST_MATCH_STARS_ANSWER_ID,0);
                bestMatchRatingAnswerId = preferences.getInt(BEST_MATCH_RATING_ANSWER_ID,0);
                bestMatchDistanceAnswerId = preferences.getInt(BEST_MATCH_DISTANCE_ANSWER_ID,0);
                bestMatchPriceAnswerId = preferences.getInt(BEST_MATCH_PRICE_ANSWER_ID,0);

                trackingState = preferences.getInt(TRACKING_STATE, 0);
                lastReviewedGDPRVersion = preferences.getInt(LAST_REVIEWED_GDPR_VERSION, -1);
                unkeyedEnabled = preferences.getBoolean(UNKEYED_ENABLED, true);
                unkeyedFlag = preferences.getBoolean(UNKEYED_FLAG, false);
                hrsRecommendationHintShownCount = preferences.getInt(HRS_RECOMMENDATION_HINT_SHOWN_COUNT, 0);
                uniqueAppId = preferences.getString(UNIQUE_APP_ID, "");
                googleAdvertisingId = preferences.getString(GOOGLE_ADVERTISING_ID, "");
                notificationsEnabled = preferences.getBoolean(SHOW_BOOKING_NOTIFICATION, true);
                hasOpenedUserSurvey = preferences.getBoolean(HAS_OPENED_USER_SURVEY, false);
                oneTimeClearNotificationRunned = preferences.getBoolean(NOTIFICATION_STATUS, false);
                firstLaunchDate = preferences.getString(FIRST_LAUNCH_DATE, "");
                isBahnBonusEnabled = preferences.getBoolean(IS_BAHN_BONUS_ENABLED, true);
                isMilesAndMoreEnabled = preferences.getBoolean(IS_MILES_AND_MORE_ENABLED, true);
                isBoomerangEnabled = preferences.getBoolean(IS_BOOMERANG_ENABLED, true);
                smartPayBookingToggle = preferences.getBoolean(SMART_PAY_BOOKING_TOGGLE, false);
                smartPayDigitalInvoiceToggle = preferences.getBoolean(SMART_PAY_DIGITAL_INVOICE_TOGGLE, false);
                // randomUUID is evaluated on every load, even when a stored id exists, and is then
                // discarded in that case.
                logzioDeviceId = preferences.getString(LOGZIO_DEVICEID,UUID.randomUUID().toString());
                installReferrerFetched = preferences.getBoolean(INSTALL_REFERRER, false);
            }
        } catch (Exception e) {
            // Failures are only logged; callers see no error and the instance keeps whatever was
            // loaded up to that point.
            DebugLog.logErrorWithThrowable("Preferences", "Exception during loading preferences", e);
        }
    }

    @SuppressLint("ApplySharedPref")
    public void clearSearchHistory() {
        // Removes only the older history key; the apply also writes any other puts still staged in
        // the shared editor.
        if(editor != null) {
            editor.remove(SEARCH_HISTORY).apply();
        }
    }

    /**
     * Saves all values to the shared preferences.
     *
     */
    public void savePreferences() {
        // Stages every field and applies once. A null string is stored as a removal, so for
        // example a null lastAutoCompletionCategory deletes its key and the next load returns an
        // empty string.
        try {
            if (editor != null) {
                editor.putString(LANGUAGE_KEY, language);
                editor.putInt(LANGUAGE_ID, languageId);
                editor.putString(CURRENCY_KEY, currency);
                editor.putString(DISTANCE_UNIT, distanceUnit);
                // contacts is a boxed Boolean; a null value throws on unboxing, so control jumps
                // to the catch before apply and the puts staged so far wait in the editor for the
                // next apply.
                editor.putBoolean(CONTACTS_KEY, contacts);
                editor.putString(CORPORATE_ID_KEY, corporateId);
                editor.putInt(CURRENCY_ID, currencyId);
                editor.putString(LAST_BOOKING_ORDERER_FIRSTNAME, lastBookingOrdererFirstName);
                editor.putString(LAST_BOOKING_ORDERER_LASTNAME, lastBookingOrdererLastName);
                editor.putString(LAST_BOOKING_ORDERER_PHONE, lastBookingOrdererPhone);
                editor.putString(LAST_BOOKING_ORDERER_EMAIL, lastBookingOrdererEmail);
                editor.putBoolean(LAST_BOOKING_RATE_HOTEL, lastBookingRateHotel);
                editor.putBoolean(LAST_BOOKING_SEND_SMS, lastBookingSendSMS);
                editor.putBoolean(LAST_BOOKING_SEND_MAIL, lastBookingSendMail);

                editor.putString(ISO_3_COUNTRY, iso3Country);
                editor.putString(ISO_3_LANGUAGE, iso3Language);

                editor.putInt(LAST_AUTOCOMPLETION_SELECTION_TYPE, lastAutoCompletionSelectionType);
                editor.putString(LAST_AUTOCOMPLETION_CATEGORY, lastAutoCompletionCategory);

                editor.putInt(BEST_MATCH_MAX_DISTANCE, bestMatchMaxDistance);
                editor.putInt(BEST_MATCH_MAX_STARS, bestMatchMaxStars);
                editor.putInt(BEST_MATCH_MIN_STARS, bestMatchMinStars);
                editor.putFloat(BEST_MATCH_MAX_PRICE, bestMatchMaxPrice);
                editor.putFloat(BEST_MATCH_MIN_RATING, bestMatchMinRating);
                editor.putFloat(BEST_MATCH_MAX_RATING, bestMatchMaxRating);

                editor.putInt(BEST_MATCH_STARS_ANSWER_ID, bestMatchStarsAnswerId);
                editor.putInt(BEST_MATCH_RATING_ANSWER_ID, bestMatchRatingAnswerId);
                editor.putInt(BEST_MATCH_DISTANCE_ANSWER_ID, bestMatchDistanceAnswerId);
                editor.putInt(BEST_MATCH_PRICE_ANSWER_ID, bestMatchPriceAnswerId);

                editor.putString(DEFAULT_SORTING, defaultSorting);

                editor.putString(WIDGET_SHORTCUT_CONFIGURATIONS, widgetShortCutConfigurations);

                editor.putInt(TRACKING_STATE, trackingState);
                editor.putInt(LAST_REVIEWED_GDPR_VERSION, lastReviewedGDPRVersion);
                editor.putBoolean(UNKEYED_ENABLED, unkeyedEnabled);
                editor.putBoolean(UNKEYED_FLAG, unkeyedFlag);
                editor.putInt(NUMBER_OF_VISIT, numberOfVisit);
                editor.putString(UNIQUE_APP_ID, uniqueAppId);
                editor.putString(GOOGLE_ADVERTISING_ID, googleAdvertisingId );
                editor.putInt(HRS_RECOMMENDATION_HINT_SHOWN_COUNT, hrsRecommendationHintShownCount);
                editor.putBoolean(SHOW_BOOKING_NOTIFICATION, notificationsEnabled);
                editor.putBoolean(HAS_OPENED_USER_SURVEY, hasOpenedUserSurvey);
                editor.putBoolean(NOTIFICATION_STATUS,oneTimeClearNotificationRunned);
                editor.putString(FIRST_LAUNCH_DATE, firstLaunchDate);
                editor.putBoolean(IS_BAHN_BONUS_ENABLED, isBahnBonusEnabled);
                editor.putBoolean(IS_MILES_AND_MORE_ENABLED, isMilesAndMoreEnabled);
                editor.putBoolean(IS_BOOMERANG_ENABLED, isBoomerangEnabled);
                editor.putBoolean(SMART_PAY_BOOKING_TOGGLE, smartPayBookingToggle);
                editor.putBoolean(SMART_PAY_DIGITAL_INVOICE_TOGGLE, smartPayDigitalInvoiceToggle);
                editor.putString(LOGZIO_DEVICEID,logzioDeviceId);
                editor.putBoolean(INSTALL_REFERRER, installReferrerFetched);
                // apply updates the in-memory map at once and writes to disk in the background
                // without reporting failure.
                editor.apply();
            }
        } catch (Exception e) {
            DebugLog.logErrorWithThrowable("Preferences", "Exception during saveData", e);
        }
    }


    public String getCurrency() {
        return currency;
    }

    // Changes only memory and reports the new value as an app-info tracking event; it reaches
    // storage only with the next savePreferences.
    public void setCorporateId(String corporateId) {
        this.corporateId = corporateId;
        Bundle bundle = new Bundle();
        bundle.putString("corporateID", corporateId);
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.APP_INFO, bundle);
    }

    // Like setCorporateId, this is not persisted here.
    public void setCurrency(String currency) {
        this.currency = currency;
        Bundle bundle = new Bundle();
        bundle.putString("currency", currency);
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.APP_INFO, bundle);
    }

    public String getDefaultSorting() {
        return defaultSorting;
    }

    public void setDefaultSorting(String defaultSorting) {
        this.defaultSorting = defaultSorting;
    }

    // Compares country codes ignoring case: a locale en_US gives miles, while de_DE gives an empty
    // string, which isMilesUnit treats as not miles.
    public final String getDefaultDistanceUnit() {
        //Checking if the Locale is set to US
        if(Locale.US.getCountry().equalsIgnoreCase(localeProvider.getLocale().getCountry())) {
            return "miles";
        }
        return "";
    }

    // App Install referrer

    public void setInstallReferrerFetched(boolean fetched) {
        // Only stages the value; it reaches storage on the next apply from any method sharing the
        // editor, such as savePreferences or one of the toggle setters.
        this.installReferrerFetched = fetched;

        if (editor != null) {
            editor.putBoolean(INSTALL_REFERRER, fetched);
        }
    }

    public String getDistanceUnit(){
        return this.distanceUnit;
    }

    // Written and applied at once, unlike most setters; this apply also flushes any other staged
    // puts.
    public void setBahnBonusEnabled(boolean isEnabled) {
        this.isBahnBonusEnabled = isEnabled;

        if (editor != null) {
            editor.putBoolean(IS_BAHN_BONUS_ENABLED, isEnabled).apply();
        }
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
        Bundle bundle = new Bundle();
        bundle.putString("distanceUnit", distanceUnit);
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.APP_INFO, bundle);
    }

    public String getCorporateId() {
        return corporateId;
    }

    // Memory only; the next savePreferences persists it.
    public void setHasOpenedUserSurvey(boolean hasOpened) {
        hasOpenedUserSurvey = hasOpened;
    }

    public void setBoomerangEnabled(boolean isEnabled) {
        this.isBoomerangEnabled = isEnabled;

        if (editor != null) {
            editor.putBoolean(IS_BOOMERANG_ENABLED, isEnabled).apply();
        }
    }
    // Writes straight to storage with no backing field; a null argument removes the key, and
    // nothing happens before initPreferences has created the editor.
    public void setNewSearchHistory(String newFlagEntries) {
        if (editor != null) {
            editor.putString(NEW_SEARCH_HISTORY, newFlagEntries).apply();
        }
    }
    // Resettable hook whose reset re-derives the ISO-3 country and language on the given instance
    // from the captured context; it does not save them.
    public static class LocaleRefreshCallback implements Resettable {
        public final AppPreferences preferences;
        public final Context context;

        public LocaleRefreshCallback(Context context, AppPreferences preferences) {
            this.context = context;
            this.preferences = preferences;
        }

        @Override
        public void reset() {
            preferences.initLocale(context);
        }
    }

    // Persists immediately, like the other two program toggles.
    public void setMilesAndMoreEnabled(boolean isEnabled) {
        this.isMilesAndMoreEnabled = isEnabled;

        if (editor != null) {
            editor.putBoolean(IS_MILES_AND_MORE_ENABLED, this.isMilesAndMoreEnabled).apply();
        }
    }
}
