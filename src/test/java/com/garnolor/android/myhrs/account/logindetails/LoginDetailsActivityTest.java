/*
 * Changes the logged-in account's password through the login details screen and checks the result
 * against the manager's stored password, for both an accepted and a refused current password. The
 * local server keeps its accounts for the whole run, so the success case restores the seed
 * password at its end for the tests that follow.
 */
package com.garnolor.android.myhrs.account.logindetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.myhrs.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.MyHrsAccountManager;

@RunWith(RobolectricTestRunner.class)
public class LoginDetailsActivityTest {

    /** The password is changed on the server; the account logs in with the new one. */
    @Test
    public void changesPassword() throws Exception {
        Application app = StartedApp.start();
        MyHrsAccountManager account = SignedIn.traveller(app);
        LoginDetailsActivity activity = Robolectric.buildActivity(LoginDetailsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.oldPassword)).setText("secret12");
        ((EditText) activity.findViewById(R.id.newPassword)).setText("Harbour2024");
        activity.findViewById(R.id.save_password_button).performClick();
        // The screen is not checked; the test polls the manager's stored password until it holds
        // the new value.
        assertTrue(SignedIn.waitUntil(() -> "Harbour2024".equals(account.getPassword())));
        // Logging out and in again with the new password shows the server has it, not just the
        // local copy.
        account.logout();
        assertTrue(account.login("traveller@example.org", "Harbour2024"));
        // the local server keeps its accounts for the whole run: the seed password goes back
        account.changePassword("Harbour2024", "secret12");
    }

    /** A wrong current password is marked on its field and the password stays. */
    @Test
    public void wrongCurrentPasswordIsMarked() throws Exception {
        Application app = StartedApp.start();
        MyHrsAccountManager account = SignedIn.traveller(app);
        LoginDetailsActivity activity = Robolectric.buildActivity(LoginDetailsActivity.class).setup().get();
        EditText oldPassword = activity.findViewById(R.id.oldPassword);
        oldPassword.setText("secret99");
        ((EditText) activity.findViewById(R.id.newPassword)).setText("Harbour2024");
        activity.findViewById(R.id.save_password_button).performClick();
        String wrong = app.getString(R.string.MyHRS_Account_Edit_Access_Data_Old_Password_Wrong);
        // The null check comes first because String.contentEquals throws on a null argument while
        // no error is set.
        assertTrue(SignedIn.waitUntil(() -> oldPassword.getError() != null && wrong.contentEquals(oldPassword.getError())));
        // The refused change leaves the manager's stored password at the seed value.
        assertEquals("secret12", account.getPassword());
    }
}
