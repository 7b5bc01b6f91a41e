/*
 * Tests the GDPR details screen, where the tracking switch drives both the stored tracking choice
 * and the activity's consentState. Switching off must record that marketing tracking was declined
 * and hide the consent state. While consent is paused, switching on must first ask through a
 * dialog. The second test pauses consentState between create and start, so the screen resumes with
 * the pause already in place.
 */
package com.garnolor.android.settings.gdpr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.TrackingPreferences;

@RunWith(RobolectricTestRunner.class)
public class GdprDetailsActivityTest {

    /** Turning the tracking switch off withdraws the consent. */
    @Test
    public void switchOffWithdrawsConsent() throws Exception {
        StartedApp.start();
        GdprDetailsActivity activity = Robolectric.buildActivity(GdprDetailsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        SwitchCompat trackingSwitch = activity.findViewById(R.id.trackingSwitch);
        // The switch is turned on first so that the following setChecked(false) is a real change
        // that fires its listener.
        trackingSwitch.setChecked(true);
        trackingSwitch.setChecked(false);
        assertTrue(TrackingPreferences.getExistingInstance().isMarketingTrackingDeclined());
        assertFalse(activity.consentState.isVisible());
    }

    /** While all tracking is paused, switching it on asks first and only the answer turns it on. */
    @Test
    public void pausedTrackingAsksBeforeConsent() throws Exception {
        StartedApp.start();
        ActivityController<GdprDetailsActivity> controller = Robolectric.buildActivity(GdprDetailsActivity.class).create();
        GdprDetailsActivity activity = controller.get();
        // The pause happens after create but before start and resume, so the screen comes up with
        // consent already paused.
        activity.consentState.pause();
        controller.start().resume();
        SwitchCompat trackingSwitch = activity.findViewById(R.id.trackingSwitch);
        trackingSwitch.setChecked(true);
        ShadowLooper.idleMainLooper();
        // The switch falls back to off: the attempted change waits until the question is answered.
        assertFalse(trackingSwitch.isChecked());
        SimpleDialogFragment question = null;
        // The question is picked as the last SimpleDialogFragment in the fragment manager rather
        // than by tag; if none is there, question stays null and the click below throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SimpleDialogFragment) {
                question = (SimpleDialogFragment) fragment;
            }
        }
        question.getDialog().findViewById(R.id.dialog_button_positive).performClick();
        assertTrue(trackingSwitch.isChecked());
        // Only after the positive answer are both the switch on and consentState finished.
        assertTrue(activity.consentState.isFinished());
    }
}
