/*
 * Exercises the home shell: its drawer entries and booking count, the scan entry, the rating
 * prompt, the update check and the corporate configuration prompt. Each test first prepares app
 * state, such as a signed-in user, bookings, an installed scanner, a booking counter or the
 * package version. Only then does it build SideMenuActivity through Robolectric, because the
 * activity reads that state while it is set up. Asynchronous loads are awaited by polling helpers
 * or by idling the main looper, and started activities are read from the shadow application's
 * queue.
 */
package com.garnolor.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garnolor.android.Bookings;
import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationCancellationRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationResponse;
import com.garnolor.android.myhrs.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SyncManager;
import unnamed.TrackingPreferences;

@RunWith(RobolectricTestRunner.class)
public class SideMenuActivityTest {

    /** The home shell opens the hotel search and lists the drawer's destinations. */
    @Test
    public void opensSearchWithDrawer() throws Exception {
        StartedApp.start();
        SideMenuActivity activity = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.findViewById(R.id.searchMaskStartButton));
        ListView drawer = activity.findViewById(R.id.drawer_list);
        // Row 0 is the first drawer entry; getChildAt sees only rows that are laid out, which
        // setup and the looper idle provide.
        assertEquals("Hotel search", ((android.widget.TextView) drawer.getChildAt(0).findViewById(R.id.drawer_list_item_textview)).getText().toString());
    }

    /**
     * After two bookings and their sync the drawer counts them on "My bookings", and not on the favourites;
     * once one is cancelled, the reopened home screen counts the one left.
     */
    @Test
    public void drawerCountsBookings() throws Exception {
        Application app = StartedApp.start();
        SignedIn.traveller(app);
        // The first booking's response is kept for its reservation process key and password, which
        // the cancellation below needs.
        HRSHotelReservationResponse booking = Bookings.book(app);
        Bookings.book(app);
        SideMenuActivity activity = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        // The drawer count depends on the stored reservations, which this sync, started by its
        // action string, brings in.
        new SyncManager(app).startSync("com.garnolor.android.intent.action.SYNC_MY_HRS_RESERVATIONS");
        activity.drawerLayout.openDrawer(activity.navigationView);
        ListView drawer = activity.findViewById(R.id.drawer_list);
        // Bookings.waitUntil polls until some row reads "My bookings (2)"; the next line shows
        // that the favourites row carries no count.
        assertTrue(Bookings.waitUntil(app, () -> Bookings.shows(drawer, "My bookings (2)")));
        assertTrue(Bookings.shows(drawer, "Favourites"));

        // The cancellation names the first booking by its process key and password; its third
        // argument is left null.
        Bookings.requests(app).performRequest(new HRSHotelReservationCancellationRequest(booking.getReservationProcessKey(), booking.getReservationProcessPassword(), null));
        new SyncManager(app).startSync("com.garnolor.android.intent.action.SYNC_MY_HRS_RESERVATIONS");
        // A new home activity is built instead of reusing the first, so the count is loaded again
        // after the cancellation.
        SideMenuActivity reopened = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        reopened.drawerLayout.openDrawer(reopened.navigationView);
        ListView reopenedDrawer = reopened.findViewById(R.id.drawer_list);
        assertTrue(Bookings.waitUntil(app, () -> Bookings.shows(reopenedDrawer, "My bookings (1)")));
        // The count of all stored reservations, the cancelled one included, may arrive last.
        reopened.getSupportLoaderManager().getLoader(100).forceLoad();
        // The sleep and idle let the forced load deliver. The assertion then shows that the count
        // stays at 1 after that load, rather than being replaced by the total that includes the
        // cancelled reservation.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertTrue(Bookings.shows(reopenedDrawer, "My bookings (1)"));
    }

    /** With a scanner app installed, the drawer's "Scan QR code" entry starts the scan. */
    @Test
    public void qrEntryStartsScanner() throws Exception {
        Application app = StartedApp.start();
        ResolveInfo scanner = new ResolveInfo();
        scanner.activityInfo = new ActivityInfo();
        scanner.activityInfo.packageName = "example.scanner";
        scanner.activityInfo.name = "example.scanner.ScanActivity";
        // Makes the package manager resolve the scan action to this made-up activity, which is the
        // installed-scanner case the test needs.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("com.google.zxing.client.android.SCAN"), scanner);
        SideMenuActivity activity = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView drawer = activity.findViewById(R.id.drawer_list);
        int position = -1;
        // Finds the entry by its text. If it occurs more than once, the last match wins; if it is
        // absent, position stays -1.
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            View row = drawer.getAdapter().getView(i, null, drawer);
            TextView text = row.findViewById(R.id.drawer_list_item_textview);
            if (text != null && "Scan QR code".contentEquals(text.getText())) {
                position = i;
            }
        }
        // Clears the intents started during setup, so the next one read is the intent from the
        // click.
        shadowOf(app).clearNextStartedActivities();
        activity.drawerLayout.openDrawer(activity.navigationView);
        // performItemClick takes the row view, the position and an id; the position is passed as
        // the id too.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        ShadowLooper.idleMainLooper();
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        assertEquals("QR_CODE_MODE", scan.getStringExtra("SCAN_MODE"));
    }

    /** After five bookings the home screen asks for a rating and its answer opens the store once. */
    @Test
    public void ratePromptOpensStoreAndStops() throws Exception {
        Application app = StartedApp.start();
        // The booking counter is set to five before the activity is built, since the home screen
        // checks it during setup.
        TrackingPreferences.getExistingInstance().setNumberOfBookings(5);
        SideMenuActivity activity = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        SimpleDialogFragment prompt = (SimpleDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("frgmt_ask_fro_review");
        shadowOf(app).clearNextStartedActivities();
        prompt.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        // The click starts an intent whose data is a market details URI for the app's own package
        // name.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        // A second home screen built afterwards shows no prompt, so the answer is kept across
        // activities.
        SideMenuActivity again = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("frgmt_ask_fro_review"));
    }

    /** Starts the home screen as a fresh process does, and waits until its update check has answered. */
    private static SideMenuActivity startAndCheckForUpdates() throws InterruptedException {
        // sideMenuReady is static and outlives earlier activities, so it is reset before the
        // build; otherwise a leftover true would end the wait at once.
        SideMenuActivity.sideMenuReady = false;
        SideMenuActivity activity = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        // SignedIn.waitUntil polls until the home screen sets the flag after its update check has
        // answered.
        assertTrue(SignedIn.waitUntil(() -> SideMenuActivity.sideMenuReady));
        return activity;
    }

    /** A version that the update server lists as outdated is offered the update at the start. */
    @Test
    public void outdatedVersionIsOfferedTheUpdate() throws Exception {
        Application app = StartedApp.start();
        // The package info is changed in place before the activity is built, so the update check
        // reads this version code.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionCode = 8190000;
        SideMenuActivity activity = startAndCheckForUpdates();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragmentTag"));
    }

    /** A corporate account whose configuration is not set up yet is asked to set it up. */
    @Test
    public void corporateAccountIsAskedForItsConfiguration() throws Exception {
        SignedIn.account(StartedApp.start()).login("booker@northwind.example", "company12");
        SideMenuActivity activity = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        // The prompt appears after a background check of the signed-in account, so the lookup by
        // tag is polled rather than done once.
        assertTrue(SignedIn.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_CI_CONFIG") != null));
    }
}
