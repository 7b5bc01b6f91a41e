/*
 * A process-wide static store of text values; the methods that touch the map or the flags are
 * synchronized on the class. setup hands in the sources for the customer key, partner key and
 * account. setup has to come before refresh, because refresh skips a helper or store that is still
 * null and removes the account values when there is no account manager. init runs refresh only
 * until the initialized flag is set, while attach and update always refresh. clear empties the map
 * and drops the flag so that the next init fills it again. The search state is a separate flag
 * with a timestamp that startSearchTracking sets.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.garnolor.android.common.model.MyHrsProfile;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The tracking parameters of the process, which every tracking back end reads: search, hotel and
 * booking values that the screens put in, and the user, app and device values that refresh takes
 * from the context and from the sources given to setup. Values are text; a missing one reads as
 * null, and putting null removes it.
 */
public final class TrackingParams {

    /**
     * The map is public and mutable; only the synchronized methods hold the class lock while they
     * touch it.
     */
    public static final Map<String, String> params = new HashMap<>();
    public static AppStoreInfo partnerKeyStore;
    public static CustomerKeyHelper customerKeyHelper;
    public static CorporateProfileManager corporateProfileManager;
    public static MyHrsAccountManager accountManager;
    public static boolean initialized;
    public static boolean searchActive;
    public static long timestamp;

    private TrackingParams() {
    }

    public static synchronized void setup(AppStoreInfo partnerKeyStore, CustomerKeyHelper customerKeyHelper,
                                          CorporateProfileManager corporateProfileManager,
                                          MyHrsAccountManager accountManager) {
        TrackingParams.partnerKeyStore = partnerKeyStore;
        TrackingParams.customerKeyHelper = customerKeyHelper;
        TrackingParams.corporateProfileManager = corporateProfileManager;
        TrackingParams.accountManager = accountManager;
    }

    /**
     * Fills the user, app and device values once; later calls keep them.
     */
    public static synchronized void init(Context context) {
        // The check and the refresh both run under the class lock, so two threads calling init at
        // once refresh only once.
        if (!initialized) {
            refresh(context);
        }
    }

    public static void initialize(Context context) {
        init(context);
    }

    public static void attach(Context context) {
        refresh(context);
    }

    /**
     * Takes the user, app and device values anew.
     */
    public static synchronized void refresh(Context context) {
        Context appContext = context.getApplicationContext();
        AppPreferences preferences = AppPreferences.getInstance(appContext);
        put("appVersion", AppFlags.versionName);
        put("appLanguage", Locale.getDefault().getLanguage());
        put("userLanguage", preferences.language);
        put("userCountry", preferences.iso3Country);
        put("userCurrency", preferences.currency);
        put("userVicinityMetric", preferences.distanceUnit);
        put("deviceModel", Build.MODEL);
        put("device_manufacturer", Build.MANUFACTURER);
        // A smallestScreenWidthDp of 600 or more counts as a tablet: 600 gives Tablet and 599
        // gives Mobile Phone.
        put("deviceType", appContext.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? "Tablet" : "Mobile Phone");
        if (customerKeyHelper != null) {
            // Without a helper, any customer key already in the map stays there rather than being
            // removed.
            put("customerKey", customerKeyHelper.getCustomerKey(false));
        }
        if (partnerKeyStore != null) {
            put("originalPartnerkKKey", partnerKeyStore.get());
        }
        // putAccount runs last, so a logged-out user or a missing account manager removes both
        // account values.
        putAccount();
        initialized = true;
    }

    /**
     * After a login or logout: takes the user values anew and, when asked, forgets the last search.
     */
    public static synchronized void update(Context context, boolean clearSearch) {
        if (clearSearch) {
            searchActive = false;
        }
        refresh(context);
    }

    public static synchronized void putAccount() {
        // A profile is read only when the manager exists and reports a login. A null user id
        // removes myHrsUserId while the account type is still set.
        MyHrsProfile profile = accountManager != null && accountManager.isLoggedIn() ? accountManager.getProfile() : null;
        if (profile != null) {
            put("myHrsAccountType", String.valueOf(profile.getAccountType()));
            put("myHrsUserId", profile.getUserId() != null ? String.valueOf(profile.getUserId()) : null);
        } else {
            put("myHrsAccountType", null);
            put("myHrsUserId", null);
        }
    }

    /**
     * A new search starts: the search values that follow belong to it.
     */
    public static synchronized void startSearchTracking(Context context) {
        init(context);
        // init runs first, so the user, app and device values exist before any search values are
        // added.
        searchActive = true;
        timestamp = System.currentTimeMillis();
    }

    public static synchronized boolean isSearchActive() {
        return searchActive;
    }

    public static void trackLocationSelection(String searchType) {
        put("searchType", searchType);
    }

    public static synchronized void resetTimestamp() {
        timestamp = System.currentTimeMillis();
    }

    /**
     * Forgets every value; the next init fills the user, app and device values again.
     */
    public static synchronized void clear() {
        // This removes every key, including the search and hotel values the screens put, and not
        // just the user values.
        params.clear();
        searchActive = false;
        initialized = false;
    }

    /**
     * After a logout: forgets the user's values.
     */
    public static synchronized void reset() {
        put("myHrsAccountType", null);
        put("myHrsUserId", null);
        // The customer key is read again rather than dropped; only when there is no helper does
        // the null remove it.
        put("customerKey", customerKeyHelper != null ? customerKeyHelper.getCustomerKey(false) : null);
    }

    public static synchronized String get(String key) {
        return params.get(key);
    }

    public static String getValue(String key) {
        return get(key);
    }

    /**
     * A copy of the values, which page-view tracking keeps with the last page view it sent.
     */
    public static synchronized Map<String, String> snapshot() {
        // The copy is taken under the lock, so later puts do not change the map the caller holds.
        return new HashMap<>(params);
    }

    public static String b(String key) {
        return get(key);
    }

    public static String getOrDefault(String key, String defaultValue) {
        String value = get(key);
        return value != null ? value : defaultValue;
    }

    public static int getInt(String key, int defaultValue) {
        return CommonUtils.parseIntOrDefault(get(key), defaultValue);
    }

    public static synchronized void put(String key, String value) {
        // Null or empty keys are ignored, as TextUtils.isEmpty treats both as empty.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Instead of storing null, put removes the entry, so put never stores null values and a
        // null from get always means the key is absent.
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    public static void setParam(String key, String value) {
        put(key, value);
    }
}
