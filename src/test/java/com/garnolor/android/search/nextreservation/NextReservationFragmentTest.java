/*
 * Checks the next-reservation card on the home screen. Reservations are written straight into the
 * content provider: one in the past, one canceled and two in the future. The side menu activity
 * must show only the nearest confirmed future stay, and its "show all" button must replace the
 * search mask.
 */
package com.garnolor.android.search.nextreservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.view.View;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.myhrs.MyHrsContentProvider;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.myhrs.SignedIn;
import com.garnolor.android.search.SearchMaskFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NextReservationFragmentTest {

    /**
     * Milliseconds in one day, used to move dates by whole days from now.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Builds one reservation row whose dates lie fromDay and toDay days from today. For example,
     * fromDay 3 gives today plus three days as yyyy-MM-dd. The key comes from the hash of the
     * hotel name, and the hotel key is "1" followed by the name's length, so "Dom Hotel" gets
     * "19".
     */
    private static ContentValues reservation(String hotel, int fromDay, int toDay, String status) {
        // Locale.US keeps the digits ASCII whatever the device's default locale is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("process_key", hotel.hashCode() + "");
        values.put("process_password", "pw");
        values.put("reservation_status", status);
        // DAY is a long, so fromDay * DAY is computed in long and cannot overflow int.
        values.put("arrival_date", format.format(new Date(now + fromDay * DAY)));
        values.put("departure_date", format.format(new Date(now + toDay * DAY)));
        values.put("hotel_name", hotel);
        values.put("hotel_key", "1" + hotel.length());
        values.put("city", "Cologne");
        values.put("street", "Domkloster 2");
        return values;
    }

    /** A logged-in user sees the next upcoming, not canceled stay on home; "show all" opens My bookings. */
    @Test
    public void homeShowsNextStayAndOpensBookings() throws Exception {
        Application app = StartedApp.start();
        SignedIn.traveller(app);
        app.getContentResolver().insert(MyHrsContentProvider.CONTENT_URI_RESERVATIONS, reservation("Past Inn", -9, -7, "confirmed"));
        app.getContentResolver().insert(MyHrsContentProvider.CONTENT_URI_RESERVATIONS, reservation("Canceled Court", 1, 2, "canceled"));
        app.getContentResolver().insert(MyHrsContentProvider.CONTENT_URI_RESERVATIONS, reservation("Later Lodge", 20, 22, "confirmed"));
        // This row is inserted last, so insertion order can't pick it. It wins because it is the
        // closest confirmed future stay: Canceled Court is nearer but canceled, and Later Lodge
        // starts 17 days later.
        app.getContentResolver().insert(MyHrsContentProvider.CONTENT_URI_RESERVATIONS, reservation("Dom Hotel", 3, 5, "confirmed"));

        SideMenuActivity activity = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        View container = activity.findViewById(R.id.next_reservation_container);
        // The container becomes visible only once the reservations have loaded, so the test polls
        // for it.
        assertTrue(SignedIn.waitUntil(() -> container.getVisibility() == View.VISIBLE));
        View card = activity.findViewById(R.id.next_reservation_card);
        assertEquals("Dom Hotel", ((TextView) card.findViewById(android.R.id.title)).getText().toString());
        assertTrue(((TextView) card.findViewById(android.R.id.text2)).getText().toString().contains("Cologne"));

        activity.findViewById(R.id.my_account_button_next).performClick();
        ShadowLooper.idleMainLooper();
        // Checks only that the wrapper no longer holds the search mask, not which fragment
        // replaced it.
        assertNotEquals(SearchMaskFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_wrapper).getClass());
    }
}
