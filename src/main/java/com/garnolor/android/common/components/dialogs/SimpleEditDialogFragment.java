/*
 * A dialog whose content is one text field inside a floating-label wrapper, configured from bundle
 * arguments that its Builder adds to the base ones. Those arguments set the default text, the
 * hint, an optional rule that disables the positive button while the text is empty, and the input
 * type. Callers read the typed text with getInputText and show a field error with setErrorMessage.
 * Both need createContentView to have run first, since editText is assigned there.
 */
package com.garnolor.android.common.components.dialogs;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.android.common.R;

import unnamed.BaseDialogFragment;
import unnamed.EmptyTextWatcher;

public class SimpleEditDialogFragment extends BaseDialogFragment {
    public EditText editText;

    @Override
    public View createContentView(LayoutInflater themedInflater, ViewGroup dialogContentRoot, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) themedInflater.inflate(R.layout.dialog_edit, dialogContentRoot, false);
        editText = (EditText) root.findViewById(R.id.edit);
        // A missing default_text key yields null, which the field shows as empty text.
        editText.setText(getArguments().getString("default_text", null));

        TextInputLayout dialogInputWrapper = (TextInputLayout) root.findViewById(R.id.dialog_flotaing_label);
        dialogInputWrapper.setHint(getArguments().getString("hint", null));

        // The button starts disabled whatever the default text is, because setText ran before the
        // watcher was added. EmptyTextWatcher, bound to this fragment, handles later edits.
        if (getArguments().getBoolean("disable_pos_button_on_empty", false)) {
            editText.addTextChangedListener(new EmptyTextWatcher(this));
            positiveButton.setEnabled(false);
        }

        int constraint = getArguments().getInt("input_constraints", 0);
        // 0 is the default. It, and any value other than 1, 2 or 3, keeps the layout's input type.
        // 1 masks the text as a password, 2 uses the email-address variation, and 3 accepts
        // numbers only.
        switch (constraint) {
            case 1:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 2:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 3:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;

        }
        return root;
    }

    @Override
    public void onRootViewChanged(View root) {
    }

    public Editable getInputText() {
        return editText.getText();
    }

    public void setErrorMessage(String msg) {
        editText.setError(msg);
    }

    /**
     * setHint2 fills the hint. These keys have no arg_ prefix, unlike the base builder's, and must
     * match the names read in createContentView.
     */
    public static class Builder extends SimpleDialogFragment.AbstractBuilder<SimpleEditDialogFragment, Builder> {
        public String defaultText;
        public String hint;
        public boolean disablePositiveButtonOnEmptyText;
        public int inputConstraints;

        public Builder setHint2(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setDisablePositiveButtonOnEmptyText(boolean disablePositiveButtonOnEmptyText) {
            this.disablePositiveButtonOnEmptyText = disablePositiveButtonOnEmptyText;
            return this;
        }

        public Builder setInputConstraints(int inputConstraints) {
            this.inputConstraints = inputConstraints;
            return this;
        }

        @Override
        public SimpleEditDialogFragment createFragment() {
            return new SimpleEditDialogFragment();
        }

        @Override
        public Bundle createArguments() {
            Bundle arguments = super.createArguments();
            arguments.putString("hint", hint);
            arguments.putString("default_text", defaultText);
            arguments.putBoolean("disable_pos_button_on_empty", disablePositiveButtonOnEmptyText);
            arguments.putInt("input_constraints", inputConstraints);
            return arguments;
        }
    }
}
