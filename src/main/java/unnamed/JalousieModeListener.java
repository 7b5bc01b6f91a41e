/*
 * On every start action, whether opening or closing, it hides the soft keyboard for the focused
 * view's window and then clears that focus; end actions do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.andreaszeiser.jalousie.JalousieListener;

/**
 * When a section of a form opens or closes, the field being edited loses its focus and the
 * keyboard closes, so no hidden field keeps the keyboard.
 */
public class JalousieModeListener implements JalousieListener {
    public final Fragment fragment;

    public JalousieModeListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionStart(int action, int extra) {
        Activity activity = fragment.getActivity();
        // A fragment not attached to an activity has none, and then nothing is done.
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard for, so the step is
        // skipped.
        if (focused != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            focused.clearFocus();
        }
    }

    @Override
    public void onActionEnd(int action) {
    }
}
