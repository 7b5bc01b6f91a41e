/*
 * Builds the fragment's dialog as a BottomSheetDialog from the fragment's context and theme, then
 * anchors its window to the bottom edge.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Dialog fragment whose dialog shows its content as a sheet at the bottom of the screen.
 */
public class BaseBottomSheetDialogFragment extends DialogFragmentRef {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        Window window = dialog.getWindow();
        // getWindow can return null, so the gravity is set only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }
}
