/*
 * Shows the hotline-offering error dialog on the home screen through the exception visualizer,
 * clicks its positive button, and checks what happens with and without telephony. The shared
 * helper runs the whole path: start the app, set the device's telephony feature, build the
 * activity, show the error, click, and idle the looper after each step. The two tests differ only
 * in that feature flag. They then read the activity field the helper stored to check either the
 * dial intent or the no-telephony dialog.
 */
package com.garnolor.android.common.components.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.helpers.HRSExceptionVisualizer;
import com.garnolor.android.home.SideMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CallHotlineOnPositiveButtonClickDialogFragmentTest {

    /**
     * Set by showBookingStatusError so that the tests can inspect started activities and fragments
     * afterwards.
     */
    private SideMenuActivity activity;

    /** A booking whose status the server can't find offers to call the hotline; returns that dialog. */
    private SimpleDialogFragment showBookingStatusError(boolean telephony) throws Exception {
        StartedApp.start();
        // The positive-button click branches on this package-manager feature, so it must be set
        // before the click at the end of the helper.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, telephony);
        activity = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The tests rely on the visualizer offering a hotline call for code 10100 in the BOOKING
        // area; the last argument becomes the fragment tag looked up below.
        new HRSExceptionVisualizer(activity.userAccountManager).showException(activity, HRSExceptionVisualizer.RequestArea.BOOKING,
                new HRSException(10100, "reservation status not found"), null, "hotline");
        // Showing a DialogFragment commits a fragment transaction that only runs once the main
        // looper is idled, so findFragmentByTag would otherwise return null.
        ShadowLooper.idleMainLooper();
        SimpleDialogFragment dialog = (SimpleDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("hotline");
        // Clicking the real button view exercises the listener the dialog wires itself, not just a
        // callback.
        dialog.getView().findViewById(R.id.dialog_button_positive).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /** The hotline dialog's positive button dials the hotline and closes the dialog. */
    @Test
    public void positiveButtonDialsTheHotline() throws Exception {
        showBookingStatusError(true);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        // A null lookup proves the dialog was dismissed after dialing.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("hotline"));
    }

    /** A device that can't call is told so instead. */
    @Test
    public void deviceWithoutTelephonyIsToldItCantCall() throws Exception {
        showBookingStatusError(false);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The no-telephony notice is shown as its own fragment under this tag, and no activity was
        // started.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("frgmt_no_telephony"));
    }
}
