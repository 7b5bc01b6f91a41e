/*
 * Ties a checkbox to its dialog: each check change passes the new state straight to the positive
 * button, so unchecking disables it again.
 */
package unnamed;

import android.widget.CompoundButton;

import com.garnolor.android.common.components.dialogs.SimpleCheckboxDialogFragment;

/**
 * Enables the dialog's positive button only while the checkbox is checked.
 */
public class CheckboxListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The dialog whose button is toggled; set once at construction.
     */
    public final SimpleCheckboxDialogFragment dialog;

    public CheckboxListener(SimpleCheckboxDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dialog.setPositiveButtonEnabled(isChecked);
    }
}
