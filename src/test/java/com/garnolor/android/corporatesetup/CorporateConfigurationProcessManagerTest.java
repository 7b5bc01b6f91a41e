/*
 * Drives the start of corporate configuration from the app restrictions that a device manager
 * sets, going through the home screen under Robolectric. Each test stores a "corporateConfig"
 * string in the shadow RestrictionsManager before the home activity is built. That string is
 * Base64 fields joined by semicolons. The first test expects a dialog and, after its positive
 * button, a started configuration screen that carries the decoded key and name. The second test
 * expects a string of only two fields to be rejected.
 */
package com.garnolor.android.corporatesetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.util.Base64;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.home.SideMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CorporateConfigDialog;

@RunWith(RobolectricTestRunner.class)
public class CorporateConfigurationProcessManagerTest {

    /**
     * NO_WRAP keeps line breaks out of the encoded field. Base64 output never contains ';', so the
     * semicolons in the joined restriction string stay unambiguous separators.
     */
    static String b64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** An MDM restriction asks on the home screen; OK opens the configuration screen with the company. */
    @Test
    public void restrictionStartsConfiguration() throws Exception {
        Application app = StartedApp.start();
        Bundle restrictions = new Bundle();
        // The three fields are, in order, the main key, the name, and the Base64 of a SHA-256
        // digest from the sibling test's helper. Each field is encoded on its own, then the three
        // are joined.
        restrictions.putString("corporateConfig", b64("NW-MAIN-001".getBytes("UTF-8")) + ";" + b64("Northwind".getBytes("UTF-8"))
                + ";" + b64(CorporateConfigurationActivityTest.sha256("NW-CFG-1")));
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(restrictions);
        SideMenuActivity activity = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        CorporateConfigDialog dialog = null;
        // The dialog is looked up by tag after idling the main looper, up to 100 times with 20 ms
        // sleeps (about two seconds in all). If it never appears, dialog stays null and the
        // assertNotNull below fails.
        for (int i = 0; i < 100 && dialog == null; i++) {
            ShadowLooper.idleMainLooper();
            dialog = (CorporateConfigDialog) activity.getSupportFragmentManager().findFragmentByTag("CI_CONFIG_DIALOG_ID");
            Thread.sleep(20);
        }
        assertNotNull(dialog);
        dialog.getDialog().findViewById(R.id.dialog_button_positive).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        // Other activities may have been started before the configuration screen, so queued
        // intents are skipped until one names CorporateConfigurationActivity. A null here means
        // the queue ran out without one.
        while (started != null && !CorporateConfigurationActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals("NW-MAIN-001", started.getStringExtra(CorporateConfigurationProcessManager.KEY_CI_MAIN_KEY));
        assertEquals("Northwind", started.getStringExtra(CorporateConfigurationProcessManager.KEY_CI_NAME));
    }

    /** A restriction without its three fields starts no configuration. */
    @Test
    public void incompleteRestrictionIsIgnored() throws Exception {
        Application app = StartedApp.start();
        Bundle restrictions = new Bundle();
        restrictions.putString("corporateConfig", b64("NW-MAIN-001".getBytes("UTF-8")) + ";" + b64("Northwind".getBytes("UTF-8")));
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(restrictions);
        SideMenuActivity activity = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The method is called directly so its return value can be checked: with only two fields
        // it reports false. The null lookup then confirms that no dialog was added as a side
        // effect.
        assertFalse(activity.corporateConfigurationProcessManager.configureFromRestrictions(activity.getSupportFragmentManager(), app));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CI_CONFIG_DIALOG_ID"));
    }
}
