/*
 * Shows a one-button dialog whose message comes from the builder and whose title and button text
 * are added in setupViews; the builder also makes the button close the dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;

/**
 * Explains the best price guarantee; the button closes it.
 */
public class PriceGuaranteeDialogFragment extends SimpleDialogFragment {

    public static PriceGuaranteeDialogFragment newInstance() {
        return new Builder()
                .setMessage(R.string.price_guarantee_dialog_message)
                .enableDismissOnButtonPress()
                .build();
    }

    @Override
    public void setupViews(View root, Bundle arguments) {
        // Title and button texts come from the resources, which the dialog reaches only once it
        // is attached.
        arguments.putString("arg_title", getString(R.string.Booking_Condition_Best_Price));
        arguments.putString("arg_pos_button_text", getString(R.string.Dialog_okButton));
        // The puts come before this call so that the arguments handed to the base setup already
        // hold both texts.
        super.setupViews(root, arguments);
    }

    public static class Builder extends AbstractBuilder<PriceGuaranteeDialogFragment, Builder> {
        @Override
        public PriceGuaranteeDialogFragment createFragment() {
            // Supplies this subclass so that build() yields a PriceGuaranteeDialogFragment.
            return new PriceGuaranteeDialogFragment();
        }
    }
}
