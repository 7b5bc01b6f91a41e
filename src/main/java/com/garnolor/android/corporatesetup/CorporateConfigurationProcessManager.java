/*
 * Tracks a closed-shop corporate (CI) configuration in a private SharedPreferences file named by
 * TAG, and decides when one is started, resumed or continued. A configuration is started from app
 * restrictions or a deep link through CiConfigurator. saveConfig or saveAfterLoginConfig record
 * the customer keys and a configuring flag. processAccountStatus uses those flags, the customer
 * login and the fetched account status to return a small integer state code. The in-memory fields
 * loginAttempted and pendingStatusCheck limit how often the status is fetched. LogoutReceiver ends
 * the corporate login and clears the stored state when the customer logs out.
 */
package com.garnolor.android.corporatesetup;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.RestrictionsManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.deeplink.DeepLink;

import java.util.Arrays;

import javax.inject.Inject;

import unnamed.AppSettings;
import unnamed.ApplicationComponentHolder;
import unnamed.BaseFragment3;
import unnamed.CiConfigurator;
import unnamed.CodecUtils;
import unnamed.CommonUtils;
import unnamed.CorporateConfigurationPreferences;
import unnamed.CorporateProfileManager;
import unnamed.DebugLog;
import unnamed.MyHrsAccountManager;
import unnamed.AndroidInjection;
import unnamed.TrackingManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.fragment.app.FragmentManager;

/**
 * Keeps the state of a corporate (CI) configuration process and starts it
 * from app restrictions or deep links.
 */
public class CorporateConfigurationProcessManager {
    /**
     * TAG is also the SharedPreferences file name in getPrefs, so changing it leaves every
     * previously stored configuration value unread.
     */
    private static final String TAG = "CorporateConfigurationProcessManager";

    /**
     * Intent extra keys shared with CorporateConfigurationActivity and
     * CiDecisionReminderDialogFragment.
     */
    public static final String KEY_CI_NAME = "ciName";
    public static final String KEY_CI_MAIN_KEY = "ciMainKey";
    public static final String KEY_CI_VERIFY = "ciVerify";
    public static final String KEY_CI_IS_AFTER_LOGIN = "ciAfterLogin";

    /**
     * Keys inside the preferences file. clearPreferences wipes all of them at once, including the
     * e-mail verification flag and the last known status.
     */
    private static final String KEY_CONFIG_NAME = "name";
    private static final String KEY_CONFIG_MAIN_CUSTOMER_KEY = "main_customer_key";
    private static final String KEY_CONFIG_CUSTOMER_KEY = "customer_key";
    private static final String KEY_CONFIG_VERIFY = "verify";
    private static final String KEY_CLOSED_SHOP_IS_CONFIGURING = "closed_shop_is_configuring";
    private static final String KEY_CONFIG_ASKED_FOR_LOGIN = "asked_for_login";
    private static final String KEY_CONFIG_EMAIL_VERFICATION_SHOWN = "emailVerficationShown";
    private static final String KEY_CLOSED_SHOP_IS_CONFIGURING_AFTER_LOGIN = "closed_shop_is_configuring_after_login";
    private static final String KEY_CONFIG_AFTER_LOGIN_ERROR = "config_after_login_error";
    private static final String KEY_CONFIG_LAST_KNOWN_ACCOUNT_STATUS = "lastKnownAccountStatus";

    public final CorporateProfileManager corporateService;
    public final MyHrsAccountManager customerAccount;

    /**
     * Neither field is persisted, so both start false on a new instance. loginAttempted is set on
     * the first status fetch and reset only by clearPreferences. pendingStatusCheck is set by
     * storeAccountStatus and consumed by the next processAccountStatus call.
     */
    public boolean loginAttempted;
    public boolean pendingStatusCheck;

    public CorporateConfigurationProcessManager(CorporateProfileManager corporateService, MyHrsAccountManager customerAccount) {
        this.corporateService = corporateService;
        this.customerAccount = customerAccount;
    }

    /**
     * Static accessor used by LogoutReceiver, which reaches the preferences only through its
     * injected manager.
     */
    public static SharedPreferences getPrefsFromManager(CorporateConfigurationProcessManager manager, Context context) {
        return manager.getPrefs(context);
    }

    /**
     * -1 means no status has been stored; mapAccountStatus turns -1 into 7, the same code as a
     * failed fetch.
     */
    public int getLastKnownAccountStatus(Context context) {
        return getPrefs(context).getInt(KEY_CONFIG_LAST_KNOWN_ACCOUNT_STATUS, -1);
    }

    public final String getCustomerKey(Context context) {
        return getPrefs(context).getString(KEY_CONFIG_CUSTOMER_KEY, null);
    }

    public String getMainCustomerKey(Context context) {
        return getPrefs(context).getString(KEY_CONFIG_MAIN_CUSTOMER_KEY, null);
    }

    public String getCustomerName(Context context) {
        return getPrefs(context).getString(KEY_CONFIG_NAME, null);
    }

    /**
     * saveConfig stores the bytes as Base64 through encodeVerify; decoding with the same DEFAULT
     * flag restores them. The result is null when nothing was saved or after clearPreferences.
     */
    public byte[] getVerifyBytes(Context context) {
        String verify = getPrefs(context).getString(KEY_CONFIG_VERIFY, null);
        if (verify != null) {
            return Base64.decode(verify, Base64.DEFAULT);
        }
        return null;
    }

    public boolean hasAskedForLogin(Context context) {
        return getPrefs(context).getBoolean(KEY_CONFIG_ASKED_FOR_LOGIN, false);
    }

    public boolean isAfterLoginConfiguring(Context context) {
        return getPrefs(context).getBoolean(KEY_CLOSED_SHOP_IS_CONFIGURING_AFTER_LOGIN, false);
    }

    /**
     * True while either flag is set, so every caller of this method also treats an after-login
     * configuration as configuring.
     */
    public boolean isClosedShopConfiguring(Context context) {
        return getPrefs(context).getBoolean(KEY_CLOSED_SHOP_IS_CONFIGURING, false)
                // Also true while configuring after login
                || isAfterLoginConfiguring(context);
    }

    public boolean hasConfigAfterLoginError(Context context) {
        return getPrefs(context).getBoolean(KEY_CONFIG_AFTER_LOGIN_ERROR, false);
    }

    public void registerLogoutReceiver(Context context) {
        // Listen for login changes.
        LogoutReceiver receiver = new LogoutReceiver();
        // Registered through LocalBroadcastManager, so only in-process broadcasts with this action
        // reach the receiver. Each call registers another receiver instance.
        IntentFilter filter = new IntentFilter("myhrs.loginchanged");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    /**
     * Whether a closed shop configuration is being set up.
     */
    public boolean isConfigurationInProgress(Context context) {
        return isClosedShopConfiguring(context);
    }

    public boolean isConfigurationPending(final Context context) {
        // Pending covers both a configuration still being set up and one already active on the
        // corporate service.
        return isClosedShopConfiguring(context) || hasActiveCorporateConfig();
    }

    /**
     * Starts a corporate configuration from the app restrictions, if one is set.
     */
    public boolean configureFromRestrictions(FragmentManager fragmentManager, Context context) {

        // Restrictions never replace an existing corporate login or a configuration that is
        // already under way.
        if (corporateService.isLoggedIn() || isClosedShopConfiguring(context)) {
            DebugLog.logError(TAG, "CI configuration stopped because corporate provider service is disabled " +
                    "or already logged in");
            return false;
        }

        RestrictionsManager restrictionsManager = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        Bundle restrictions = restrictionsManager.getApplicationRestrictions();

        if (restrictions == null || !restrictions.containsKey("corporateConfig")) {
            return false;
        }

        String corporateConfig = restrictions.getString("corporateConfig");
        if (CommonUtils.isEmptyText(corporateConfig)) {
            return false;
        }

        // The value must hold exactly three ';'-separated fields: customer key, customer name and
        // verify bytes, each decoded by CodecUtils. For example, "a;b;c" splits into 3 parts,
        // while "a;b" or "a;b;c;d" are rejected. Because split drops trailing empty strings,
        // "a;b;" gives only 2 parts and is rejected too.
        String[] split = corporateConfig.split(";");
        if (split.length != 3) {
            DebugLog.logError(TAG, "Invalid input values for CI configuration: " + corporateConfig);
            return false;
        } else {
            String customerKey = CodecUtils.decodeString(split[0]);
            String customerName = CodecUtils.decodeString(split[1]);
            byte[] verify = CodecUtils.decodeBytes(split[2]);

            if (CiConfigurator.isValidConfiguration(customerName, customerKey, verify, false)) {
                CiConfigurator.startConfiguration(context, fragmentManager, customerName, customerKey, verify, false);
                return true;
            } else {
                DebugLog.logError(TAG, "Invalid input values for CI configuration. Customer key: " + customerKey
                        + ", customerName: " + customerName + ", verify: " + Arrays.toString(verify));
                return false;
            }
        }
    }

    /**
     * Checks the account status of a pending closed shop configuration and returns the resulting state.
     */
    public int processAccountStatus(Context context, boolean alwaysCheck) {
        // Return codes here: 1 means a customer login is needed, 7 means the fetch threw, 0 means
        // not configuring or nothing to check, and any other value comes from mapAccountStatus.
        if (isClosedShopConfiguring(context)) {

            // The customer has to log in first.
            if (!customerAccount.isLoggedIn()) {
                // Persisting this flag makes maybeShowResumeDialog stay silent during the
                // configuration, and makes LogoutReceiver clear the preferences on a later logout.
                getPrefs(context).edit().putBoolean(KEY_CONFIG_ASKED_FOR_LOGIN, true).apply();
                return 1;
            }

            // A status stored by storeAccountStatus is used once instead of fetching. The flag is
            // cleared first, so the next call falls through to the fetch rules.
            if (pendingStatusCheck) {
                pendingStatusCheck = false;
                return mapAccountStatus(getLastKnownAccountStatus(context), context);
            }

            // Fetch the status at least once or whenever a check is forced
            if (alwaysCheck || !loginAttempted) {
                loginAttempted = true;
                try {

                    // Fetch the account status for the configured customer key.
                    int accountStatus = customerAccount.getAccountStatus(getCustomerKey(context));

                    // -1 is never stored, so the previous last known value survives an unknown
                    // status, and the broadcast is sent only when a real status is saved.
                    if (accountStatus != -1) {
                        getPrefs(context).edit().putInt(KEY_CONFIG_LAST_KNOWN_ACCOUNT_STATUS, accountStatus).apply();
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_last_known_account_status_changed"));
                    }

                    return mapAccountStatus(accountStatus, context);
                } catch (HRSException e) {
                    DebugLog.logWarnThrowable(TAG, e);
                    return 7;
                }
            }
        }

        return 0;
    }

    public void maybeShowResumeDialog(FragmentManager fragmentManager, Context context) {

        // Skip resuming dialog while a configuration waits for login
        if (isClosedShopConfiguring(context) && hasAskedForLogin(context)) {
            return;
        }

        CorporateConfigurationPreferences prefs = new CorporateConfigurationPreferences(context);

        // The dialog is offered only when the preferences ask for a configuration and this app
        // instance has not asked yet; the reminder dialog's onDismiss sets the asked-in-instance
        // flag.
        if (prefs.isAskForConfiguration() && !prefs.isAskedInInstance()) {

            // Show the dialog only once
            if (fragmentManager.findFragmentByTag("RESUME_CI_DIALOG_ID") == null) {
                CiConfigurator.showResumeDialog(context, fragmentManager,
                        "RESUME_CI_DIALOG_ID",
                        prefs.getMainCustomerId(),
                        prefs.getCustomerName(),
                        prefs.getVerify(),
                        prefs.isAfterLoginFlag());
            }
        }
    }

    public void handleDeepLink(FragmentManager fragmentManager, Context context, DeepLink deepLink) {

        // Do not start deep link CI if there is a configuration key in profile
        String corporateKey = customerAccount.getCorporateKey();
        if (!CommonUtils.isEmptyText(corporateKey)) {
            DebugLog.logError(TAG, "CI configuration link blocked because user uses a corporate config directly from myHRS profile ");
            return;
        }

        if (!corporateService.isLoggedIn() && !isClosedShopConfiguring(context)) {
            // Start a new configuration!
            startConfigurationFromLink(fragmentManager, context, deepLink, false);
        } else {
            // The stored main customer key is the fallback; when the corporate service has setup
            // data, its main customer id takes precedence.
            String lastCorporateKey = getMainCustomerKey(context);

            if (corporateService.getSetupData() != null) {
                lastCorporateKey = corporateService.getSetupData().getMainCustomerId();
            }

            // The comparison ignores case. For example, with a last key of "ABC", a link key of
            // "abc" is blocked, while "XYZ" starts a configuration with isAfterLogin true. With no
            // last key, the configuration starts with isAfterLogin false.
            if (lastCorporateKey == null || !lastCorporateKey.equalsIgnoreCase(deepLink.getMainCustomerKey())) {
                startConfigurationFromLink(fragmentManager, context, deepLink, lastCorporateKey != null);
            } else {
                DebugLog.logError(TAG, "CI configuration link blocked because same corporate is already logged in");
            }
        }
    }

    public final void startConfigurationFromLink(FragmentManager fragmentManager, Context context,
                                            DeepLink deepLink, boolean isAfterLogin) {
        // Track the start of the configuration
        Bundle args = new Bundle();
        // The tracking event carries the link's customer name and main key and is sent before the
        // configurator starts.
        args.putString("deeplinkCiCustomerName", deepLink.getCustomerName());
        args.putString("deeplinkCiMainCustomerKey", deepLink.getMainCustomerKey());
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.CORPORATE_CONFIG_INITIATED, args);

        CiConfigurator.startFromDeepLink(context, fragmentManager, deepLink, isAfterLogin);
    }

    public void clearPreferences(Context context) {
        // The in-memory fetch flag is reset together with the file, so the next
        // processAccountStatus fetches again; pendingStatusCheck is left as it is.
        loginAttempted = false;
        getPrefs(context).edit().clear().apply();
    }

    public final String encodeVerify(byte[] verify) {
        // Null passes through, and putString with null removes the key, so getVerifyBytes later
        // returns null.
        return verify != null
                ? Base64.encodeToString(verify, Base64.DEFAULT)
                : null;
    }

    public final SharedPreferences getPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(TAG, 0);
    }

    //region Configuration

    public void saveAfterLoginConfig(Context context, String mainCustomerKey, String customerKey, String customerName) {
        // Clearing first drops any old verify bytes, asked-for-login flag and status entries, so
        // only the new after-login keys remain; this flow stores no verify value.
        clearPreferences(context);

        getPrefs(context).edit()
                .putBoolean(KEY_CLOSED_SHOP_IS_CONFIGURING_AFTER_LOGIN, true)
                .putString(KEY_CONFIG_MAIN_CUSTOMER_KEY, mainCustomerKey)
                .putString(KEY_CONFIG_CUSTOMER_KEY, customerKey)
                .putString(KEY_CONFIG_NAME, customerName)
                .apply();
    }

    public void saveConfig(Context context, String mainCustomerKey, String customerKey, String customerName, byte[] verify) {
        // The customer account is logged out before the configuring flag is written;
        // processAccountStatus returns 1 whenever the customer is not logged in.
        clearPreferences(context);

        // Logout for certain
        customerAccount.logout();

        getPrefs(context).edit()
                .putBoolean(KEY_CLOSED_SHOP_IS_CONFIGURING, true)
                .putString(KEY_CONFIG_MAIN_CUSTOMER_KEY, mainCustomerKey)
                .putString(KEY_CONFIG_CUSTOMER_KEY, customerKey)
                .putString(KEY_CONFIG_NAME, customerName)
                .putString(KEY_CONFIG_VERIFY, encodeVerify(verify))
                .apply();
    }

    /**
     * Maps a service account status to the state code returned by processAccountStatus: -1 to 7, 0
     * to 3, 1 to 2, 3 to 4, 5 to 6. Any other value, 2 included, gives 0.
     */
    public final int mapAccountStatus(int accountStatus, Context context) {
        switch (accountStatus) {
            case -1:
                return 7;
            case 0:
                return 3;
            case 1:
                return 2;
            case 3:
                return 4;
            case 4:
                // Reported only once, tracked by the e-mail verification flag
                if (!getPrefs(context).getBoolean(KEY_CONFIG_EMAIL_VERFICATION_SHOWN, false)) {
                    getPrefs(context).edit().putBoolean(KEY_CONFIG_EMAIL_VERFICATION_SHOWN, true).apply();
                    return 5;
                }
                return 0;
            case 5:
                return 6;
            default:
                return 0;
        }
    }

    public void storeAccountStatus(Context context, int accountStatus) {
        // The next processAccountStatus call, if a configuration is running and the customer is
        // logged in, returns the mapping of this value without fetching.
        pendingStatusCheck = true;
        getPrefs(context).edit().putInt(KEY_CONFIG_LAST_KNOWN_ACCOUNT_STATUS, accountStatus).apply();
    }

    public void setConfigAfterLoginError(Context context, boolean configAfterLoginError) {
        getPrefs(context).edit().putBoolean(KEY_CONFIG_AFTER_LOGIN_ERROR, configAfterLoginError).apply();
    }

    /**
     * Checks if an active corporate configuration exists.
     *
     * @return true if logged in and the client's activation status is set and not disabled
     */
    public boolean hasActiveCorporateConfig() {
        // Both checks guard the getClient call below against a missing login or client.
        if (!corporateService.isLoggedIn() || corporateService.getClient() == null) {
            return false;
        }
        String activationStatus = corporateService.getClient().getActivationStatus();
        // The comparison is case-sensitive and exact. For example, "ACTIVE" gives true, "DISABLE"
        // gives false, and null gives false.
        return activationStatus != null && !"DISABLE".equals(activationStatus);
    }

    //endregion


    //region Util classes

    public static class LogoutDialog extends BaseFragment3 implements SimpleDialogFragment.ButtonClickListener {

        @Inject
        public MyHrsAccountManager customerAccount;

        public LogoutDialog() {
            // Required empty public constructor
        }

        @Override
        public void onAttach(Context context) {
            // Injection runs before super.onAttach, so customerAccount is set before any attach
            // logic of the base class.
            inject();
            super.onAttach(context);
        }

        @Override
        public void onPositiveButtonClick(SimpleDialogFragment fragment) {
            // Logs the customer out, confirms it with a toast, closes the dialog, then cancels
            // every notification this app has posted.
            customerAccount.logout();

            // Toast as logout feedback
            Toast.makeText(getContext(),
                    getContext().getString(R.string.MyHRS_LogOut_Success), Toast.LENGTH_LONG).show();
            fragment.dismiss();

            NotificationManager notificationManager = (NotificationManager)
                    getContext().getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.cancelAll();
        }

        @Override
        public void onNegativeButtonClick(SimpleDialogFragment fragment) {
            fragment.dismiss();
        }
    }

    public static class LogoutReceiver extends BroadcastReceiver {

        @Inject
        public CorporateConfigurationProcessManager processManager;

        @Inject
        public CorporateProfileManager corporateService;

        /**
         * Per-instance guard, so injection runs lazily on the first broadcast only.
         */
        public boolean injected = false;

        @Override
        public void onReceive(Context context, Intent intent) {

            // inject only before processing callback
            if (!injected) {
                AndroidInjection.injectBroadcastReceiver(this, context,
                        ((ApplicationComponentHolder.ComponentHolder) null).getComponent());
                injected = true;
            }

            // A missing extra counts as logged out.
            boolean isLoggedIn = intent.getBooleanExtra("myhrs.loginchanged.extra_loggedin", false);
            if (!isLoggedIn) {
                // The corporate login is ended with the customer logout only when a corporate
                // configuration is active or being set up.
                if (processManager.hasActiveCorporateConfig()
                        || processManager.isClosedShopConfiguring(context)) {
                    // Log out hidden corporate
                    corporateService.logout();

                    // Ensure default sorting.
                    String sortNone = context.getResources().getStringArray(R.array.sortingsValues)[0];
                    AppSettings.requireInstance().setDefaultSorting(sortNone);
                }

                // Clear profile preferences after logout
                if (getPrefsFromManager(processManager, context)
                        .getBoolean(CorporateConfigurationProcessManager.KEY_CONFIG_ASKED_FOR_LOGIN, false)
                        || processManager.isAfterLoginConfiguring(context)) {
                    processManager.clearPreferences(context.getApplicationContext());
                }
            }
        }
    }

    //endregion
}
