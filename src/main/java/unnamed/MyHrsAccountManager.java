/*
 * Defines the session, credentials and service operations of the user's account. Most default
 * methods are other names that forward to getProfile, updateProfile or saveProfile. The corporate
 * key, the session id and the history flag are all derived from the stored profile or the login
 * state. Every derived value is null or false while there is no profile.
 */
package unnamed;

import android.text.TextUtils;

import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;

/**
 * The myHRS account of the user: login and logout, the stored credentials and profile, and the
 * service calls that read and save the account.
 */
public interface MyHrsAccountManager extends DataProvider {

    /**
     * Told when a profile has been saved to the service.
     */
    interface ProfileListener {
        void onProfileSaved(MyHrsProfile profile);
    }

    /**
     * Stores the credentials and reads the account; on an error the session is cleared and the
     * error passes on.
     */
    boolean login(String user, String password) throws HRSException;

    void logout();

    boolean isLoggedIn();

    boolean isAccountActive();

    String getAccountId();

    String getUserName();

    String getPassword();

    String getCustomerKey();

    MyHrsProfile getProfile();

    /**
     * Reads the account again and stores its profile, without a login broadcast.
     */
    void refreshAccount() throws HRSException;

    /**
     * Saves the profile with the password to the service and stores it in the session.
     */
    boolean saveProfile(MyHrsProfile profile, String password) throws HRSException;

    /**
     * Stores the profile in the session only.
     */
    void updateProfile(MyHrsProfile profile);

    void changePassword(String currentPassword, String newPassword) throws HRSException;

    /**
     * Stores new credentials and reads the account with them.
     */
    void updateCredentials(String userName, String newPassword) throws HRSException;

    /**
     * The status of the account for the customer key, or -1 when it can't be told.
     */
    int getAccountStatus(String customerKey) throws HRSException;

    default MyHrsProfile getAccount() {
        // Another name for getProfile, so it is null when no profile is stored.
        return getProfile();
    }

    /**
     * The profile under the name that the page-view tracker calls.
     */
    default MyHrsProfile g() {
        return getProfile();
    }

    /**
     * True for a logged-in account that belongs to a corporate configuration.
     */
    default boolean isCorporateUser() {
        // TextUtils.isEmpty treats null as empty. A logged-in user whose profile has no CI main
        // key, or who has no profile, is therefore not corporate.
        return isLoggedIn() && !TextUtils.isEmpty(getCiMainKey());
    }

    /**
     * True while the user searches as a private traveller, not for the company.
     */
    boolean isPrivateSearch();

    default void storeProfile(MyHrsProfile profile) {
        // Changes the session only. Nothing is sent to the service.
        updateProfile(profile);
    }

    default boolean checkPassword(MyHrsProfile profile, String password) throws HRSException {
        // This goes through saveProfile, so it also saves the profile. The result is that method's
        // return value, and its errors are passed on.
        return saveProfile(profile, password);
    }

    /**
     * The CI main customer key of the profile: set when the account belongs to a corporate
     * configuration.
     */
    default String getCiMainKey() {
        MyHrsProfile profile = getProfile();
        // Null when no profile is stored.
        return profile != null ? profile.getCiMainCustomerKey() : null;
    }

    default String getCorporateKey() {
        // Gives the same key as getCiMainKey and getMyHrsId.
        return getCiMainKey();
    }

    default String getMyHrsId() {
        return getCiMainKey();
    }

    /**
     * The account's smart hotel session: the conichi token of the profile; null without one.
     */
    @Override
    default String getSessionId() {
        MyHrsProfile profile = getProfile();
        return profile != null ? profile.getConichiToken() : null;
    }

    /**
     * Reservations that are opened are kept in the booking history of a logged-in account.
     */
    @Override
    default boolean isHistoryEnabled() {
        // Follows the login state only: logging out turns history off.
        return isLoggedIn();
    }
}
