/*
 * Books offer "100103", passing null where other tests name a rate, after picking the second
 * loyalty program entry and entering a card number and holder names. Completion is detected by the
 * mask finishing, and the next started intent must carry extra_bonus_card_added set to true.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.reservationmask.BookingMask;
import com.garnolor.android.reservationmask.JoloBookingMaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyProgramFragmentTest {

    /** A bonus card chosen and entered in the booking form goes with the booking and counts as added. */
    @Test
    public void bookingCarriesBonusCard() throws Exception {
        Application app = StartedApp.start();
        JoloBookingMaskActivity activity = BookingMask.open(app, BookingMask.offers(app, "100103"), null).get();
        BookingMask.fillOrderer(activity, "ada@example.org");
        ((Spinner) activity.findViewById(R.id.loyalty_program_spinner)).setSelection(1);
        // Work posted by the selection runs before the card fields are filled.
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.loyalty_program_card_edit_text)).setText("992000123456789");
        ((EditText) activity.findViewById(R.id.loyalty_program_first_name_edit_text)).setText("Ada");
        ((EditText) activity.findViewById(R.id.loyalty_program_last_name_edit_text)).setText("Lovelace");
        activity.findViewById(R.id.booking_mask_book_button).performClick();
        // The mask finishing is taken as the booking having gone through.
        assertTrue(BookingMask.waitUntil(activity::isFinishing));
        // The application's shadow gives the activity started after booking, which carries the
        // confirmation extras.
        Intent confirmation = shadowOf(app).getNextStartedActivity();
        assertTrue(confirmation.getBooleanExtra("extra_bonus_card_added", false));
    }
}
