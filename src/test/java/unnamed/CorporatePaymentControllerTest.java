/*
 * Runs a company booking end to end. A company booker is signed in, the booking form opens for
 * offer "200201" with rate "FLEX", and the company profile syncs again while the form is open. The
 * test fills the phone, cost centre, over-limit reason and the project custom attribute, and
 * checks that the booking is refused without the project. After a complete booking it skips
 * started activities up to the reservation information screen. It then fetches the reservation
 * through BookingMask.client and checks the customer key and the generic data entries holding the
 * company extras.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Spinner;

import com.garnolor.android.Bookings;
import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.soapcore.baseclasses.HRSGenericData;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationInformationRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationInformationResponse;
import com.garnolor.android.common.widget.PhoneNumberView;
import com.garnolor.android.myhrs.SignedIn;
import com.garnolor.android.reservationinfo.JoloReservationInformationActivity;
import com.garnolor.android.reservationmask.BookingMask;
import com.garnolor.android.reservationmask.JoloBookingMaskActivity;
import com.garnolor.android.reservationmask.corporate.widget.CustomBookingEditTextInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CorporatePaymentControllerTest {

    /**
     * After the company set-up of a login, a company booking over the price limit takes a cost
     * centre, the company's project number and a reason; the form shows the company's payment options
     * and no error while the company's data (branding too) reloads; it refuses the booking without the
     * project number, and the complete booking carries them to the server and is confirmed.
     */
    @Test
    public void companyBookingWithCompanyExtras() throws Exception {
        Application app = StartedApp.start();
        SignedIn.companyBooker(app);
        JoloBookingMaskActivity activity = BookingMask.open(app, BookingMask.offers(app, "200201"), "FLEX").get();
        // The form fragment and its view appear later, so this wait holds back every lookup below
        // until both exist.
        assertTrue(BookingMask.waitUntil(() -> BookingMask.form(activity) != null && BookingMask.form(activity).getView() != null));
        // the company's profile reload of the app's start, branding included, ends while the form is open
        activity.corporateProfileManager.startSync(0);
        String unknownError = app.getString(R.string.Dialog_Error_UnknownError);
        // Stops waiting at whichever comes first, the branding arriving or the unknown-error text
        // appearing, so the next line can tell which of the two happened.
        assertTrue(BookingMask.waitUntil(() -> activity.corporateProfileManager.getBranding() != null
                || Bookings.shows(activity.getWindow().getDecorView(), unknownError)));
        assertFalse(Bookings.shows(activity.getWindow().getDecorView(), unknownError));
        Spinner paymentOptions = activity.findViewById(R.id.booking_mask_ci_payment_options);
        assertTrue(BookingMask.waitUntil(paymentOptions::isShown));
        // The option is compared by its display text; with the company data loaded, the form must
        // preselect payment at the hotel and keep the payment status hidden.
        assertEquals("Payment at the hotel", paymentOptions.getSelectedItem().toString());
        assertFalse(activity.findViewById(R.id.booking_mask_ci_payment_status).isShown());
        ((PhoneNumberView) activity.findViewById(R.id.booking_mask_orderer_phone)).getPhoneNumberEditText().setText("2215550199");
        Spinner costCenters = activity.findViewById(R.id.booking_mask_cost_center_spinner);
        // Adapter item 1 is "Sales"; selecting it is later expected in the booking as costCenterId
        // "11".
        assertEquals("Sales", costCenters.getAdapter().getItem(1).toString());
        costCenters.setSelection(1);
        Spinner reasons = activity.findViewById(R.id.booking_over_rate_cap_spinner_reason);
        // The reason spinner shows because this booking is over the price limit; selecting
        // position 1 is later expected as reason "1".
        assertTrue(reasons.isShown());
        reasons.setSelection(1);
        // The first custom attribute holder is the project number, whose label ends in an
        // asterisk.
        CustomBookingEditTextInputView project = (CustomBookingEditTextInputView) BookingMask.form(activity)
                .customAttributesSection.holders.get(0).getInputView();
        assertEquals("Project number *", project.getLabelTextView().getText().toString());

        activity.findViewById(R.id.booking_mask_book_button).performClick();
        ShadowLooper.idleMainLooper();
        // With the project number empty, the book button sets the empty-attribute error on it and
        // the form stays open.
        assertEquals(app.getString(R.string.Custom_Booking_Attribute_Error_Empty), project.editText.getError().toString());
        assertFalse(activity.isFinishing());

        project.editText.setText("NW-4711");
        // the app drops a second tap within 500 ms
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.booking_mask_book_button).performClick();
        assertTrue(BookingMask.waitUntil(activity::isFinishing));
        Intent confirmation = shadowOf(app).getNextStartedActivity();
        // Other activities may be started before the confirmation, so started intents are skipped
        // until the reservation information screen. If none matches, getNextStartedActivity
        // returns null and the loop throws.
        while (!JoloReservationInformationActivity.class.getName().equals(confirmation.getComponent().getClassName())) {
            confirmation = shadowOf(app).getNextStartedActivity();
        }
        // The confirmation intent's process key and password extras are used to fetch the
        // reservation from the server.
        HRSHotelReservationInformationResponse booked = (HRSHotelReservationInformationResponse) BookingMask.client(app).performRequest(
                new HRSHotelReservationInformationRequest(confirmation.getStringExtra("extra_process_key"), confirmation.getStringExtra("extra_process_pw")));
        assertEquals("NW-MAIN-001", booked.getReservationInformationRoomDetails().get(0).getCustomerKey());
        Map<String, String> kept = new HashMap<>();
        // Flattens the generic data into a key map; if a key repeats, its last value is kept.
        for (HRSGenericData data : booked.getGenericData()) {
            kept.put(data.getKey(), data.getValue());
        }
        assertEquals("11", kept.get("costCenterId"));
        assertEquals("NW-4711", kept.get("project"));
        assertEquals("1", kept.get("predefinedPriceLimitExceptionReason"));

        // The confirmation intent is also opened for real, and the screen must show the booked
        // room's name "Deluxe single".
        JoloReservationInformationActivity shown = Robolectric.buildActivity(JoloReservationInformationActivity.class, confirmation).setup().get();
        assertTrue(BookingMask.waitUntil(() -> Bookings.shows(shown.getWindow().getDecorView(), "Deluxe single")));
    }
}
