/*
 * Checks that a rate needing a credit card is booked with the card typed into
 * BookingCreditCardDialog. BookingMask helpers open the booking form for offer "100101" with rate
 * "SAVER" and fill the orderer. The dialog opens from the card payment button, and its fields are
 * set directly. After the positive button, the holder must appear both in the form and in the
 * booking read back from the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.widget.validitydate.ValidityDateEditText;
import com.garnolor.android.reservationmask.BookingMask;
import com.garnolor.android.reservationmask.JoloBookingMaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class BookingCreditCardDialogTest {

    /** A rate that needs a card is booked with the card entered in the card dialog. */
    @Test
    public void booksWithCardFromDialog() throws Exception {
        Application app = StartedApp.start();
        JoloBookingMaskActivity activity = BookingMask.open(app, BookingMask.offers(app, "100101"), "SAVER").get();
        BookingMask.fillOrderer(activity, "ada@example.org");
        activity.findViewById(R.id.booking_mask_cc_payment_my_hrs).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog's fragment tag is the constant BookingCreditCardDialog.EMPTY_TEXT, looked up
        // after the idle that follows the payment click.
        BookingCreditCardDialog dialog = (BookingCreditCardDialog) activity.getSupportFragmentManager().findFragmentByTag(BookingCreditCardDialog.EMPTY_TEXT);
        // The card fields are filled on the dialog's own views before the positive button reads
        // them.
        dialog.numberField.setText("4111111111111111");
        dialog.cardHolderField.setText("Ada Lovelace");
        dialog.cvcField.setText("123");
        ((ValidityDateEditText) dialog.validityField).setDate(12, Calendar.getInstance().get(Calendar.YEAR) + 2);
        dialog.getView().findViewById(R.id.dialog_button_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Ada Lovelace", ((EditText) activity.findViewById(R.id.booking_mask_cc_holder)).getText().toString());
        // book submits the form and booked fetches the resulting reservation, so the holder is
        // checked on the stored booking and not only on screen.
        assertEquals("Ada Lovelace", BookingMask.booked(app, BookingMask.book(app, activity)).getCreditCard().getCardHolder());
    }
}
