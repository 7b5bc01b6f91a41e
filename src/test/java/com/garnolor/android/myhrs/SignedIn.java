/*
 * Works on the object graph a started app already holds. account() reaches into the application
 * component for the account manager, so helpers and screens under test share one instance and its
 * login state. traveller logs in directly through that manager. companyBooker goes through the
 * login screen, its company dialog and the configuration screen, running services and the looper
 * until the company profile has loaded. waitUntil is the bounded poll the other account tests
 * share.
 */
package com.garnolor.android.myhrs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.corporatesetup.CorporateConfigurationActivity;
import com.garnolor.android.myhrs.account.login.MyHrsLoginActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppComponentImpl;
import unnamed.ApplicationComponentHolder;
import unnamed.CorporateConfigFragment;
import unnamed.CorporateProfileManager;
import unnamed.MyHrsAccountManager;

/**
 * The account side of a started app for the account tests: the app's own account manager, a login of the
 * local server's seed account, and a bounded wait for work that ends on the main looper.
 */
public final class SignedIn {

    private SignedIn() {
    }

    public static MyHrsAccountManager account(Context context) {
        // Casts to the concrete holder and component types, so this throws ClassCastException if
        // the app runs with another component.
        ApplicationComponentHolder holder = (ApplicationComponentHolder) ApplicationComponentHolder.Provider2.getInstance().getHolder(context);
        return ((AppComponentImpl) holder.component).common.accountProvider.get();
    }

    /** Logs the seed account traveller@example.org in, as the login screen's task does. */
    public static MyHrsAccountManager traveller(Context context) throws Exception {
        MyHrsAccountManager account = account(context);
        // The boolean from login is not checked here; a refused login shows up only when a caller
        // reads isLoggedIn.
        account.login("traveller@example.org", "secret12");
        // Runs work the login queued on the main looper before the caller continues.
        ShadowLooper.idleMainLooper();
        return account;
    }

    /**
     * Logs the company booker (booker@northwind.example) in on the login screen and takes the company
     * settings the app then offers, as a user does; returns the configuration screen once it has
     * ended and the company's profile (client, locations, cost centres, booking attributes) is loaded.
     */
    public static CorporateConfigurationActivity companyBooker(Application app) throws Exception {
        MyHrsLoginActivity login = Robolectric.buildActivity(MyHrsLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.myhrs_login_email)).setText("booker@northwind.example");
        ((EditText) login.findViewById(R.id.myhrs_login_password)).setText("company12");
        login.findViewById(R.id.myhrs_login_button).performClick();
        // Throws rather than returning, so a missing company dialog fails with a message instead
        // of a null fragment below.
        if (!waitUntil(() -> login.getSupportFragmentManager().findFragmentByTag("frgmt_ci_config") != null)) {
            throw new AssertionError("no company settings offered after the login");
        }
        ((SimpleDialogFragment) login.getSupportFragmentManager().findFragmentByTag("frgmt_ci_config")).getView()
                .findViewById(R.id.dialog_button_positive).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button starts the configuration screen; its intent is taken from the app's
        // queue and built by hand.
        Intent started = shadowOf(app).getNextStartedActivity();
        CorporateConfigurationActivity setup = Robolectric.buildActivity(CorporateConfigurationActivity.class, started).setup().get();
        CorporateConfigFragment fragment = (CorporateConfigFragment) setup.getSupportFragmentManager().findFragmentByTag(CorporateConfigFragment.TAG);
        CorporateProfileManager company = fragment.corporateProfileManager;
        // Stops once the fragment is finished and the company is either not logged in or has its
        // booking attributes. It runs at most 300 rounds of 50 ms looper time plus a 50 ms sleep,
        // roughly 30 seconds of real time. On timeout it returns the screen without failing.
        for (int i = 0; i < 300 && !(fragment.finished && (!company.isLoggedIn() || company.getBookingAttributes() != null)); i++) {
            // Services the app has started run each round so the work they were asked to do can
            // finish.
            StartedApp.runStartedServices(app);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return setup;
    }

    /** Runs the main looper, its clock too, until the condition holds, for at most 20 seconds. */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 400 rounds of a 50 ms sleep, 20 seconds of real time, and each round also
        // advances the looper clock by 50 ms. The condition is read once more after the loop, so a
        // success in the last round still counts.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }
}
