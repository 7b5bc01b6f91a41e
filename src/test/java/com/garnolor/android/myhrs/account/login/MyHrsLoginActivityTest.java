/*
 * Drives the login screen's forms against the local server: login, registration, lost password and
 * refused input. Success is seen by the activity finishing and failure by an alert fragment under
 * "frgmt_alert". Account state is read back through SignedIn.account, the same manager the screen
 * uses.
 */
package com.garnolor.android.myhrs.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.myhrs.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyHrsLoginActivityTest {

    /** The seed account logs in on the login card and the screen closes with success. */
    @Test
    public void logsInWithSeedAccount() throws Exception {
        Application app = StartedApp.start();
        MyHrsLoginActivity activity = Robolectric.buildActivity(MyHrsLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.myhrs_login_email)).setText("traveller@example.org");
        ((EditText) activity.findViewById(R.id.myhrs_login_password)).setText("secret12");
        activity.findViewById(R.id.myhrs_login_button).performClick();
        // The login completes asynchronously, so waitUntil runs the looper until the screen
        // finishes.
        assertTrue(SignedIn.waitUntil(activity::isFinishing));
        // RESULT_OK is the code a caller such as the teaser receives.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(SignedIn.account(app).isLoggedIn());
    }

    /** The registration card creates an account on the server and logs it in. */
    @Test
    public void registersAndLogsIn() throws Exception {
        Application app = StartedApp.start();
        MyHrsLoginActivity activity = Robolectric.buildActivity(MyHrsLoginActivity.class).setup().get();
        // The registration fields exist only on this card, so it is opened before they are filled.
        activity.findViewById(R.id.showRegistrationCard).performClick();
        ((EditText) activity.findViewById(R.id.edit_first_name)).setText("Rosa");
        ((EditText) activity.findViewById(R.id.edit_last_name)).setText("Lind");
        ((EditText) activity.findViewById(R.id.registration_email)).setText("rosa.lind@example.org");
        ((EditText) activity.findViewById(R.id.registration_password)).setText("garden77");
        activity.findViewById(R.id.registration_submit).performClick();
        assertTrue(SignedIn.waitUntil(activity::isFinishing));
        // The profile's email shows that the newly created account is the one now logged in.
        assertEquals("rosa.lind@example.org", SignedIn.account(app).getProfile().getEmail());
    }

    /** A wrong password keeps the screen open with the login error and no session. */
    @Test
    public void wrongPasswordShowsError() throws Exception {
        Application app = StartedApp.start();
        MyHrsLoginActivity activity = Robolectric.buildActivity(MyHrsLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.myhrs_login_email)).setText("traveller@example.org");
        ((EditText) activity.findViewById(R.id.myhrs_login_password)).setText("secret13");
        activity.findViewById(R.id.myhrs_login_button).performClick();
        // Waiting for the alert makes sure the server's answer arrived. Otherwise the two checks
        // below would pass trivially before any response.
        assertTrue(SignedIn.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("frgmt_alert") != null));
        assertFalse(activity.isFinishing());
        assertFalse(SignedIn.account(app).isLoggedIn());
    }

    /** An invalid email is refused on the form, before any request. */
    @Test
    public void invalidEmailIsRefusedOnForm() throws Exception {
        // The application is not kept because nothing in this test reads account state.
        StartedApp.start();
        MyHrsLoginActivity activity = Robolectric.buildActivity(MyHrsLoginActivity.class).setup().get();
        EditText email = activity.findViewById(R.id.myhrs_login_email);
        email.setText("traveller-at-example.org");
        ((EditText) activity.findViewById(R.id.myhrs_login_password)).setText("secret12");
        activity.findViewById(R.id.myhrs_login_button).performClick();
        // Checked right after the click without running the looper, so the email check happens on
        // the form itself.
        assertNotNull(email.getError());
        // The login dialog fragment is absent under its tag, showing that no request started.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("myhrs.login.dialog.fragment.tag"));
    }

    /** Registering an email that already has an account shows the server's refusal. */
    @Test
    public void takenEmailIsRefused() throws Exception {
        Application app = StartedApp.start();
        MyHrsLoginActivity activity = Robolectric.buildActivity(MyHrsLoginActivity.class).setup().get();
        activity.findViewById(R.id.showRegistrationCard).performClick();
        ((EditText) activity.findViewById(R.id.edit_first_name)).setText("Tove");
        ((EditText) activity.findViewById(R.id.edit_last_name)).setText("Holm");
        ((EditText) activity.findViewById(R.id.registration_email)).setText("traveller@example.org");
        ((EditText) activity.findViewById(R.id.registration_password)).setText("garden77");
        activity.findViewById(R.id.registration_submit).performClick();
        assertTrue(SignedIn.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("frgmt_alert") != null));
        assertFalse(activity.isFinishing());
        assertFalse(SignedIn.account(app).isLoggedIn());
    }

    /** Lost password sends the reset for a known email and confirms it. */
    @Test
    public void lostPasswordIsReset() throws Exception {
        Application app = StartedApp.start();
        MyHrsLoginActivity activity = Robolectric.buildActivity(MyHrsLoginActivity.class).setup().get();
        // The click shows the lost-password dialog fragment; idling commits it so its view can be
        // read.
        activity.findViewById(R.id.myhrs_lostPW_button).performClick();
        ShadowLooper.idleMainLooper();
        View form = activity.getSupportFragmentManager().findFragmentByTag("frgmt_lost_password").getView();
        ((EditText) form.findViewById(R.id.edit)).setText("traveller@example.org");
        form.findViewById(R.id.dialog_button_positive).performClick();
        assertTrue(SignedIn.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("frgmt_alert") != null));
        View alert = activity.getSupportFragmentManager().findFragmentByTag("frgmt_alert").getView();
        // Success and error both appear under "frgmt_alert", so the title is compared with the
        // reset confirmation string to tell them apart.
        assertEquals(app.getString(R.string.MyHRS_LostPassword_Reset_Title), ((TextView) alert.findViewById(R.id.title)).getText().toString());
    }
}
