/*
 * Implements the user account operations on top of three parts: an AccountSession that holds login
 * state, credentials and profile; a HotelRequestManager that sends the account requests; and local
 * broadcasts that announce login changes. Login, credential and password changes first write the
 * new credentials into the session, then call the web service, and undo the session change when an
 * HRSException comes out. A successful account fetch builds a MyHrsProfile from the response and
 * stores its corporate id in AppSettings; clearSession removes that state again. getAccountStatus
 * turns the account status string or error code into small integer codes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.soapcore.baseclasses.HRSCredentials;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSUserAccount;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSUserAccountRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSUserAccountSaveRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSMyHRSUserAccountResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSMyHRSUserAccountSaveResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

public final class MyHrsAccountManagerImpl implements UserAccountManager {
    public final Context context;
    public final AccountSession accountStatus;
    public final HotelRequestManager webserviceOperations;
    /**
     * 首选项帮助器
     */
    public final PreferencesHelper preferencesHelper;
    /**
     * 开发者选项首选项
     */
    public final DevOptionsPreferences devOptionsPreferences;
    public final CognitoHelper cognitoHelper;
    /**
     * May be null; only saveProfile notifies it.
     */
    public MyHrsAccountManager.ProfileListener listener;

    public MyHrsAccountManagerImpl(Context context, AccountSession myHrsAccountStatus, HotelRequestManager webserviceOperationLandscape,
                                   PreferencesHelper defaultPreferencesHelper, DevOptionsPreferences devOptionsPreferences,
                                   CognitoHelper awsCognitoHelper) {
        // Every collaborator is checked for null before any field is assigned.
        Preconditions2.checkParameterNotNull(context, "context");
        Preconditions2.checkParameterNotNull(myHrsAccountStatus, "myHrsAccountStatus");
        Preconditions2.checkParameterNotNull(webserviceOperationLandscape, "webserviceOperationLandscape");
        Preconditions2.checkParameterNotNull(defaultPreferencesHelper, "defaultPreferencesHelper");
        Preconditions2.checkParameterNotNull(devOptionsPreferences, "devOptionsPreferences");
        Preconditions2.checkParameterNotNull(awsCognitoHelper, "awsCognitoHelper");
        this.context = context;
        this.accountStatus = myHrsAccountStatus;
        this.webserviceOperations = webserviceOperationLandscape;
        this.preferencesHelper = defaultPreferencesHelper;
        this.devOptionsPreferences = devOptionsPreferences;
        this.cognitoHelper = awsCognitoHelper;
    }

    /**
     * Marks the session logged in and stores the credentials before fetching the account. If
     * fetchAccount throws, clearSession undoes both and the exception goes on to the caller. A
     * response without an account still returns true, but with no profile update and no broadcast.
     */
    @Override
    public boolean login(String user, String password) throws HRSException {
        Preconditions2.checkParameterNotNull(user, "user");
        Preconditions2.checkParameterNotNull(password, "password");
        AccountSession account = this.accountStatus;
        account.setLoggedIn(true);
        account.saveCredentials(user, password);
        try {
            this.fetchAccount();
            return true;
        } catch (HRSException e) {
            this.clearSession();
            throw e;
        }
    }

    /**
     * The developer override wins only when dev options are enabled, the override is non-empty and
     * a user is logged in. Otherwise the profile's customer key is returned, or null when there is
     * no profile.
     */
    @Override
    public String getCustomerKey() {
        String str = null;
        if (AppConfig.devOptionsEnabled) {
            CharSequence override = this.devOptionsPreferences.getCustomerKeyOverride();
            if (!(override == null || override.length() == 0) && this.isLoggedIn()) {
                return this.devOptionsPreferences.getCustomerKeyOverride();
            }
        }
        MyHrsProfile profile = this.getProfile();
        if (profile != null) {
            str = profile.getCustomerKey();
        }
        return str;
    }

    @Override
    public boolean isAccountActive() {
        return this.accountStatus.isAccountActive();
    }

    @Override
    public String getAccountId() {
        return this.accountStatus.getAccountId();
    }

    /**
     * Same steps as fetchAccount but sends no login broadcast, so refreshing does not look like a
     * new login to receivers.
     */
    @Override
    public void refreshAccount() throws HRSException {
        HRSResponse response = this.webserviceOperations.performRequest(new com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSUserAccountRequest());
        // A response of any other type is treated as absent, so the session is left untouched.
        if (!(response instanceof HRSMyHRSUserAccountResponse)) {
            response = null;
        }
        HRSMyHRSUserAccountResponse hrsMyHRSUserAccountResponse = (HRSMyHRSUserAccountResponse) response;
        if (hrsMyHRSUserAccountResponse != null) {
            HRSMyHRSUserAccount account = hrsMyHRSUserAccountResponse.getAccount();
            // A profile is built only when the response carries an account with a user.
            if (account != null && account.getUser() != null) {
                MyHrsProfile profile = new MyHrsProfile(account);
                this.accountStatus.updateProfile(profile, account.getPassword(), true);
                this.storeUserName(profile.getCorporateId());
            }
        }
    }

    @Override
    public boolean isLoggedIn() {
        return this.accountStatus.isLoggedIn();
    }

    /**
     * The private mode that the corporate session keeps (the search mask's private toggle).
     */
    @Override
    public boolean isPrivateSearch() {
        return new CorporateSession(this.context).isPrivateMode();
    }

    @Override
    public MyHrsProfile getProfile() {
        return this.accountStatus.getProfile();
    }

    @Override
    public String getPassword() {
        return this.accountStatus.getPassword();
    }

    @Override
    public String getUserName() {
        return this.accountStatus.getUserName();
    }

    /**
     * Updates the session profile and stored password from the response, saves the corporate id,
     * then broadcasts true. This broadcast is what lets login and updateCredentials announce a
     * successful sign-in.
     */
    public final void fetchAccount() throws HRSException {
        HRSResponse response = this.webserviceOperations.performRequest(new HRSMyHRSUserAccountRequest());
        if (!(response instanceof HRSMyHRSUserAccountResponse)) {
            response = null;
        }
        HRSMyHRSUserAccountResponse hrsMyHRSUserAccountResponse = (HRSMyHRSUserAccountResponse) response;
        if (hrsMyHRSUserAccountResponse != null) {
            HRSMyHRSUserAccount account = hrsMyHRSUserAccountResponse.getAccount();
            if (account != null && account.getUser() != null) {
                MyHrsProfile profile = new MyHrsProfile(account);
                this.accountStatus.updateProfile(profile, account.getPassword(), true);
                this.storeUserName(profile.getCorporateId());
                this.broadcastLoginChanged(true);
            }
        }
    }

    /**
     * A failed login calls clearSession without this broadcast, so only an explicit logout
     * announces false.
     */
    @Override
    public void logout() {
        this.clearSession();
        this.broadcastLoginChanged(false);
    }

    /**
     * Clears the session and the two shortcut-introduction preferences, resets TrackingParams,
     * stores a null corporate id and drops the Cognito credentials.
     */
    public final void clearSession() {
        this.accountStatus.logout();
        this.preferencesHelper.remove2("shortcutIntroductionShown");
        this.preferencesHelper.remove2("shortcutIntroductionEnabled");
        TrackingParams.reset();
        this.storeUserName(null);
        this.cognitoHelper.clearCredentials();
    }

    /**
     * Sends the profile and password in a save request. On a save response, the listener is
     * notified first and then the session is updated with the new profile and password. Any other
     * response returns false and changes nothing.
     */
    @Override
    public boolean saveProfile(MyHrsProfile profile, String password) throws HRSException {
        Preconditions2.checkParameterNotNull(profile, "profile");
        HRSRequest request = new HRSMyHRSUserAccountSaveRequest(null, 1, null);
        HRSMyHRSUserAccountSaveRequest hrsmyhrsUserAccountSaveRequest = (HRSMyHRSUserAccountSaveRequest) request;
        HRSMyHRSUserAccount myHRSUserAccount = new HRSMyHRSUserAccount(profile, password);
        hrsmyhrsUserAccountSaveRequest.setMyHRSUserAccount(myHRSUserAccount);
        HRSResponse response = this.webserviceOperations.performRequest(request);
        if (!(response instanceof HRSMyHRSUserAccountSaveResponse)) {
            response = null;
        }
        if (response != null) {
            MyHrsAccountManager.ProfileListener profileListener = this.listener;
            if (profileListener != null) {
                profileListener.onProfileSaved(profile);
            }
            this.accountStatus.updateProfile(profile, password, true);
            return true;
        }
        return false;
    }

    /**
     * Keeps the password the session already holds.
     */
    @Override
    public void updateProfile(MyHrsProfile profile) {
        Preconditions2.checkParameterNotNull(profile, "profile");
        AccountSession account = this.accountStatus;
        account.updateProfile(profile, account.getPassword(), true);
    }

    /**
     * Does nothing when no profile is loaded. The login is stored with currentPassword before a
     * copy of the profile is saved with newPassword. If the save throws, the previously stored
     * password is put back. On success, saveProfile leaves newPassword in the session.
     */
    @Override
    public void changePassword(String currentPassword, String newPassword) throws HRSException {
        MyHrsProfile current = this.getProfile();
        if (current == null) {
            return;
        }
        MyHrsProfile profile = current.copy();
        String password = this.getPassword();
        AccountSession account = this.accountStatus;
        account.saveCredentials(current.getLogin(), currentPassword);
        try {
            this.saveProfile(profile, newPassword);
        } catch (HRSException e) {
            this.accountStatus.saveCredentials(current.getLogin(), password);
            throw e;
        }
    }

    /**
     * Stores the new credentials and fetches the account with them. If the fetch throws, the
     * previous password is stored back under userName and the exception is rethrown.
     */
    @Override
    public void updateCredentials(String userName, String newPassword) throws HRSException {
        String password = this.getPassword();
        AccountSession account = this.accountStatus;
        account.saveCredentials(userName, newPassword);
        try {
            this.fetchAccount();
        } catch (HRSException e) {
            this.accountStatus.saveCredentials(userName, password);
            throw e;
        }
    }

    /**
     * Requires the AppSettings instance; clearSession passes null here.
     */
    public final void storeUserName(String value) {
        AppSettings prefs = AppSettings.requireInstance();
        Preconditions2.checkValueNotNull(prefs, "prefs");
        prefs.setCorporateId(value);
    }

    /**
     * Receivers must match this action string and boolean extra key.
     */
    public final void broadcastLoginChanged(boolean loggedIn) {
        Intent intent = new Intent("myhrs.loginchanged");
        intent.putExtra("myhrs.loginchanged.extra_loggedin", loggedIn);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }

    /**
     * Returns -1 without a request when no user is logged in. With a customerKey, the request
     * carries credentials holding that key. A successful response is mapped by mapAccountStatus,
     * and an HRSException by mapErrorCode.
     */
    @Override
    public int getAccountStatus(String customerKey) {
        int result = -1;
        if (this.isLoggedIn()) {
            HRSRequest request = new HRSMyHRSUserAccountRequest();
            if (customerKey != null) {
                HRSCredentials credentials = new HRSCredentials(null, null, null, null, 15, null);
                credentials.setCustomerKey(customerKey);
                HRSRequest hrsRequest = request;
                hrsRequest.setCredentials(credentials);
            }
            try {
                HRSResponse response = this.webserviceOperations.performRequest(request);
                if (!(response instanceof HRSMyHRSUserAccountResponse)) {
                    response = null;
                }
                result = mapAccountStatus((HRSMyHRSUserAccountResponse) response);
            } catch (HRSException e) {
                result = mapErrorCode(e);
            }
        }
        return result;
    }

    /**
     * Maps "authorized" to 1, "pending" to 3, "not_authorized" to 0 and "account_not_confirmed" to
     * 4. A missing response, a missing status or any other string gives -1.
     */
    public final int mapAccountStatus(HRSMyHRSUserAccountResponse hrsMyHRSUserAccountResponse) {
        String accountStatus = null;
        if (hrsMyHRSUserAccountResponse != null) {
            accountStatus = hrsMyHRSUserAccountResponse.getAccountStatus();
        }
        if (accountStatus == null) {
            return -1;
        }
        switch (accountStatus) {
            case "authorized":
                return 1;
            case "pending":
                return 3;
            case "not_authorized":
                return 0;
            case "account_not_confirmed":
                return 4;
            default:
                return -1;
        }
    }

    /**
     * Error code -7000 becomes 5; a null code or any other code gives -1.
     */
    public final int mapErrorCode(HRSException e) {
        Integer code = e.getCode();
        return (code == null || code.intValue() != -7000) ? -1 : 5;
    }
}
