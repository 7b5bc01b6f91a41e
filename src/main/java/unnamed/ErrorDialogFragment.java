/*
 * A dialog fragment for an unknown failure, built from string resources through its own Builder.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;

/**
 * Tells that an action failed for an unknown reason; the button closes it.
 */
public class ErrorDialogFragment extends SimpleDialogFragment {

    public static ErrorDialogFragment newInstance(Context context) {
        // Title, message and button text are looked up from the context when the dialog is
        // created, and pressing the button dismisses it.
        return new Builder()
                .setTitle(context.getString(R.string.Dialog_Error_Title))
                .setMessage(context.getString(R.string.Dialog_Error_UnknownError))
                .setPositiveButtonText(context.getString(R.string.Dialog_okButton))
                .enableDismissOnButtonPress()
                .build();
    }

    public static class Builder extends AbstractBuilder<ErrorDialogFragment, Builder> {
        @Override
        public ErrorDialogFragment createFragment() {
            // Supplies the concrete fragment type that the builder fills in.
            return new ErrorDialogFragment();
        }
    }
}
