/*
 * Watches the card-number field of BookingCreditCardDialog and, as the user types, moves the
 * dialog's card-type spinner to the type matching the formatted number. Only onTextChanged acts;
 * the before and after hooks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public class AutoFormatTextWatcher implements TextWatcher {
    public final BookingCreditCardDialog editor;

    public AutoFormatTextWatcher(BookingCreditCardDialog editView) {
        editor = editView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing happens unless the dialog's credit card manager says this text, checked against
        // the accepted card types, should be formatted.
        if (BookingCreditCardDialog.getCreditCardManager(editor).shouldFormat(BookingCreditCardDialog.getAcceptedCardTypes(editor), s.toString())) {
            String formattedCardNumber = CardNumberFormatter.format(s.toString());
            int newCardTypeIndex = BookingCreditCardDialog.findCardTypeIndex(editor, BookingCreditCardDialog.getCardTypeItems(editor), formattedCardNumber);
            // The spinner is left alone when it is absent or when no card type matched, which
            // findCardTypeIndex signals with -1.
            if (!(BookingCreditCardDialog.getCardTypeSpinner(editor) == null || newCardTypeIndex == -1)) {
                BookingCreditCardDialog.getCardTypeSpinner(editor).setSelection(newCardTypeIndex, true);
            }
        }
    }
}
