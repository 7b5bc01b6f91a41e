/*
 * TextWatcher that acts only in afterTextChanged. It compares the new text with the form's last
 * remembered first name. On a real change, it passes the current first-name and last-name field
 * texts to every profile change listener, and sends a tracking message when a booking profile is
 * loaded.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the orderer's first name: each change is handed to the form's profile change listeners
 * with the current first and last name, and reported as a change of the loaded booking profile.
 */
public class FirstNameWatcher implements TextWatcher {
    public final BookingOrdererForm form;

    public FirstNameWatcher(BookingOrdererForm form) {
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
        // An unchanged value (two empty values count as equal) reports nothing.
        if (!CommonUtils.bothEmptyOrEqual(BookingOrdererForm.getLastFirstName(form), text)) {
            // Both names are read from the form's views rather than from the editable, so each
            // listener gets the pair as it now stands.
            String firstName = BookingOrdererForm.getFirstNameView(form).getText().toString();
            String lastName = BookingOrdererForm.getLastNameView(form).getText().toString();
            for (Object listener : BookingOrdererForm.getListeners(form)) {
                ((BookingOrdererForm.ProfileChangeListener) listener).onFirstFieldChanged(firstName, lastName);
            }
            if (BookingOrdererForm.isProfileLoaded(form)) {
                BookingOrdererForm.getTracker(form).onMessage("bookingProfileFieldChanged");
            }
        }
        // The text is stored even when unchanged, so the next edit is compared against what the
        // field holds now.
        BookingOrdererForm.setLastFirstName(form, text);
    }
}
