/*
 * Test the bonus card part of the booking form. Both tests open the booking mask with the offers
 * BookingMask.offers gives for "100103", fill the orderer, pick a program in the spinner and enter
 * a card number and name before booking. The first test reads the flag on the confirmation intent.
 * The second signs a user in first and checks that user's saved bonus cards after all running work
 * has ended.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.myhrs.SignedIn;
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
        // The spinner's selection callback is posted, so idling runs it before the card fields are
        // filled in.
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.loyalty_program_card_edit_text)).setText("992000123456789");
        ((EditText) activity.findViewById(R.id.loyalty_program_first_name_edit_text)).setText("Ada");
        ((EditText) activity.findViewById(R.id.loyalty_program_last_name_edit_text)).setText("Lovelace");
        activity.findViewById(R.id.booking_mask_book_button).performClick();
        // The mask finishing marks the booking as done; only then is the confirmation intent read.
        assertTrue(BookingMask.waitUntil(activity::isFinishing));
        Intent confirmation = shadowOf(app).getNextStartedActivity();
        // The default is false, so a missing extra fails the check just as a false one does.
        assertTrue(confirmation.getBooleanExtra("extra_bonus_card_added", false));
    }

    /** A card that the account's save refuses stays off the signed-in user's profile. */
    @Test
    public void refusedBonusCardStaysOffProfile() throws Exception {
        Application app = StartedApp.start();
        // Signs in before the mask opens, so the booking runs for a signed-in user.
        MyHrsAccountManager account = SignedIn.traveller(app);
        JoloBookingMaskActivity activity = BookingMask.open(app, BookingMask.offers(app, "100103"), null).get();
        // The form's e-mail field is waited for here because with a signed-in user it is not
        // relied on to exist at once.
        assertTrue(BookingMask.waitUntil(() -> activity.findViewById(R.id.booking_mask_orderer_email) != null));
        BookingMask.fillOrderer(activity, "traveller@example.org");
        ((Spinner) activity.findViewById(R.id.loyalty_program_spinner)).setSelection(3);
        ShadowLooper.idleMainLooper();
        // five digits do for the booking form, the account's save wants six
        ((EditText) activity.findViewById(R.id.loyalty_program_card_edit_text)).setText("12345");
        ((EditText) activity.findViewById(R.id.loyalty_program_first_name_edit_text)).setText("Alex");
        ((EditText) activity.findViewById(R.id.loyalty_program_last_name_edit_text)).setText("Traveller");
        BookingMask.book(app, activity);
        // Waits until ConfigManager.running is empty, so any save that the booking started has
        // ended before the profile is read.
        assertTrue(BookingMask.waitUntil(ConfigManager.running::isEmpty));
        assertEquals(0, account.getProfile().getBonusCards().size());
    }
}
