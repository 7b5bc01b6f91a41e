/*
 * Robolectric tests of the first-start path. firstStart clears the preferences named by
 * SideMenuPartOne.PREFERENCES, builds the home screen, checks that it finishes and hands over to
 * OnboardingActivity, and builds the onboarding from that same intent. The tests then press
 * data-protection and onboarding buttons through click, which idles the main looper after each
 * press, and check which activity comes next.
 */
package com.garnolor.android.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.myhrs.account.login.MyHrsLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SideMenuPartOne;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    /** As on the first start: the home screen hands over to the onboarding and closes. */
    private OnboardingActivity firstStart() throws Exception {
        Application app = StartedApp.start();
        // commit writes at once, so the home screen built next already sees empty preferences, as
        // on a first start.
        app.getSharedPreferences(SideMenuPartOne.PREFERENCES, 0).edit().clear().commit();
        // Android starts no activity further that finishes in onCreate
        SideMenuActivity home = Robolectric.buildActivity(SideMenuActivity.class).create().get();
        assertTrue(home.isFinishing());
        home.dialogHelper.consentState.reset();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), started.getComponent().getClassName());
        // Building from the intent the home screen started gives the onboarding the same extras
        // the home screen sent.
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return onboarding;
    }

    /**
     * Idling after each click runs the work the click posts, so the next assertion sees its
     * result.
     */
    private static void click(OnboardingActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Data protection is accepted, the onboarding is skipped, and home opens; later starts show home. */
    @Test
    public void acceptAndSkipOpensHome() throws Exception {
        OnboardingActivity onboarding = firstStart();
        click(onboarding, R.id.agreeButton);
        // The agree button alone settles data protection, before the onboarding is skipped.
        assertFalse(onboarding.dataProtection.shouldShowDataProtection());
        click(onboarding, R.id.skip_button);

        assertTrue(onboarding.isFinishing());
        assertEquals(SideMenuActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        // A fresh, fully set-up home screen stays open, so the finished onboarding has left the
        // first-start state behind.
        SideMenuActivity home = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        assertFalse(home.isFinishing());
    }

    /** After declining, "register" opens home with the login screen on top, in registration mode. */
    @Test
    public void declineAndRegisterOpensRegistration() throws Exception {
        OnboardingActivity onboarding = firstStart();
        click(onboarding, R.id.disagreeButton);
        click(onboarding, R.id.register_button);

        Intent login = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(MyHrsLoginActivity.class.getName(), login.getComponent().getClassName());
        // The default is false, so the assertion fails if the extra is missing.
        assertTrue(login.getBooleanExtra("showRegistrationOnly", false));
        assertTrue(onboarding.isFinishing());
    }
}
