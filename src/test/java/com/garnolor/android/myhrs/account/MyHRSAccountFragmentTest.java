/*
 * Places the account dashboard fragment in a home screen and drives its cards. The personal
 * details card opens its screen, the logout card logs a private account out, and a company account
 * gets a warning instead. Each test logs in before showDashboard, so the dashboard is built for
 * that session.
 */
package com.garnolor.android.myhrs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.myhrs.SignedIn;
import com.garnolor.android.myhrs.account.personaldetails.PersonalDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MyHrsAccountManager;

@RunWith(RobolectricTestRunner.class)
public class MyHRSAccountFragmentTest {

    /**
     * Builds a fresh home screen for each call, then idles so the fragment transaction runs and
     * the cards exist before any lookup.
     */
    private SideMenuActivity showDashboard() {
        SideMenuActivity activity = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        activity.setCurrentFragment(MyHRSAccountFragment.newInstance());
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The dashboard shows its cards; the personal details card opens that screen. */
    @Test
    public void cardsOpenTheirScreens() throws Exception {
        Application app = StartedApp.start();
        SignedIn.traveller(app);
        SideMenuActivity activity = showDashboard();
        ViewGroup settings = activity.findViewById(R.id.my_account_card_account_settings);
        // the card's title, then personal details and access data
        assertEquals(3, settings.getChildCount());
        // Drops intents queued during setup so that the next read returns the one this click
        // started.
        shadowOf(app).clearNextStartedActivities();
        // Index 1 is the personal details row; index 0 is the card's title.
        settings.getChildAt(1).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The logout card logs a private account out. */
    @Test
    public void logoutCardLogsOut() throws Exception {
        Application app = StartedApp.start();
        MyHrsAccountManager account = SignedIn.traveller(app);
        SideMenuActivity activity = showDashboard();
        ViewGroup logout = activity.findViewById(R.id.my_account_card_logout);
        // The last child of the logout card is the one clicked; its index follows the card's child
        // count.
        logout.getChildAt(logout.getChildCount() - 1).performClick();
        // Logout may finish off the main thread, so this polls with the looper running.
        assertTrue(SignedIn.waitUntil(() -> !account.isLoggedIn()));
    }

    /** An account bound to a company is warned before logging out and stays logged in. */
    @Test
    public void companyAccountIsWarnedBeforeLogout() throws Exception {
        Application app = StartedApp.start();
        MyHrsAccountManager account = SignedIn.account(app);
        // Logs in straight through the manager, so the company configuration screen that
        // companyBooker walks through is never opened.
        account.login("booker@northwind.example", "company12");
        SideMenuActivity activity = showDashboard();
        ViewGroup logout = activity.findViewById(R.id.my_account_card_logout);
        logout.getChildAt(logout.getChildCount() - 1).performClick();
        assertTrue(SignedIn.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("logout_warning_dialog_tag") != null));
        // Checked as soon as the warning appears and before it is answered, so the click alone did
        // not log out.
        assertTrue(account.isLoggedIn());
    }
}
