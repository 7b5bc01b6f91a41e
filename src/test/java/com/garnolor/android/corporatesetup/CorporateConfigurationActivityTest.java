/*
 * Tests the corporate setup screen, which receives a company name, main customer key and verify
 * hash as extras and configures the company profile through started services. The screen finishes
 * either way. A matching verify value leaves the company profile logged in with that key and
 * client; a mismatching one logs it out and records an after-login error. The login path comes
 * through SignedIn.companyBooker, which returns the setup screen after a company account signs in.
 */
package com.garnolor.android.corporatesetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garnolor.android.StartedApp;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.myhrs.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import unnamed.CorporateConfigFragment;
import unnamed.CorporateProfileManager;

@RunWith(RobolectricTestRunner.class)
public class CorporateConfigurationActivityTest {

    /**
     * The verify extra is the SHA-256 digest of the UTF-8 text; the tests compare digests of two
     * different texts.
     */
    static byte[] sha256(String text) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The configuration screen sets up the company of the main customer key and closes. */
    @Test
    public void configuresCompany() throws Exception {
        Application app = StartedApp.start();
        Intent intent = new Intent(app, CorporateConfigurationActivity.class)
                .putExtra(CorporateConfigurationProcessManager.KEY_CI_NAME, "Northwind")
                .putExtra(CorporateConfigurationProcessManager.KEY_CI_MAIN_KEY, "NW-MAIN-001")
                .putExtra(CorporateConfigurationProcessManager.KEY_CI_VERIFY, sha256("NW-CFG-1"));
        CorporateConfigurationActivity activity = Robolectric.buildActivity(CorporateConfigurationActivity.class, intent).setup().get();
        // Setup runs through started services and the main looper, so each round runs both; up to
        // 200 × 50 ms, about 10 seconds, before the finish check.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            StartedApp.runStartedServices(app);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(activity.isFinishing());
        CorporateProfileManager profile = ((CorporateConfigFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CorporateConfigFragment.TAG)).corporateProfileManager;
        assertTrue(profile.isLoggedIn());
        assertEquals("NW-MAIN-001", profile.getSetupData().getMainCustomerKey());
        assertEquals("Northwind", profile.getClient().getShortName());
    }

    /**
     * The company settings that the app offers after a company account logs in become active,
     * the screen returns home, and home doesn't ask for them again.
     */
    @Test
    public void configuresCompanyOfAccountAfterLogin() throws Exception {
        Application app = StartedApp.start();
        CorporateConfigurationActivity setup = SignedIn.companyBooker(app);
        // The toast names the company whose settings were activated.
        assertEquals("Company settings of Northwind are active.", ShadowToast.getTextOfLatestToast());
        CorporateProfileManager profile = ((CorporateConfigFragment) setup.getSupportFragmentManager()
                .findFragmentByTag(CorporateConfigFragment.TAG)).corporateProfileManager;
        assertTrue(profile.isLoggedIn());
        assertEquals("NW-MAIN-001", profile.getSetupData().getMainCustomerKey());
        // After setup the screen starts the home activity, which is then built from that intent.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(SideMenuActivity.class.getName(), home.getComponent().getClassName());
        SideMenuActivity activity = Robolectric.buildActivity(SideMenuActivity.class, home).setup().get();
        // what home runs on resume to decide whether to ask for the account's company settings
        assertEquals(-1, (int) activity.corporateConfigUseCase.convert(true));
    }

    /** A verify value that doesn't match the company's configuration logs the company out again. */
    @Test
    public void wrongVerifyValueLogsCompanyOut() throws Exception {
        Application app = StartedApp.start();
        Intent intent = new Intent(app, CorporateConfigurationActivity.class)
                .putExtra(CorporateConfigurationProcessManager.KEY_CI_NAME, "Northwind")
                .putExtra(CorporateConfigurationProcessManager.KEY_CI_MAIN_KEY, "NW-MAIN-001")
                .putExtra(CorporateConfigurationProcessManager.KEY_CI_VERIFY, sha256("NW-CFG-2"));
        CorporateConfigurationActivity activity = Robolectric.buildActivity(CorporateConfigurationActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            StartedApp.runStartedServices(app);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The screen finishes on failure too, so finishing alone does not mean success.
        assertTrue(activity.isFinishing());
        CorporateConfigFragment fragment = (CorporateConfigFragment) activity.getSupportFragmentManager().findFragmentByTag(CorporateConfigFragment.TAG);
        assertFalse(fragment.corporateProfileManager.isLoggedIn());
        // The process manager keeps the failure so that it can be seen after the screen is gone.
        assertTrue(fragment.processManager.hasConfigAfterLoginError(app));
    }
}
