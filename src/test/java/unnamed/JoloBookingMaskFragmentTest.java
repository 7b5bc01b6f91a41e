/*
 * Exercises card handling in the booking form against a started app. The first test pays a SAVER
 * offer with an entered card that the service refuses, and expects the error fragment, an enabled
 * book button and an open activity. The second picks a stored card, which must bring up the card
 * permission dialog; after a password is sent the dialog stays and no stored-card key is set. The
 * third books as a signed-in traveller so the card is saved with the reservation profile, turns on
 * the password prompt in settings, then books a FLEX offer where a wrong password shows an error
 * and the right one pays with the stored card.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.widget.EditText;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.myhrs.MyHrsContentProvider;
import com.garnolor.android.common.widget.validitydate.ValidityDateEditText;
import com.garnolor.android.myhrs.SignedIn;
import com.garnolor.android.reservationmask.BookingMask;
import com.garnolor.android.reservationmask.CreditCardPermissionDialogFragment;
import com.garnolor.android.reservationmask.JoloBookingMaskActivity;
import com.garnolor.android.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class JoloBookingMaskFragmentTest {

    /** A card the service refuses shows the booking error, and the guest can book again. */
    @Test
    public void refusedCardLetsGuestRetry() throws Exception {
        Application app = StartedApp.start();
        // Opens the booking mask on the "SAVER" offer of hotel "100101" and waits for it to be
        // ready.
        JoloBookingMaskActivity activity = BookingMask.open(app, BookingMask.offers(app, "100101"), "SAVER").get();
        BookingMask.fillOrderer(activity, "ada@example.org");
        ((EditText) activity.findViewById(R.id.booking_mask_cc_number)).setText("4111111111111111");
        ((EditText) activity.findViewById(R.id.booking_mask_cc_holder)).setText("Ada Lovelace");
        ((EditText) activity.findViewById(R.id.booking_mask_cc_cvc)).setText("12");
        ((ValidityDateEditText) activity.findViewById(R.id.valid_until_edit_text)).setDate(12, Calendar.getInstance().get(Calendar.YEAR) + 2);
        // The card fields above are filled by hand; the test expects the service to refuse this
        // card.
        activity.findViewById(R.id.booking_mask_book_button).performClick();
        // The error dialog is added under "frgmt_other_error" and is polled for, because the
        // refusal arrives after the click.
        assertTrue(BookingMask.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("frgmt_other_error") != null));
        // An enabled book button and an unfinished activity are what let the guest try again.
        assertTrue(activity.findViewById(R.id.booking_mask_book_button).isEnabled());
        assertFalse(activity.isFinishing());
    }

    /** A stored card waits for the account's password; a wrong one keeps the dialog open and the card unused. */
    @Test
    public void storedCardRefusedWithoutPassword() throws Exception {
        Application app = StartedApp.start();
        JoloBookingMaskActivity activity = BookingMask.open(app, BookingMask.offers(app, "100101"), "SAVER").get();
        // The stored card is fed straight to the form fragment, as a card picker would do.
        JoloBookingMaskFragment form = BookingMask.form(activity);
        form.notifyCardSelected("**** 1111", "VISA", "12/2030", "card-1", "Alex Traveller");
        // Selecting the card posts the permission dialog, and the idle lets it be added before the
        // lookup by tag.
        ShadowLooper.idleMainLooper();
        CreditCardPermissionDialogFragment dialog = (CreditCardPermissionDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("credit.card.permission.dialog.fragment.tag");
        ((EditText) dialog.getView().findViewById(R.id.simple_edit)).setText("secret12");
        // Unlike the third test, this one never signs in, and it expects the dialog to stay even
        // with the same password that succeeds there.
        dialog.getView().findViewById(R.id.dialog_button_positive).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog still being added means the positive button did not close it.
        assertTrue(dialog.isAdded());
        // With no stored-card key set, the form will not pay with the selected card.
        assertNull(form.creditCardSection.getMyHrsKey());
    }

    /** The card of a signed-in user's booking is kept with the booking profile; the next booking pays with it once the password is right. */
    @Test
    public void cardOfBookingIsOfferedNextTime() throws Exception {
        Application app = StartedApp.start();
        // Signs in a traveller, whose booking profile later keeps the card.
        SignedIn.traveller(app);
        JoloBookingMaskActivity first = BookingMask.open(app, BookingMask.offers(app, "100101"), "SAVER").get();
        // The form fields are polled for, because the signed-in form builds its fields later.
        assertTrue(BookingMask.waitUntil(() -> first.findViewById(R.id.booking_mask_orderer_email) != null));
        BookingMask.fillOrderer(first, "traveller@example.org");
        ((EditText) first.findViewById(R.id.booking_mask_cc_number)).setText("4111111111111111");
        ((EditText) first.findViewById(R.id.booking_mask_cc_cvc)).setText("123");
        ((ValidityDateEditText) first.findViewById(R.id.valid_until_edit_text)).setDate(12, Calendar.getInstance().get(Calendar.YEAR) + 2);
        // Books with the entered card; the saved profile is checked next.
        BookingMask.book(app, first);
        // The card key is written to the reservation profiles after the booking, so it is polled
        // for.
        assertTrue(BookingMask.waitUntil(() -> savedCardKey(app) != null));

        // the user asks for the password before a saved card is used (settings)
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Only the preference's change listener is run with true, and nothing here stores the
        // value directly, so the next booking depends on what that listener does; it must also
        // accept the value.
        assertTrue(((SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("fgmt_settings")).askPasswordPreference.callChangeListener(true));
        JoloBookingMaskActivity next = BookingMask.open(app, BookingMask.offers(app, "100101"), "FLEX").get();
        assertTrue(BookingMask.waitUntil(() -> next.findViewById(R.id.booking_mask_booking_guaranteed_radioButton) != null));
        // Choosing a guaranteed booking is the step that brings up the permission dialog for the
        // stored card.
        next.findViewById(R.id.booking_mask_booking_guaranteed_radioButton).performClick();
        assertTrue(BookingMask.waitUntil(() -> next.getSupportFragmentManager().findFragmentByTag("credit.card.permission.dialog.fragment.tag") != null));
        CreditCardPermissionDialogFragment dialog = (CreditCardPermissionDialogFragment) next.getSupportFragmentManager()
                .findFragmentByTag("credit.card.permission.dialog.fragment.tag");
        // The dialog's own fields are used here, unlike the view lookup in the second test.
        dialog.passwordInput.setText("wrong1");
        dialog.positiveButton.performClick();
        // A wrong password puts the invalid-password message on the input and leaves the dialog
        // open for another try.
        assertEquals(app.getString(R.string.Reservation_MyHRS_Password_Invalid), String.valueOf(dialog.passwordInput.getError()));
        // The looper is run one second ahead so delayed work posted by the failed attempt finishes
        // before the second attempt.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        dialog.passwordInput.setText("secret12");
        dialog.positiveButton.performClick();
        // Booking succeeds with the stored card, which the booked reservation reports masked to
        // its last four digits.
        assertEquals("**** **** **** 1111", BookingMask.booked(app, BookingMask.book(app, next)).getCreditCard().getNumber());
    }

    /**
     * Returns the credit_card_key column of the first reservation profile, or null when there is
     * no profile row yet.
     */
    static String savedCardKey(Application app) {
        // The try-with-resources statement closes the cursor even when the column lookup throws.
        try (Cursor profile = app.getContentResolver().query(MyHrsContentProvider.RESERVATION_PROFILES_URI, null, null, null, null)) {
            // getColumnIndexOrThrow throws rather than returning -1 if the profile table has no
            // such column.
            return profile.moveToFirst() ? profile.getString(profile.getColumnIndexOrThrow("credit_card_key")) : null;
        }
    }
}
