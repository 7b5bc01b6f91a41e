/*
 * Watches the booking form's text field and notifies listeners only when an edit changes the
 * form's recorded value. beforeTextChanged saves the current text as previousText.
 * afterTextChanged then passes previousText and the current text to each registered listener and,
 * if tracking is on, logs one event.
 */
package unnamed;

import android.text.Editable;

public class ProfileFieldWatcher extends SimpleTextWatcher {

    public final BookingOrdererForm presenter;
    public String previousText = "";

    public ProfileFieldWatcher(BookingOrdererForm pb) {
        presenter = pb;
    }

    @Override
    public void afterTextChanged(Editable editable) {

        for (BookingOrdererForm.ProfileChangeListener listener : BookingOrdererForm.getListeners(presenter)) {
            if (!CommonUtils.bothEmptyOrEqual(BookingOrdererForm.getLastValue(presenter), editable.toString())) {
                listener.onFieldChanged(previousText, BookingOrdererForm.getEditText(presenter).getText().toString());
            }
        }

        if (BookingOrdererForm.isTrackingEnabled(presenter) && !CommonUtils.bothEmptyOrEqual(BookingOrdererForm.getLastValue(presenter), editable.toString())) {
            BookingOrdererForm.getTracker(presenter).trackEvent("bookingProfileFieldChanged");
        }

        // Stored only after both checks, since they compare against the value from before this
        // edit.
        BookingOrdererForm.setLastValue(presenter, editable.toString());

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = BookingOrdererForm.getEditText(presenter).getText().toString();
    }

}
