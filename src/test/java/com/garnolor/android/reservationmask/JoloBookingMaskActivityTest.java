/*
 * Drives the booking form end to end in Robolectric. Each test starts the app, fetches offers for
 * one hotel through the BookingMask helpers, opens the form with them, fills in the orderer and
 * submits. BookingMask.booked then reads back what the submit booked from the intent the submit
 * started.
 */
package com.garnolor.android.reservationmask;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.garnolor.android.StartedApp;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDetailAvailResponse;
import com.garnolor.android.reservationinfo.JoloReservationInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JoloBookingMaskActivityTest {

    /** The booking form takes the guest's data and its submit books the room on the server. */
    @Test
    public void submitBooksRoom() throws Exception {
        Application app = StartedApp.start();
        // The null third argument opens the form with no rate chosen, the same as in the next
        // test.
        JoloBookingMaskActivity activity = BookingMask.open(app, BookingMask.offers(app, "100101"), null).get();
        BookingMask.fillOrderer(activity, "ada@example.org");
        Intent confirmation = BookingMask.book(app, activity);
        assertEquals(JoloReservationInformationActivity.class.getName(), confirmation.getComponent().getClassName());
        // The last name is read from the booking that booked resolves for the confirmation intent,
        // not from the form's fields.
        assertEquals("Lovelace", BookingMask.booked(app, confirmation).getOrderer().getLastName());
    }

    /** Without a chosen rate the form books the room's cheapest offer. */
    @Test
    public void bookingWithoutChosenRateTakesCheapestOffer() throws Exception {
        Application app = StartedApp.start();
        // The response is kept in a variable because the expected key is looked up in this same
        // response, under the "DEAL" offer.
        HRSHotelDetailAvailResponse offers = BookingMask.offers(app, "100101");
        JoloBookingMaskActivity activity = BookingMask.open(app, offers, null).get();
        BookingMask.fillOrderer(activity, "ada@example.org");
        assertEquals(BookingMask.offerKey(offers, "DEAL"), BookingMask.booked(app, BookingMask.book(app, activity))
                .getReservationRoomOfferDetail().getOfferDetail().getOfferKey());
    }
}
