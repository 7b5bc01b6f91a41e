/*
 * Implements every TextWatcher callback as a no-op, so a subclass overrides only the ones it
 * handles, such as afterTextChanged.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A text watcher that ignores every change; a subclass overrides the steps it needs.
 */
public class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
