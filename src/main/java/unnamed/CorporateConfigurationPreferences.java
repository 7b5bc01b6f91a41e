/*
 * Keeps a corporate customer configuration in memory and mirrors it to a private SharedPreferences
 * file: main customer id, name, a verify byte array and three flags. The constructor and reset
 * fill the fields from storage. Update and setAskedInInstance change only the in-memory copy, so
 * savePreferences must run before the values survive a reload. The verify bytes are stored as a
 * JSON string through JsonMapper, and update and getVerify copy the array so no caller shares it
 * with this object.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;

/**
 * CorporateConfigurationShared Preferences
 */
public class CorporateConfigurationPreferences {

    /**
     * Key for corporate main customer id
     */
    private static final String CORPORATE_MAIN_CUSTOMER_ID = "corporateMainCustomerId";
    /**
     * Key for corporate customer name
     */
    private static final String CORPORATE_CUSTOMER_NAME = "corporateCustomerName";
    /**
     * Key for corporate verify code
     */
    private static final String CORPORATE_VERIFY_CODE = "corporateVerify";

    /**
     * Key for flag asking for corporate configuration
     */
    private static final String CORPORATE_IS_ASKING_FOR_CONFIGURATION = "askForConfiguration";

    /**
     * Key for flag already asked in this instance
     */
    private static final String CORPORATE_ALREADY_ASKED_IN_THIS_INSTANCE = "askedInInstance";

    /**
     * Key for flag login state
     */
    private static final String CORPORATE_IS_AFTER_LOGIN = "isAfterLogin";

    /**
     * Used as the SharedPreferences file name; mode 0 opens it as private to the app.
     */
    public static final String TAG = "GBb";
    public final SharedPreferences corporatePreference;
    public String corporateMainCustomerId;
    public String corporateCustomerName;
    public byte[] verify;
    public boolean askForConfiguration;
    public boolean alreadyAskedInThisInstance;

    public boolean isAfterLogin;

    public CorporateConfigurationPreferences(Context context) {
        corporatePreference = context.getSharedPreferences(TAG, 0);
        loadPreferences();
    }

    /**
     * Replaces all six fields in memory only; nothing is written until savePreferences runs. A
     * null verify stays null, and any other array is cloned so later edits to the caller's array
     * do not reach this object.
     */
    public void update(String corporateMainCustomerId, String corporateCustomerName, byte[] verify, boolean isAskingForConfiguration, boolean alreadyAskedInThisInstance, boolean isAfterLogin) {
        this.corporateMainCustomerId = corporateMainCustomerId;
        this.corporateCustomerName = corporateCustomerName;
        this.verify = verify == null ? null : verify.clone();
        this.askForConfiguration = isAskingForConfiguration;
        this.alreadyAskedInThisInstance = alreadyAskedInThisInstance;
        this.isAfterLogin = isAfterLogin;
    }

    public boolean isAskForConfiguration() {
        return askForConfiguration;
    }

    /**
     * Clears every key in the file, not just these six. The in-memory preferences see the clear at
     * once even though apply writes to disk later, so loadPreferences then reads the defaults:
     * null id and name, and false flags.
     */
    public void reset() {
        corporatePreference.edit().clear().apply();
        loadPreferences();
    }

    public String getCustomerName() {
        return corporateCustomerName;
    }

    public String getMainCustomerId() {
        return corporateMainCustomerId;
    }

    /**
     * Returns a copy so callers cannot alter the stored bytes.
     */
    public byte[] getVerify() {
        return verify == null ? null : verify.clone();
    }

    public boolean isAfterLoginFlag() {
        return isAfterLogin;
    }

    /**
     * Overwrites all six fields from storage and discards any unsaved in-memory changes.
     */
    public final void loadPreferences() {
        corporateMainCustomerId = corporatePreference.getString(CORPORATE_MAIN_CUSTOMER_ID, null);
        corporateCustomerName = corporatePreference.getString(CORPORATE_CUSTOMER_NAME, null);
        // A missing key falls back to an empty string, which is passed to decodeVerify.
        verify = decodeVerify(corporatePreference.getString(CORPORATE_VERIFY_CODE, ""));
        askForConfiguration = corporatePreference.getBoolean(CORPORATE_IS_ASKING_FOR_CONFIGURATION, false);
        alreadyAskedInThisInstance = corporatePreference.getBoolean(CORPORATE_ALREADY_ASKED_IN_THIS_INSTANCE, false);
        isAfterLogin = corporatePreference.getBoolean(CORPORATE_IS_AFTER_LOGIN, false);
    }

    /**
     * Writes all six values in one editor and commits them with apply, which updates memory at
     * once and disk in the background. Putting a null id or name removes that key, so a later load
     * reads null again.
     */
    public void savePreferences() {
        SharedPreferences.Editor edit = corporatePreference.edit();
        if (edit != null) {
            edit.putString(CORPORATE_MAIN_CUSTOMER_ID, corporateMainCustomerId);
            edit.putString(CORPORATE_CUSTOMER_NAME, corporateCustomerName);
            edit.putString(CORPORATE_VERIFY_CODE, encodeVerify(verify));
            edit.putBoolean(CORPORATE_IS_ASKING_FOR_CONFIGURATION, askForConfiguration);
            edit.putBoolean(CORPORATE_ALREADY_ASKED_IN_THIS_INSTANCE, alreadyAskedInThisInstance);
            edit.putBoolean(CORPORATE_IS_AFTER_LOGIN, isAfterLogin);
            edit.apply();
        }
    }

    @Override
    public String toString() {
        return "CorporateConfigurationPreferences{corporateMainCustomerId='" + corporateMainCustomerId + '\'' + ", corporateCustomerName='" + corporateCustomerName + '\'' + ", verify=" + Arrays.toString(verify) + ", askForConfiguration=" + askForConfiguration + ", alreadyAskedInThisInstance=" + alreadyAskedInThisInstance + ", corporatePreference=" + corporatePreference + ", isAfterLogin=" + isAfterLogin + '}';
    }

    public void setAskedInInstance(boolean alreadyAskedInThisInstance) {
        this.alreadyAskedInThisInstance = alreadyAskedInThisInstance;
    }

    public boolean isAskedInInstance() {
        return alreadyAskedInThisInstance;
    }

    /**
     * Turns the array into JSON text with the shared JsonMapper; decodeVerify is the reverse step
     * used when loading.
     */
    public static String encodeVerify(byte[] verify) {
        return JsonMapper.getInstance().toJson(verify);
    }

    public static byte[] decodeVerify(String verify) {
        return JsonMapper.getInstance().fromJson(verify, byte[].class);
    }
}
