/*
 * Tests the home screen's check of a company's closed-shop authorization for the logged-in
 * account. homeWithCompany logs a user in and restores the Northwind company profile from a
 * Bundle. It waits for the client, answers the data protection question if it is shown, then
 * pauses and resumes home. It finally waits for the fragment tagged
 * "CheckClosedShopAuthorizationRevokedAsyncWorkerFragment" to stop running. Each test then checks
 * the reverted dialog tag and the profile's login state for its user.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.garnolor.android.StartedApp;
import com.garnolor.android.home.SideMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ClosedShopAuthorizationFragmentTest {

    /**
     * Polls the condition up to 200 times, about ten seconds, running the app's started services
     * and idling the main looper between tries. It returns quietly on timeout, so callers assert
     * afterwards.
     */
    static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            StartedApp.runStartedServices(org.robolectric.RuntimeEnvironment.getApplication());
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** Home with the user logged in to the account and to Northwind's company profile, resumed once more. */
    static SideMenuActivity homeWithCompany(String user, String password) throws Exception {
        StartedApp.start();
        ActivityController<SideMenuActivity> controller = Robolectric.buildActivity(SideMenuActivity.class).setup();
        SideMenuActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        assertTrue(((MyHrsAccountManagerImpl) activity.userAccountManager).login(user, password));
        CorporateProfileManager company = activity.corporateProfileManager;
        Bundle setup = new Bundle();
        // These are the keys restoreFromBundle is given; the values set up the same Northwind
        // profile for both tests.
        setup.putString("ci.maincustomer.key", "NW-MAIN-001");
        setup.putString("ci.name.key", "Northwind");
        company.restoreFromBundle(setup);
        // The client is filled in only after the restore, so the login check waits until it is
        // non-null.
        waitFor(() -> company.getClient() != null);
        assertTrue(company.isLoggedIn());
        // the user answers the data protection question first, where it is asked
        androidx.fragment.app.DialogFragment question = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("dlg_data_protection");
        // The question is looked up by tag and answered only when it was shown, so the helper
        // works either way.
        if (question != null) {
            question.getDialog().findViewById(com.garnolor.android.R.id.dialog_button_positive).performClick();
        }
        // The pause and resume happen after the company login, and the check fragment is looked up
        // only after this resume.
        controller.pause().resume();
        ResultTask2<?, ?, ?> check = (ResultTask2<?, ?, ?>) activity.getSupportFragmentManager()
                .findFragmentByTag("CheckClosedShopAuthorizationRevokedAsyncWorkerFragment");
        // Waits until the check worker stops running, then idles once more so that its result
        // reaches the screen before the activity is returned.
        waitFor(() -> !check.isRunning());
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** When the company no longer authorizes the account, home logs the company out and says so. */
    @Test
    public void revokedAccessLogsCompanyOut() throws Exception {
        SideMenuActivity activity = homeWithCompany("traveller@example.org", "secret12");
        // For the traveller account, the reverted dialog must be shown and the company profile
        // logged out.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("CiConfigRevertedDlgTag"));
        assertFalse(activity.corporateProfileManager.isLoggedIn());
    }

    /** A member of the company keeps the company profile. */
    @Test
    public void authorizedAccountKeepsCompany() throws Exception {
        // This user belongs to the company, so the profile stays logged in and no reverted dialog
        // appears.
        SideMenuActivity activity = homeWithCompany("booker@northwind.example", "company12");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CiConfigRevertedDlgTag"));
        assertTrue(activity.corporateProfileManager.isLoggedIn());
    }
}
