/*
 * Keeps a booking card form in step with its card number field. Each edited value is compared with
 * the last one seen, to report a profile field change. The typed text is also matched against the
 * accepted card types to preselect the card type spinner.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public class BookingProfileTextWatcher implements TextWatcher {
    public final BookingCreditCardForm form;

    public BookingProfileTextWatcher(BookingCreditCardForm form) {
        this.form = form;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reports only while a profile is loaded, and only when CommonUtils.bothEmptyOrEqual says
        // the text differs from the last stored number.
        if(BookingCreditCardForm.isProfileLoaded(form) && !CommonUtils.bothEmptyOrEqual(BookingCreditCardForm.getLastCreditCardNumber(form), editable.toString())) {
            BookingCreditCardForm.getFieldChangeListener(form).onMessage("bookingProfileFieldChanged");
        }
        // Stored after every edit, reported or not, so the next comparison starts from this value.
        BookingCreditCardForm.setLastCreditCardNumber(form, editable.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        if(BookingCreditCardForm.getCreditCardManager(form).isMatchingCardType(BookingCreditCardForm.getAcceptedCardTypes(form), charsequence.toString())) {
            String formattedNumber = CardNumberFormatter.format(charsequence.toString());
            // The parameter i is reused to hold the spinner index; -1 means no item matched.
            i = BookingCreditCardForm.indexOfCardType(form, BookingCreditCardForm.getCreditCardItems(form), formattedNumber);
            if(BookingCreditCardForm.getCardTypeSpinner(form) != null && i != -1) {
                BookingCreditCardForm.getCardTypeSpinner(form).setSelection(i, true);
            }
        }
    }
}
