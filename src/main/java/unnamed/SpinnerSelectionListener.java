/*
 * Reacts to choices in a custom booking attribute's option spinner, treating position 0 as no
 * choice. A real choice clears the error shown on the attribute's input view. Each selection, or
 * the loss of one, reports to the attribute's change listener whether a real option is now chosen.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.garnolor.android.reservationmask.corporate.widget.CustomBookingSelectionInputView;

/**
 * Clears the error of a custom booking attribute's selection when an option is chosen, and tells
 * the attribute's change listener whether a real option (not the none option at position 0) is
 * chosen.
 */
public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final CustomBookingSelectionInputView inputView;

    public SpinnerSelectionListener(CustomBookingSelectionInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Choosing position 0 leaves any error in place, so a missing choice stays marked.
        if (position > 0) {
            CustomBookingSelectionInputView.accessErrorView(inputView).setError(null);
        }
        // The listener is read on each event and may be null, in which case nothing is reported.
        ChangeListener listener = inputView.getChangeListener();
        if (listener != null) {
            listener.forwardValidation(position > 0);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        ChangeListener listener = inputView.getChangeListener();
        if (listener != null) {
            // With no selection at all the attribute counts as not chosen.
            listener.forwardValidation(false);
        }
    }
}
