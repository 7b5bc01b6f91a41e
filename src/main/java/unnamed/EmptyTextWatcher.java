/*
 * A text watcher bound to one edit dialog that sets its positive button after every change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.garnolor.android.common.components.dialogs.SimpleEditDialogFragment;

/**
 * Enables the dialog's positive button only while the text is not empty.
 */
public class EmptyTextWatcher implements TextWatcher {
    public final SimpleEditDialogFragment dialog;

    public EmptyTextWatcher(SimpleEditDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextUtils.isEmpty is true for null and zero length, so clearing the field disables the
        // button, while a single space enables it.
        dialog.setPositiveButtonEnabled(!TextUtils.isEmpty(s));
    }
}
