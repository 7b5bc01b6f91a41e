/*
 * Builds the dialog's view in code: a vertical layout with an optional title, the subclass's
 * content view, and a row of cancel and OK buttons. Both buttons report to onClick, which asks the
 * matching hook and dismisses unless the hook returns true.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garnolor.android.R;

/**
 * Dialog with a title, the content that the subclass makes, and a cancel and a confirm button.
 * The arguments "arg_title", "arg_pos_button_text" and "arg_neg_button_text" give the texts. A
 * button whose handler does not take care of the click closes the dialog.
 */
public abstract class ElementaryDialogFragment extends DialogFragment implements View.OnClickListener {

    public Button okButton;
    public Button cancelButton;

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * True when the subclass handled the click and closes the dialog itself.
     */
    public boolean onConfirmClicked() {
        return false;
    }

    public boolean onCancelClicked() {
        return false;
    }

    /**
     * Gives the confirm button the plain OK label when the arguments name none.
     */
    public void setupOkButton(View okButton) {
        if (getArguments() == null || getArguments().getString("arg_pos_button_text") == null) {
            ((Button) okButton).setText(R.string.Dialog_okButton);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        // Missing arguments become an empty bundle, so every text falls back to its default.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        String title = args.getString("arg_title");
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            root.addView(titleView);
        }
        // createContentView runs before the buttons are made, so okButton and cancelButton are
        // still null inside it on first creation.
        root.addView(createContentView(inflater, root, savedInstanceState));
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        cancelButton.setText(args.getString("arg_neg_button_text", context.getString(R.string.Dialog_cancelButton)));
        cancelButton.setOnClickListener(this);
        okButton = new Button(context);
        // The OK text may be null here; setupOkButton then puts in the default label, and a
        // subclass can override it to set its own.
        okButton.setText(args.getString("arg_pos_button_text"));
        okButton.setOnClickListener(this);
        setupOkButton(okButton);
        // Width 0 with weight 1 each splits the row equally between the two buttons.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        return root;
    }

    @Override
    public void onClick(View view) {
        // Buttons are matched by identity; clicks from any other view do nothing.
        if (view == okButton) {
            if (!onConfirmClicked()) {
                dismiss();
            }
        } else if (view == cancelButton) {
            if (!onCancelClicked()) {
                dismiss();
            }
        }
    }
}
