package com.garnolor.android.reservationmask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationInformationRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationInformationResponse;
import com.garnolor.android.reservationinfo.JoloReservationInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JoloBookingMaskActivityTest {

    /** Job 22: the booking form takes the guest's data and its submit books the room on the server. */
    @Test
    public void submitBooksRoom() throws Exception {
        Application app = StartedApp.start();
        JoloBookingMaskActivity activity = BookingMask.open(app, BookingMask.offers(app, "100101"), null).get();
        BookingMask.fillOrderer(activity, "ada@example.org");
        activity.findViewById(R.id.booking_mask_book_button).performClick();
        assertTrue(BookingMask.waitUntil(activity::isFinishing));
        Intent confirmation = shadowOf(app).getNextStartedActivity();
        assertEquals(JoloReservationInformationActivity.class.getName(), confirmation.getComponent().getClassName());
        HRSHotelReservationInformationResponse booked = (HRSHotelReservationInformationResponse) BookingMask.client(app).performRequest(
                new HRSHotelReservationInformationRequest(confirmation.getStringExtra("extra_process_key"), confirmation.getStringExtra("extra_process_pw")));
        assertEquals("Lovelace", booked.getReservationInformationRoomDetails().get(0).getOrderer().getLastName());
    }
}
