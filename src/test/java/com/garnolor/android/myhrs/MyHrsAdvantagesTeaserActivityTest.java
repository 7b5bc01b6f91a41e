/*
 * Checks the teaser's round trip through a login. The teaser shows a dialog under a fixed tag, its
 * negative button starts the login screen for a result, and a successful result makes the teaser
 * finish with RESULT_OK.
 */
package com.garnolor.android.myhrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.myhrs.account.login.MyHrsLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyHrsAdvantagesTeaserActivityTest {

    /** The teaser's login button opens the login, and a login there ends the teaser with OK. */
    @Test
    public void loginFromTeaserReturnsOk() throws Exception {
        Application app = StartedApp.start();
        MyHrsAdvantagesTeaserActivity teaser = Robolectric.buildActivity(MyHrsAdvantagesTeaserActivity.class).setup().get();
        // Idling commits the dialog fragment so it has a view before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        SimpleDialogFragment dialog = (SimpleDialogFragment) teaser.getSupportFragmentManager().findFragmentByTag("myHrsAdvantagesId");
        // The login is reached through the dialog's negative button, not the positive one.
        dialog.getView().findViewById(R.id.dialog_button_negative).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity shadow = shadowOf(teaser);
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(MyHrsLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The faked result carries only RESULT_OK and an empty intent, so a real session is made
        // before it is delivered. Any account state the teaser reads then comes from this login.
        SignedIn.traveller(app);
        shadow.receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        assertTrue(teaser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }
}
