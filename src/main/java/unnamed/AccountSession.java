/*
 * Keeps the signed-in account's credentials and profile in a private preferences file and mirrors
 * them in memory. The constructor first moves credentials out of the legacy preferences file. It
 * then treats the user as logged in only when both the user and password keys exist, and in that
 * case rebuilds the profile with readProfile. persistProfile and readProfile map each profile
 * field to its own preference key, with bonus cards stored as JSON through gson, so the two
 * methods must stay in step. Writes use apply(), and logout clears the file together with the
 * in-memory flag and profile.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnolor.android.common.model.MyHrsProfile;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * Provides an interface for managing the myHRS account and session.
 */
public final class AccountSession {

    /**
     * Preference keys, one per stored field. persistProfile and readProfile must use the same key
     * for a field. Renaming a key leaves values already stored under the old name unread.
     * KEY_IS_BUSINESS_USER and KEY_BONUS_CARDS lack the key_ prefix and are stored exactly as
     * written.
     */
    private static final String KEY_USER = "key_user";
    private static final String KEY_PASSWORD = "key_password";
    private static final String KEY_CONICHI_TOKEN = "key_conichi_token";
    private static final String KEY_CUSTOMER_KEY = "key_customer_key";
    private static final String KEY_CI_MAIN_CUSTOMER_KEY = "key_ci_main_customer_key";
    private static final String KEY_USER_ID = "key_user_id";
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_FIRST_NAME = "key_first_name";
    private static final String KEY_LAST_NAME = "key_last_name";
    private static final String KEY_MIDDLE_NAME = "key_middle_name";
    private static final String KEY_DATE_OF_BIRTH = "key_date_of_birth";
    private static final String KEY_STREET = "key_street";
    private static final String KEY_POSTAL_CODE = "key_postal_code";
    private static final String KEY_CITY = "key_city";
    private static final String KEY_ISO_3_COUNTRY = "key_iso_3_country";
    private static final String KEY_PHONE = "key_phone";
    private static final String KEY_PHONE_COUNTRY = "key_phone_country";
    private static final String KEY_MOBILE = "key_mobile";
    private static final String KEY_MOBILE_COUNTRY = "key_mobile_country";
    private static final String KEY_FAX = "key_fax";
    private static final String KEY_FAX_COUNTRY = "key_fax_country";
    private static final String KEY_EMAIL = "key_email";
    private static final String KEY_NEWSLETTER = "key_newsletter";
    private static final String KEY_COMPANY_NAME = "key_company_name";
    private static final String KEY_COMPANY_VAT = "key_company_vat";
    private static final String KEY_COMPANY_CITY = "key_company_city";
    private static final String KEY_COMPANY_ISO_3_COUNTRY = "key_company_iso_3_country";
    private static final String KEY_COMPANY_WEBPAGE = "key_company_webpage";
    private static final String KEY_COMPANY_AREA_CODE = "key_company_area_code";
    private static final String KEY_COMPANY_PHONE = "key_company_phone";
    private static final String KEY_IS_BUSINESS_USER = "isBusinessUser";
    private static final String KEY_ACCOUNT_TYPE = "key_account_type";
    private static final String KEY_SME_STATUS = "key_sme_status";
    private static final String KEY_BONUS_CARDS = "bonus_cards";
    private static final String KEY_BONUS_CARD_LAST_USED = "last_used_bonus_card";

    /**
     * Used in this class only to open the current and legacy preference files.
     */
    public final Context context;

    /**
     * Converts the bonus card list to and from the JSON string kept under KEY_BONUS_CARDS.
     */
    public final JsonSerializer gson;

    /**
     * Set from the stored credentials at construction. saveCredentials and saveProfile leave it
     * unchanged; only setLoggedIn and logout change it.
     */
    public boolean loggedIn;


    /**
     * Every read and write in this class goes through this wrapper around the "myHrsAccount" file,
     * except the reads and removals of the legacy file during migration.
     */
    public final SharedPreferences preferences;


    /**
     * Null until it is read at construction or set by updateProfile; logout resets it to null.
     */
    public MyHrsProfile profile;



    public AccountSession(Context context, JsonSerializer gson) {
        this.context = context;
        this.gson = gson;
        this.preferences = new PreferencesWrapper(context.getSharedPreferences("myHrsAccount", Context.MODE_PRIVATE));

        // Migration must run before the check below so that credentials carried over from the
        // legacy file already count as a login.
        migrateLegacyAccount();

        loggedIn = preferences.contains(KEY_USER) && preferences.contains(KEY_PASSWORD);

        if (loggedIn) {
            profile = readProfile(preferences);
        }
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void migrateLegacyAccount() {
        // This runs on every construction. After the first run the legacy keys are gone, so
        // legacyLoggedIn reads its default false, nothing is carried over, and only the removal
        // repeats.
        SharedPreferences legacyPrefs = context.getSharedPreferences("hrs", Context.MODE_PRIVATE);
        boolean legacyLoggedIn = legacyPrefs.getBoolean("myHrsIsLoggedIn", false);
        String legacyUser = legacyPrefs.getString("myHrsUser", null);
        String legacyPassword = legacyPrefs.getString("myHrsPassword", null);

        // Carry over the credentials of a user logged in with the legacy preferences.
        if (legacyLoggedIn) {
            saveCredentials(legacyUser, legacyPassword);
        }

        // Remove old myHrs session.
        legacyPrefs.edit()
                .remove("myHrsBusinessUser")
                .remove("myHrsEmail")
                .remove("myHrsAccount")
                .remove("myHrsIsLoggedIn")
                .remove("myHrsUser")
                .remove("myHrsPassword")
                .apply();
    }

    public String getConichiToken() {
        return preferences.getString(KEY_CONICHI_TOKEN, null);
    }

    public MyHrsProfile getProfile() {
        return profile;
    }

    public String getPassword() {
        return preferences.getString(KEY_PASSWORD, null);
    }

    public String getUser() {
        return preferences.getString(KEY_USER, null);
    }

    /**
     * Same value as getUser; no separate user name is stored.
     */
    public String getUserName() {
        return getUser();
    }

    /**
     * The myHRS user id of the stored account, or null without one.
     */
    public String getAccountId() {
        // -1 marks a missing id, the same value persistProfile writes for a null user id. For
        // example, a stored 4711 gives "4711", while an absent key or a stored -1 gives null.
        int userId = preferences.getInt(KEY_USER_ID, -1);
        return userId != -1 ? String.valueOf(userId) : null;
    }

    /**
     * True while a user is logged in and the account's profile is known.
     */
    public boolean isAccountActive() {
        // This can be false while isLoggedIn is true, for instance after setLoggedIn(true) but
        // before any profile is set.
        return loggedIn && profile != null;
    }

    /**
     * @return true if an user is stored in the session otherwise false.
     */
    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Checks whether the current profile belongs to a business user.
     *
     * @return true if a profile is set and it is a business user, false otherwise.
     */
    public boolean isBusinessUser() {
        return profile != null && profile.isBusinessUser();
    }

    /**
     * Clear session, logout user.
     */
    public void logout() {
        // Flag and profile are reset in memory first. Clearing the file then removes the
        // credentials too, so the next constructor finds no user and stays logged out.
        loggedIn = false;
        profile = null;
        preferences.edit().clear().apply();
    }

    /**
     * Save user and password credentials in the session.
     */
    public void saveCredentials(String user, String password) {
        // Writes only the two keys the constructor checks. The in-memory loggedIn flag and profile
        // are not touched.
        preferences.edit()
                .putString(KEY_USER, user)
                .putString(KEY_PASSWORD, password)
                .apply();
    }

    /**
     * Set profile for this session.
     * Supports saving profile in session.
     *
     * @param newProfile  Current new user profile
     * @param password    Password to store along with the profile.
     * @param saveProfile True if profile should be saved in session.
     */
    public void updateProfile(MyHrsProfile newProfile, String password, boolean saveProfile) {
        // The in-memory profile is replaced even when saveProfile is false. In that case nothing
        // is written, and the older stored profile is what the next construction reads.
        this.profile = newProfile;

        if (saveProfile) {
            saveProfile(newProfile, password);
        }
    }

    /**
     * Save user profile to session.
     *
     * @param profile Profile to store.
     */
    public void saveProfile(MyHrsProfile profile, String password) {
        // Password and profile are written in two separate edits, each applied on its own.
        savePassword(password);
        persistProfile(profile);
    }

    public void savePassword(String password) {
        preferences.edit()
                .putString(KEY_PASSWORD, password)
                .apply();
    }

    public void persistProfile(MyHrsProfile profile) {
        // Bonus cards are stored as one JSON string typed by BonusCardListTypeToken; readProfile
        // must use the same token to parse them back.
        String serializedBonusCards = gson.toJson(profile.getBonusCards(), new BonusCardListTypeToken().getType());
        // A null user id is stored as -1, the sentinel that getAccountId and readProfile treat as
        // missing.
        Integer userId = profile.getUserId();
        // SME status is stored by enum name, or null when unset. readProfile turns it back with
        // valueOf, so renaming a constant stops older stored values from being read.
        MyHrsProfile.SmeStatus smeStatus = profile.getSmeStatus();

        // KEY_USER is rewritten from the profile here, but the password is not; saveProfile writes
        // the password separately.
        preferences.edit()
                .putString(KEY_USER, profile.getUser())
                .putString(KEY_CONICHI_TOKEN, profile.getConichiToken())
                .putString(KEY_CUSTOMER_KEY, profile.getCustomerKey())
                .putString(KEY_CI_MAIN_CUSTOMER_KEY, profile.getCiMainCustomerKey())
                .putInt(KEY_USER_ID, userId != null ? userId : -1)
                .putString(KEY_TITLE, profile.getTitle())
                .putString(KEY_FIRST_NAME, profile.getFirstName())
                .putString(KEY_LAST_NAME, profile.getLastName())
                .putString(KEY_MIDDLE_NAME, profile.getMiddleName())
                .putString(KEY_DATE_OF_BIRTH, profile.getDateOfBirth())
                .putString(KEY_STREET, profile.getStreet())
                .putString(KEY_POSTAL_CODE, profile.getPostalCode())
                .putString(KEY_CITY, profile.getCity())
                .putString(KEY_ISO_3_COUNTRY, profile.getIso3Country())
                .putString(KEY_PHONE, profile.getPhone())
                .putString(KEY_PHONE_COUNTRY, profile.getPhoneCountry())
                .putString(KEY_MOBILE, profile.getMobile())
                .putString(KEY_MOBILE_COUNTRY, profile.getMobileCountry())
                .putString(KEY_FAX, profile.getFax())
                .putString(KEY_FAX_COUNTRY, profile.getFaxCountry())
                .putString(KEY_EMAIL, profile.getEmail())
                .putString(KEY_NEWSLETTER, profile.getNewsletter())
                .putString(KEY_COMPANY_NAME, profile.getCompanyName())
                .putString(KEY_COMPANY_VAT, profile.getCompanyVat())
                .putString(KEY_COMPANY_CITY, profile.getCompanyCity())
                .putString(KEY_COMPANY_ISO_3_COUNTRY, profile.getCompanyIso3Country())
                .putString(KEY_COMPANY_WEBPAGE, profile.getCompanyWebpage())
                .putString(KEY_COMPANY_AREA_CODE, profile.getCompanyAreaCode())
                .putString(KEY_COMPANY_PHONE, profile.getCompanyPhone())
                .putBoolean(KEY_IS_BUSINESS_USER, profile.isBusinessUser())
                .putInt(KEY_ACCOUNT_TYPE, profile.getAccountType())
                .putString(KEY_SME_STATUS, smeStatus != null ? smeStatus.name() : null)
                .putString(KEY_BONUS_CARDS, serializedBonusCards)
                .putString(KEY_BONUS_CARD_LAST_USED, profile.getLastUsedBonusCard())
                .apply();
    }

    public MyHrsProfile readProfile(SharedPreferences sharedPreferences) {
        // Starts from a profile filled with constructor defaults, then overwrites each field from
        // storage. Keys that were never written fall back to the defaults passed to the getters
        // below.
        MyHrsProfile userProfile = new MyHrsProfile(null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                false, 0, null, null, null, null, -1, 3, null);

        userProfile.setUser(sharedPreferences.getString(KEY_USER, null));
        userProfile.setConichiToken(sharedPreferences.getString(KEY_CONICHI_TOKEN, null));
        userProfile.setCustomerKey(sharedPreferences.getString(KEY_CUSTOMER_KEY, null));
        userProfile.setCiMainCustomerKey(sharedPreferences.getString(KEY_CI_MAIN_CUSTOMER_KEY, null));
        // A missing id comes back as -1, not null.
        userProfile.setUserId(sharedPreferences.getInt(KEY_USER_ID, -1));

        userProfile.setTitle(sharedPreferences.getString(KEY_TITLE, null));
        userProfile.setFirstName(sharedPreferences.getString(KEY_FIRST_NAME, null));
        userProfile.setLastName(sharedPreferences.getString(KEY_LAST_NAME, null));
        userProfile.setMiddleName(sharedPreferences.getString(KEY_MIDDLE_NAME, null));
        userProfile.setDateOfBirth(sharedPreferences.getString(KEY_DATE_OF_BIRTH, null));
        userProfile.setStreet(sharedPreferences.getString(KEY_STREET, null));
        userProfile.setPostalCode(sharedPreferences.getString(KEY_POSTAL_CODE, null));
        userProfile.setCity(sharedPreferences.getString(KEY_CITY, null));
        userProfile.setIso3Country(sharedPreferences.getString(KEY_ISO_3_COUNTRY, null));
        userProfile.setPhone(sharedPreferences.getString(KEY_PHONE, null));
        userProfile.setMobile(sharedPreferences.getString(KEY_MOBILE, null));
        userProfile.setFax(sharedPreferences.getString(KEY_FAX, null));
        userProfile.setPhoneCountry(sharedPreferences.getString(KEY_PHONE_COUNTRY, null));
        userProfile.setMobileCountry(sharedPreferences.getString(KEY_MOBILE_COUNTRY, null));
        userProfile.setFaxCountry(sharedPreferences.getString(KEY_FAX_COUNTRY, null));
        userProfile.setEmail(sharedPreferences.getString(KEY_EMAIL, null));
        userProfile.setNewsletter(sharedPreferences.getString(KEY_NEWSLETTER, null));

        userProfile.setCompanyName(sharedPreferences.getString(KEY_COMPANY_NAME, null));
        userProfile.setCompanyVat(sharedPreferences.getString(KEY_COMPANY_VAT, null));
        userProfile.setCompanyCity(sharedPreferences.getString(KEY_COMPANY_CITY, null));
        userProfile.setCompanyIso3Country(sharedPreferences.getString(KEY_COMPANY_ISO_3_COUNTRY, null));
        userProfile.setCompanyWebpage(sharedPreferences.getString(KEY_COMPANY_WEBPAGE, null));
        userProfile.setCompanyAreaCode(sharedPreferences.getString(KEY_COMPANY_AREA_CODE, null));
        userProfile.setCompanyPhone(sharedPreferences.getString(KEY_COMPANY_PHONE, null));

        userProfile.setBusinessUser(sharedPreferences.getBoolean(KEY_IS_BUSINESS_USER, false));
        // Account type falls back to 99 when the key is missing.
        userProfile.setAccountType(sharedPreferences.getInt(KEY_ACCOUNT_TYPE, 99));
        String smeStatus = sharedPreferences.getString(KEY_SME_STATUS, null);

        // A null or empty status keeps the constructor's default. Any other string must match an
        // SmeStatus constant name, or valueOf throws IllegalArgumentException.
        if (smeStatus != null && smeStatus.length() > 0) {
            userProfile.setSmeStatus(MyHrsProfile.SmeStatus.valueOf(smeStatus));
        }

        String serializedBonusCards = sharedPreferences.getString(KEY_BONUS_CARDS, null);

        // Cards are set only when the key exists. The parsed collection is copied into a new
        // mutable list by toMutableList.
        if (serializedBonusCards != null) {
            Collection bonusCards = (Collection) gson.fromJson(serializedBonusCards, new BonusCardListTypeToken().getType());
            userProfile.setBonusCards(CollectionsKt.toMutableList(bonusCards));
        }

        // The stored string goes through LoyaltyProgramsHelper.mapProgram before it is set, even
        // when the key is missing and the string is null.
        userProfile.setLastUsedBonusCard(LoyaltyProgramsHelper.mapProgram(sharedPreferences.getString(KEY_BONUS_CARD_LAST_USED, null)));

        return userProfile;
    }

}
