/*
 * Reroutes the inherited login through loginFromSmartLock, so the same task logs in but marks the
 * attempt as a Smart Lock one.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.myhrs.account.login.MyHrsLoginAsyncTaskFragment;

/**
 * The login task of a Smart Lock sign-in: its logins are tracked as Smart Lock logins.
 */
public class SmartLockLoginFragment extends MyHrsLoginAsyncTaskFragment {

    /**
     * The caller's bundle becomes the fragment's arguments as given.
     */
    public static SmartLockLoginFragment newInstance(Bundle arguments) {
        SmartLockLoginFragment fragment = new SmartLockLoginFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void login(String username, String password, boolean waitForSync) {
        loginFromSmartLock(username, password, waitForSync);
    }
}
