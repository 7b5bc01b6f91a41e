/*
 * Robolectric tests of the booking details screen. The screen is built with
 * ReservationDetailIntentBuilder from the process key and password of a booking made on the local
 * server by Bookings.book. open builds the screen in "extra_view_mode_manual", and shown finds its
 * fragment by tag, returning null until that fragment is added. stored asks the server for the
 * booking, so the tests can check what the screen's actions changed there. All waits poll through
 * Bookings.waitUntil.
 */
package com.garnolor.android.reservationinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.garnolor.android.Bookings;
import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationInformationRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationInformationResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ReservationDetailIntentBuilder;

@RunWith(RobolectricTestRunner.class)
public class JoloReservationInformationActivityTest {

    /**
     * The key and password are the only booking data handed to the screen, so it has to fetch the
     * rest.
     */
    static JoloReservationInformationActivity open(Application app, String processKey, String password) {
        return Robolectric.buildActivity(JoloReservationInformationActivity.class,
                new ReservationDetailIntentBuilder(app, processKey, password, "extra_view_mode_manual").build()).setup().get();
    }

    static JoloReservationInformationFragment shown(JoloReservationInformationActivity activity) {
        return (JoloReservationInformationFragment) activity.getSupportFragmentManager().findFragmentByTag("reservation_info_fragment");
    }

    /** A booking that is not stored on the device is loaded from the server by number and password and shown. */
    @Test
    public void showsBookingLoadedFromServer() throws Exception {
        Application app = StartedApp.start();
        HRSHotelReservationResponse booking = Bookings.book(app);
        JoloReservationInformationActivity activity = open(app, booking.getReservationProcessKey(), booking.getReservationProcessPassword());
        // The fragment tagged "reservation_info_fragment" is missing when loading fails, as
        // wrongPasswordShowsError checks, so its presence marks the booking as shown.
        assertTrue(Bookings.waitUntil(app, () -> shown(activity) != null));
        assertEquals("Your booking at Rheinblick Hotel",
                ((TextView) activity.findViewById(R.id.reservation_information_top_bar_title)).getText().toString());
        assertTrue(Bookings.shows(activity.findViewById(R.id.reservation__history_status_view), booking.getReservationProcessKey()));
        // A booking that was just made is not cancelled, so its cancel button is visible;
        // cancelsBooking checks that it turns GONE afterwards.
        assertEquals(View.VISIBLE, shown(activity).priceSummaryView.cancelButton.getVisibility());
    }

    /** A wrong password shows the server's refusal in place of the booking. */
    @Test
    public void wrongPasswordShowsError() throws Exception {
        Application app = StartedApp.start();
        HRSHotelReservationResponse booking = Bookings.book(app);
        JoloReservationInformationActivity activity = open(app, booking.getReservationProcessKey(), "wrong");
        assertTrue(Bookings.waitUntil(app, () -> activity.findViewById(R.id.inplace_error).getVisibility() == View.VISIBLE));
        assertFalse(((TextView) activity.findViewById(R.id.errorMessage)).getText().toString().isEmpty());
        // When loading fails, the details fragment is never added.
        assertEquals(null, shown(activity));
    }

    /** "Send SMS" asks the server to send the booking's confirmation to the orderer's number, on each booking opened. */
    @Test
    public void sendsSmsConfirmation() throws Exception {
        Application app = StartedApp.start();
        // Two rounds, each with a new booking and a new screen, so a send that worked only once
        // per app run would fail on the second round.
        for (int i = 0; i < 2; i++) {
            HRSHotelReservationResponse booking = Bookings.book(app);
            JoloReservationInformationActivity activity = open(app, booking.getReservationProcessKey(), booking.getReservationProcessPassword());
            assertTrue(Bookings.waitUntil(app, () -> shown(activity) != null));
            activity.findViewById(R.id.ui_automator_extra_service_Sms_Confirmation).performClick();
            // Reads the server's copy through stored: the first room's customer notifications must
            // include one of type "sms" addressed to Bookings.PHONE.
            assertTrue(Bookings.waitUntil(app, () -> stored(app, booking).getReservationInformationRoomDetails().get(0).getCustomerNotifications().stream()
                    .anyMatch(sms -> "sms".equals(sms.getType()) && Bookings.PHONE.equals(sms.getAddress()))));
        }
    }

    /** Confirming the cancellation cancels the booking on the server and tells the user. */
    @Test
    public void cancelsBooking() throws Exception {
        Application app = StartedApp.start();
        HRSHotelReservationResponse booking = Bookings.book(app);
        JoloReservationInformationActivity activity = open(app, booking.getReservationProcessKey(), booking.getReservationProcessPassword());
        assertTrue(Bookings.waitUntil(app, () -> shown(activity) != null));
        JoloReservationInformationFragment fragment = shown(activity);
        fragment.priceSummaryView.cancelButton.performClick();
        // The cancel button first brings up the dialog tagged "cancellationConfirmationDialog",
        // and its positive button is pressed once the dialog exists.
        assertTrue(Bookings.waitUntil(app, () -> fragment.getFragmentManager().findFragmentByTag("cancellationConfirmationDialog") != null));
        ((SimpleDialogFragment) fragment.getFragmentManager().findFragmentByTag("cancellationConfirmationDialog")).positiveButton.performClick();
        assertTrue(Bookings.waitUntil(app, () -> fragment.getFragmentManager().findFragmentByTag("cancellationSuccessDialog") != null));
        // After the cancellation the button turns GONE, not merely disabled.
        assertEquals(View.GONE, fragment.priceSummaryView.cancelButton.getVisibility());

        // The server's own status for the first room, read through stored, confirms that the
        // cancellation reached the server.
        assertEquals("canceled", stored(app, booking).getReservationInformationRoomDetails().get(0).getReservationStatus());
    }

    /** The booking as the server keeps it. */
    static HRSHotelReservationInformationResponse stored(Application app, HRSHotelReservationResponse booking) {
        // Builds the information request from the booking's key and password, the same pair the
        // screen used.
        HRSHotelReservationInformationRequest request = new HRSHotelReservationInformationRequest();
        request.setReservationProcessKey(booking.getReservationProcessKey());
        request.setReservationProcessPassword(booking.getReservationProcessPassword());
        try {
            return (HRSHotelReservationInformationResponse) Bookings.requests(app).performRequest(request);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
