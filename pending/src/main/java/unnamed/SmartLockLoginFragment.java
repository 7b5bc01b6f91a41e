package unnamed;

import com.garnolor.android.myhrs.account.login.MyHrsLoginAsyncTaskFragment;

/**
 * The login task of a Smart Lock sign-in: its logins are tracked as Smart Lock logins.
 */
public class SmartLockLoginFragment extends MyHrsLoginAsyncTaskFragment {

    @Override
    public void login(String username, String password, boolean waitForSync) {
        loginFromSmartLock(username, password, waitForSync);
    }
}
