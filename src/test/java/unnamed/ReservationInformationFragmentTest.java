/*
 * Test the booking confirmation that follows the booking mask. Each test opens the mask for a set
 * of offers with rate "FLEX", fills the orderer and books. One test drives the animated success
 * overlay and checks the result request it starts. Another builds
 * JoloReservationInformationActivity from the confirmation intent and waits until the booking data
 * appears. The last scans the queued tracking hits for the confirmation page view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garnolor.android.Bookings;
import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.reservationinfo.JoloReservationInformationActivity;
import com.garnolor.android.reservationmask.BookingMask;
import com.garnolor.android.reservationmask.JoloBookingMaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReservationInformationFragmentTest {

    /** With animated transitions on, the overlay shows the booking's success and opens its confirmation. */
    @Test
    public void successOverlayOpensConfirmation() throws Exception {
        Application app = StartedApp.start();
        // commit() writes synchronously, so the animation flag is in place before the mask opens
        // and reads it.
        app.getSharedPreferences("prefs_feature_file_name", Context.MODE_PRIVATE).edit().putBoolean("feature_key_meaningful_animations", true).commit();
        JoloBookingMaskActivity activity = BookingMask.open(app, BookingMask.offers(app, "100102"), "FLEX").get();
        assertNotNull(activity.reservationInfoFragment);
        BookingMask.fillOrderer(activity, "ada@example.org");
        activity.findViewById(R.id.booking_mask_book_button).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Peeking on the application does not consume the started intent, so the activity's shadow
        // can still hand it out with its request code below.
        assertTrue(BookingMask.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // 444 is the request code the mask uses when starting the confirmation.
        assertEquals(444, started.requestCode);
        assertEquals(JoloReservationInformationActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("extra_view_mode_booking_confirmation", started.intent.getStringExtra("extra_view_mode"));
        // Feeds RESULT_OK back to the mask as if the confirmation had closed, and the mask must
        // finish in response.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    /** The confirmation shows the booking's number, access code, status and e-mail, and the hotel's free services by name. */
    @Test
    public void confirmationShowsBookingNumberAndFreeServices() throws Exception {
        Application app = StartedApp.start();
        JoloBookingMaskActivity mask = BookingMask.open(app, BookingMask.offers(app, "300301"), "FLEX").get();
        BookingMask.fillOrderer(mask, "ada@example.org");
        Intent confirmation = BookingMask.book(app, mask);
        View status = Robolectric.buildActivity(JoloReservationInformationActivity.class, confirmation).setup().get()
                .findViewById(R.id.reservation_status_view);
        // The booking number and access code are the extras of the confirmation intent. The first
        // is waited for because the status view may fill in after setup.
        assertTrue(BookingMask.waitUntil(() -> Bookings.shows(status, confirmation.getStringExtra("extra_process_key"))));
        assertTrue(Bookings.shows(status, confirmation.getStringExtra("extra_process_pw")));
        assertTrue(Bookings.shows(status, "Booked"));
        assertTrue(Bookings.shows(status, "ada@example.org"));
        // The free services are searched from the root view because they sit outside the status
        // view.
        assertTrue(Bookings.shows(status.getRootView(), "Bicycles, Wi-Fi in all rooms"));
    }

    /** The confirmation's page view reports the booking's rate type (0, no deal) as eVar35. */
    @Test
    public void confirmationPageViewReportsRateType() throws Exception {
        Application app = StartedApp.start();
        JoloBookingMaskActivity mask = BookingMask.open(app, BookingMask.offers(app, "300301"), "FLEX").get();
        BookingMask.fillOrderer(mask, "ada@example.org");
        Robolectric.buildActivity(JoloReservationInformationActivity.class, BookingMask.book(app, mask)).setup();
        // A one-element array so that the lambda can hand the found hit back out.
        Map<String, String>[] hit = new Map[1];
        assertTrue(BookingMask.waitUntil(() -> {
            // Iterates over a copy of the queue, so hits added while it loops cannot disturb the
            // iteration; the last matching page view wins.
            for (Map<String, String> sent : new ArrayList<>(TrackingEvent.instance.queue)) {
                if ("BO:confirmation".equals(sent.get("pageName"))) {
                    hit[0] = sent;
                }
            }
            return hit[0] != null;
        }));
        assertEquals("0", hit[0].get("eVar35"));
    }
}
