package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

/**
 * Dialog fragment whose dialog sits at the bottom of the screen, like a sheet.
 */
public class BaseBottomSheetDialogFragment extends DialogFragmentRef {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }
}
