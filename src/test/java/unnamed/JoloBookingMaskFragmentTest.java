package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.widget.validitydate.ValidityDateEditText;
import com.garnolor.android.reservationmask.BookingMask;
import com.garnolor.android.reservationmask.CreditCardPermissionDialogFragment;
import com.garnolor.android.reservationmask.JoloBookingMaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class JoloBookingMaskFragmentTest {

    /** Job 23: a card the service refuses shows the booking error, and the guest can book again. */
    @Test
    public void refusedCardLetsGuestRetry() throws Exception {
        Application app = StartedApp.start();
        JoloBookingMaskActivity activity = BookingMask.open(app, BookingMask.offers(app, "100101"), "SAVER").get();
        BookingMask.fillOrderer(activity, "ada@example.org");
        ((EditText) activity.findViewById(R.id.booking_mask_cc_number)).setText("4111111111111111");
        ((EditText) activity.findViewById(R.id.booking_mask_cc_holder)).setText("Ada Lovelace");
        ((EditText) activity.findViewById(R.id.booking_mask_cc_cvc)).setText("12");
        ((ValidityDateEditText) activity.findViewById(R.id.valid_until_edit_text)).setDate(12, Calendar.getInstance().get(Calendar.YEAR) + 2);
        activity.findViewById(R.id.booking_mask_book_button).performClick();
        assertTrue(BookingMask.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("frgmt_other_error") != null));
        assertTrue(activity.findViewById(R.id.booking_mask_book_button).isEnabled());
        assertFalse(activity.isFinishing());
    }

    /** Job 23: a stored card waits for the account's password; a wrong one keeps the dialog open and the card unused. */
    @Test
    public void storedCardRefusedWithoutPassword() throws Exception {
        Application app = StartedApp.start();
        JoloBookingMaskActivity activity = BookingMask.open(app, BookingMask.offers(app, "100101"), "SAVER").get();
        JoloBookingMaskFragment form = BookingMask.form(activity);
        form.notifyCardSelected("**** 1111", "VISA", "12/2030", "card-1", "Alex Traveller");
        ShadowLooper.idleMainLooper();
        CreditCardPermissionDialogFragment dialog = (CreditCardPermissionDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("credit.card.permission.dialog.fragment.tag");
        ((EditText) dialog.getView().findViewById(R.id.simple_edit)).setText("secret12");
        dialog.getView().findViewById(R.id.dialog_button_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isAdded());
        assertNull(form.creditCardSection.getMyHrsKey());
    }
}
