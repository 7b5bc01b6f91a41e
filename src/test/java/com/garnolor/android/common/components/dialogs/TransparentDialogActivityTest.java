/*
 * Checks the transparent host activity that shows a SimpleDialogFragment built outside any screen.
 * TransparentDialogActivity.createIntent packs a builder and a tag into an intent. The activity
 * shows the dialog under that tag and finishes once the dialog is answered. A second intent
 * carrying the same tag removes the shown dialog rather than adding another.
 */
package com.garnolor.android.common.components.dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.garnolor.android.StartedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TransparentDialogActivityTest {

    /** A dialog built outside a screen shows in the host, which closes when it is answered. */
    @Test
    public void showsDialogAndFinishesWhenAnswered() throws Exception {
        Application app = StartedApp.start();
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder()
                .setTitle("Session expired").setMessage("Please log in again").setPositiveButtonText("OK");
        TransparentDialogActivity activity = Robolectric.buildActivity(TransparentDialogActivity.class,
                TransparentDialogActivity.createIntent(app, builder, "EXPIRED")).setup().get();
        ShadowLooper.idleMainLooper();
        SimpleDialogFragment dialog = (SimpleDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("EXPIRED");
        assertFalse(activity.isFinishing());
        // positiveButton is the dialog's field for its button view; clicking it answers the
        // dialog, and idling lets the host's finish run.
        dialog.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    /** A second request with a shown dialog's tag takes that dialog away instead of stacking it. */
    @Test
    public void sameTagAgainRemovesDialog() throws Exception {
        Application app = StartedApp.start();
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder().setTitle("Rooted").setPositiveButtonText("OK");
        // The extra false argument makes the dialog non-cancelable, as the assertion below checks.
        Intent intent = TransparentDialogActivity.createIntent(app, builder, "ROOTED", false);
        ActivityController<TransparentDialogActivity> controller = Robolectric.buildActivity(TransparentDialogActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        SimpleDialogFragment dialog = (SimpleDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("ROOTED");
        assertFalse(dialog.isCancelable());
        // newIntent redelivers the same intent to the running activity, which takes the repeated
        // tag as a request to remove the dialog.
        controller.newIntent(intent);
        ShadowLooper.idleMainLooper();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("ROOTED"));
    }
}
