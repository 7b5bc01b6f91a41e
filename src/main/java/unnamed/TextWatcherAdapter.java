/*
 * After every edit, tells the input view's change listener whether the field holds non-blank text.
 * The other two TextWatcher callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.garnolor.android.reservationmask.corporate.widget.CustomBookingInputView;

/**
 * Tells the change listener of a custom booking attribute's text field each time its text changed,
 * with whether there is text now.
 */
public class TextWatcherAdapter implements TextWatcher {
    public final CustomBookingInputView inputView;

    public TextWatcherAdapter(CustomBookingInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The listener is set when the view is bound; text set before that is not reported.
        ChangeListener listener = inputView.getChangeListener();
        if (listener != null) {
            // Trimming first makes text of only whitespace count as empty: "  " reports false and
            // " x " reports true.
            listener.forwardValidation(s.toString().trim().length() > 0);
        }
    }
}
