/*
 * Drives a deep link through the chain of screens it starts, one hop at a time. The link activity
 * starts the home screen, and the home screen forwards to the deal screen with the hotel key as an
 * extra. The deal screen then starts hotel details, whose deal description and availability button
 * are checked. Robolectric only records started intents, so each hop is read from the
 * application's started-activity queue and built by hand.
 */
package com.garnolor.android.hrsdeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.garnolor.android.Bookings;
import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.deeplink.DeepLinkActivity;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.hoteldetail.HotelDetailsActivity;
import com.garnolor.android.reservationmask.BookingMask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DealActivityTest {

    /** A deal-detail link opens the deal screen, which forwards to the named hotel's deal with its details. */
    @Test
    public void dealDetailLinkOpensHotelOfDeal() throws Exception {
        Application app = StartedApp.start();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("android://app.example/open?appView=HRSDealDetail&targetHotelKey=100101"));
        Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
        Intent home = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(SideMenuActivity.class, home).setup();
        // Idling first lets work queued on the main looper run, so the forward to the deal screen
        // is recorded before the queue is read.
        ShadowLooper.idleMainLooper();
        Intent dealIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(DealActivity.class.getName(), dealIntent.getComponent().getClassName());
        assertEquals("100101", dealIntent.getStringExtra("deal_target_hotel_key"));

        Robolectric.buildActivity(DealActivity.class, dealIntent).setup();
        Intent next = null;
        // Polls at most 100 times with a 50 ms sleep, about 5 seconds, because hotel details are
        // started only after work that the main looper alone does not finish. If nothing arrives
        // in time, next stays null.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(HotelDetailsActivity.class.getName(), next.getComponent().getClassName());
        HotelDetailsActivity details = Robolectric.buildActivity(HotelDetailsActivity.class, next).setup().get();
        // The description fragment fills in later, so this waits until it shows the hotel name
        // rather than checking once.
        assertTrue(BookingMask.waitUntil(() -> Bookings.shows(details.findViewById(R.id.hotel_deal_description_fragment), "Rheinblick Hotel")));
        assertTrue(details.findViewById(R.id.hotel_details_check_availabilities_deals).isShown());
    }
}
