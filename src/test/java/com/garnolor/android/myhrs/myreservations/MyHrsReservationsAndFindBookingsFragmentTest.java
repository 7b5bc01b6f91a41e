/*
 * Robolectric tests of the "My bookings" screen, reached through the side menu drawer. The
 * bookings tab is refreshed by calling its pull listener directly and must then list a booking
 * made on the local server with Bookings.book. The find page, which is the pager's second item,
 * opens a booking's details from its number and access code or shows an error. openFindBooking
 * builds on openMyBookings, find fills in and submits the form, and every wait polls through
 * Bookings.waitUntil.
 */
package com.garnolor.android.myhrs.myreservations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;

import com.garnolor.android.Bookings;
import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationCancellationRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationResponse;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.myhrs.SignedIn;
import com.garnolor.android.reservationinfo.JoloReservationInformationActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyHrsReservationsAndFindBookingsFragmentTest {

    /** Opens "My bookings" from the drawer, as the user does. */
    static SideMenuActivity openMyBookings(Application app) throws Exception {
        SideMenuActivity activity = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        ListView drawer = activity.findViewById(R.id.drawer_list);
        // The drawer's adapter fills the list after setup, so the test waits for items before
        // searching them.
        assertTrue(Bookings.waitUntil(app, () -> drawer.getChildCount() > 0));
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(activity.findViewById(R.id.drawer_list_container));
        // Labels are matched by prefix and the loop does not stop at a match, so every item
        // starting with "My bookings" gets clicked.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            TextView label = drawer.getChildAt(i).findViewById(R.id.drawer_list_item_textview);
            if (label.getText().toString().startsWith("My bookings")) {
                drawer.performItemClick(drawer.getChildAt(i), i, i);
            }
        }
        // The view pager appears only once the chosen screen is in place, which marks the
        // navigation as done.
        assertTrue(Bookings.waitUntil(app, () -> activity.findViewById(R.id.reservations_viewpager) != null));
        return activity;
    }

    /** A pull on the bookings tab syncs the account's bookings, and the list shows them. */
    @Test
    public void listsAccountBookingsAfterPull() throws Exception {
        Application app = StartedApp.start();
        // The booking is made after signing in, and the pull then has to bring it into the
        // account's list.
        SignedIn.traveller(app);
        Bookings.book(app);
        SideMenuActivity activity = openMyBookings(app);
        ((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout)).listener.onRefresh();
        RecyclerView list = activity.findViewById(R.id.reservations_list);
        assertTrue(Bookings.waitUntil(app, () -> list.getVisibility() == View.VISIBLE && Bookings.shows(list, "Rheinblick Hotel")));
        // Checked only after the wait, once the list holds the booking; the list must also show
        // the "Current" label for this booking, which was not cancelled.
        assertTrue(Bookings.shows(list, "Current"));
    }

    /** A booking cancelled since shows as cancelled in the list after a pull. */
    @Test
    public void listShowsCancelledBooking() throws Exception {
        Application app = StartedApp.start();
        SignedIn.traveller(app);
        HRSHotelReservationResponse booking = Bookings.book(app);
        // The cancellation goes straight to the server through the request client, using the
        // booking's key and password, so the app can only learn of it from the pull.
        Bookings.requests(app).performRequest(new HRSHotelReservationCancellationRequest(booking.getReservationProcessKey(), booking.getReservationProcessPassword(), null));
        SideMenuActivity activity = openMyBookings(app);
        ((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout)).listener.onRefresh();
        RecyclerView list = activity.findViewById(R.id.reservations_list);
        assertTrue(Bookings.waitUntil(app, () -> list.getVisibility() == View.VISIBLE && Bookings.shows(list, "Rheinblick Hotel")
                && Bookings.shows(list, app.getString(R.string.Reservation_History_Cancelled))));
    }

    /** The number and access code of a booking open its details. */
    @Test
    public void findsBookingByNumberAndCode() throws Exception {
        Application app = StartedApp.start();
        // No sign-in here, so finding by number and code is tested without an account.
        HRSHotelReservationResponse booking = Bookings.book(app);
        SideMenuActivity activity = openFindBooking(app);
        find(activity, booking.getReservationProcessKey(), booking.getReservationProcessPassword());
        // peek leaves the intent in the queue, so getNextStartedActivity below still returns it.
        assertTrue(Bookings.waitUntil(app, () -> shadowOf(app).peekNextStartedActivity() != null));
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(JoloReservationInformationActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(booking.getReservationProcessKey(), details.getStringExtra("extra_process_key"));
        // Only checks that the reservation item extra is present, not what it holds.
        assertTrue(details.hasExtra("extra_reservation_item"));
    }

    /** A wrong access code shows the server's error and opens nothing; an empty number is refused before any request. */
    @Test
    public void wrongCodeOrEmptyNumberFindsNothing() throws Exception {
        Application app = StartedApp.start();
        HRSHotelReservationResponse booking = Bookings.book(app);
        SideMenuActivity activity = openFindBooking(app);
        // The number is right and only the code is wrong, so the request reaches the server and
        // its refusal comes back as the "dlg_exception_alert" dialog.
        find(activity, booking.getReservationProcessKey(), "wrong");
        assertTrue(Bookings.waitUntil(app, () -> activity.getSupportFragmentManager().findFragmentByTag("dlg_exception_alert") != null));
        // getNextStartedActivity removes intents from the queue, so null means no activity was
        // started in this test.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The same activity is reused. find overwrites both fields, so the earlier wrong code is
        // gone and only the empty number differs from a valid query.
        find(activity, "", booking.getReservationProcessPassword());
        // Lets the click's handling finish before the field's error text is read.
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.Dialog_Error_ReservationKeyInvalid),
                ((TextInputLayout) activity.findViewById(R.id.reservation_key_layout)).errorView.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    static SideMenuActivity openFindBooking(Application app) throws Exception {
        SideMenuActivity activity = openMyBookings(app);
        ((ViewPager) activity.findViewById(R.id.reservations_viewpager)).setCurrentItem(1);
        assertTrue(Bookings.waitUntil(app, () -> activity.findViewById(R.id.reservation_key) != null));
        return activity;
    }

    /**
     * Sets both fields on every call, even to an empty string, so nothing from an earlier call
     * carries over.
     */
    static void find(SideMenuActivity activity, String number, String code) {
        ((EditText) activity.findViewById(R.id.reservation_key)).setText(number);
        ((EditText) activity.findViewById(R.id.reservation_password)).setText(code);
        // a user's pause: the button takes one click in half a second
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.find_bookings_button).performClick();
    }
}
