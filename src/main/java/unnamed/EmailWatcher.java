/*
 * A text watcher compares each new e-mail text with the last one it saw. While a booking profile
 * is loaded, it tells the form's tracker that a profile field changed.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the orderer's email: a change is reported as a change of the loaded booking profile.
 */
public class EmailWatcher implements TextWatcher {
    public final BookingOrdererForm form;

    public EmailWatcher(BookingOrdererForm form) {
        this.form = form;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (BookingOrdererForm.isProfileLoaded(form) && !CommonUtils.bothEmptyOrEqual(BookingOrdererForm.getLastEmail(form), text)) {
            BookingOrdererForm.getTracker(form).onMessage("bookingProfileFieldChanged");
        }
        // Stored even when no profile is loaded or nothing changed, so the next edit is compared
        // with the latest text.
        BookingOrdererForm.setLastEmail(form, text);
    }
}
