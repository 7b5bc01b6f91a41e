/*
 * Drive the settings screen under Robolectric by working on its preference objects directly rather
 * than through touch input. Each test calls StartedApp.start() first, builds SettingsActivity with
 * setup() and idles the main looper. It then takes the SettingsFragment tagged "fgmt_settings"
 * from the activity's fragment manager. From there the tests call change listeners, read the
 * fragment's sortingPreference and askPasswordPreference fields and press dialog buttons. The
 * results are checked in summaries, in AppPreferences or TrackingPreferences, on another activity,
 * or in whether a dialog is showing.
 */
package com.garnolor.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.Preference;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.components.dialogs.SimpleEditDialogFragment;
import com.garnolor.android.settings.gdpr.GdprDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPreferences;
import unnamed.MyHrsAccountManagerImpl;
import unnamed.SettingsFragment;
import unnamed.TrackingPreferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** The settings screen takes a new distance unit, labels it and stores it. */
    @Test
    public void storesChangedDistanceUnit() throws Exception {
        Application app = StartedApp.start();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Runs the tasks queued on the main looper, so work that the activity posted during setup
        // has run before the fragment is looked up by its tag.
        ShadowLooper.idleMainLooper();
        SettingsFragment fragment = (SettingsFragment) controller.get().getSupportFragmentManager().findFragmentByTag("fgmt_settings");
        Preference unit = fragment.findPreference(app.getString(R.string.Preference_Settings_DistanceUnit));
        // callChangeListener only asks the listener that the fragment registered and returns its
        // answer; true means the new unit was accepted. The summary check that follows shows that
        // the listener also relabelled the row.
        assertTrue(unit.callChangeListener("miles"));
        assertEquals(app.getString(R.string.Settings_Measurement_Imperial), unit.getSummary().toString());
        // The activity is paused before AppPreferences is read, so the check covers a value
        // written when the screen pauses as well as one written at once.
        controller.pause();
        assertEquals("miles", AppPreferences.getInstance(app).getDistanceUnit());
    }

    /** Without a company, the company sortings are not offered and a stored one falls back to the default. */
    @Test
    public void companySortingNeedsCompany() throws Exception {
        Application app = StartedApp.start();
        // The company sorting is stored before the screen is built. The fragment therefore meets
        // it while setting up and has to replace it, since nothing in this test gives the user a
        // company.
        AppPreferences.getInstance(app).setDefaultSorting("hrsCompanyRates");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("fgmt_settings");
        // entryValues is read straight from the fragment's field; neither company value may be
        // offered.
        assertFalse(Arrays.asList(fragment.sortingPreference.entryValues).contains("hrsCompanyRates"));
        assertFalse(Arrays.asList(fragment.sortingPreference.entryValues).contains("hrsBusinessTariff"));
        // The fallback value is "default", and the summary must follow it rather than keep the
        // stored company label.
        assertEquals("default", fragment.sortingPreference.value);
        assertEquals(app.getString(R.string.Result_Sort_Default), fragment.sortingPreference.getSummary().toString());
    }

    /** Switching the password prompt off asks for the account's password; only the right one turns it off. */
    @Test
    public void passwordPromptOffNeedsPassword() throws Exception {
        StartedApp.start();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("fgmt_settings");
        // Logs in through the concrete account manager so that a right password exists to compare
        // against; the login itself must succeed.
        assertTrue(((MyHrsAccountManagerImpl) fragment.myHrsAccountManager).login("traveller@example.org", "secret12"));
        // Forces the switch on, so the switch-off path runs whatever value was stored before.
        fragment.askPasswordPreference.setChecked(true);
        // The listener refuses the change at once (false) and instead shows a password dialog,
        // which is only committed after the next looper idle.
        assertFalse(fragment.askPasswordPreference.callChangeListener(false));
        ShadowLooper.idleMainLooper();
        SimpleEditDialogFragment dialog = (SimpleEditDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("alert_edit_hrs_password");
        // The password field is found by its id inside the dialog's own view.
        EditText input = dialog.getDialog().findViewById(R.id.edit);
        input.setText("wrong1");
        dialog.getDialog().findViewById(R.id.dialog_button_positive).performClick();
        // A wrong password leaves the switch on and puts an error on the field; the same dialog
        // stays usable for the second try.
        assertTrue(fragment.askPasswordPreference.isChecked());
        assertNotNull(input.getError());
        input.setText("secret12");
        dialog.getDialog().findViewById(R.id.dialog_button_positive).performClick();
        // Only after the matching password does the switch turn off.
        assertFalse(fragment.askPasswordPreference.isChecked());
    }

    /** Switching tracking off stores that marketing tracking was declined. */
    @Test
    public void trackingOffIsStoredAsDeclined() throws Exception {
        Application app = StartedApp.start();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("fgmt_settings");
        // getExistingInstance is used, so the tracking preferences must already have been created
        // by startup or by the screen.
        assertTrue(fragment.findPreference(app.getString(R.string.Preference_Settings_Tracking)).callChangeListener(false));
        assertTrue(TrackingPreferences.getExistingInstance().isMarketingTrackingDeclined());
    }

    /** Switching tracking on again gives the consent, so the data protection page shows tracking on. */
    @Test
    public void trackingOnAgainGivesConsent() throws Exception {
        Application app = StartedApp.start();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("fgmt_settings");
        Preference tracking = fragment.findPreference(app.getString(R.string.Preference_Settings_Tracking));
        assertTrue(tracking.callChangeListener(false));
        // Off and then on again; both changes must be accepted by the listener.
        assertTrue(tracking.callChangeListener(true));
        // The data protection screen is a separate activity, so its switch can only reflect what
        // the settings screen left in shared state.
        GdprDetailsActivity gdpr = Robolectric.buildActivity(GdprDetailsActivity.class).setup().get();
        assertTrue(((SwitchCompat) gdpr.findViewById(R.id.trackingSwitch)).isChecked());
    }

    /** A settings dialog left open closes with the screen, as when the activity is destroyed on rotation. */
    @Test
    public void openDialogClosesWithScreen() throws Exception {
        StartedApp.start();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        ShadowLooper.idleMainLooper();
        SettingsFragment fragment = (SettingsFragment) controller.get().getSupportFragmentManager().findFragmentByTag("fgmt_settings");
        // The list is measured and laid out by hand, 1080 by 5000 pixels, so that rows get views
        // down to the sorting preference.
        fragment.getListView().measure(1080, 5000);
        fragment.getListView().layout(0, 0, 1080, 5000);
        ArrayList<View> rows = new ArrayList<>();
        // findViewsWithText collects the views showing the sorting title. The test then clicks the
        // view two parents above the first one, the row that onBindViewHolder gave its click
        // listener, which opens the sorting dialog.
        fragment.getListView().findViewsWithText(rows, fragment.sortingPreference.getTitle(), View.FIND_VIEWS_WITH_TEXT);
        ((View) rows.get(0).getParent().getParent()).performClick();
        Dialog dialog = fragment.sortingPreference.getDialog();
        assertTrue(dialog.isShowing());
        // The dialog reference was taken before teardown, so it can still be checked once pause,
        // stop and destroy have run.
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }
}
