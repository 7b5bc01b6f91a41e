/*
 * A dialog whose content is a single checkbox with caller-supplied text, built from bundle
 * arguments written by its Builder. createContentView inflates the checkbox, applies the text and
 * the initial state, and, when asked, wires up a CheckboxListener bound to this fragment. Callers
 * read the result through isChecked once the content view exists.
 */
package com.garnolor.android.common.components.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.garnolor.android.common.R;

import unnamed.BaseDialogFragment;
import unnamed.CheckboxListener;

public class SimpleCheckboxDialogFragment extends BaseDialogFragment {
    /**
     * Assigned only in createContentView, so isChecked throws a NullPointerException if it is
     * called earlier.
     */
    public CheckBox checkBox;

    @Override
    public View createContentView(LayoutInflater themedInflater, ViewGroup dialogContentRoot, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) themedInflater.inflate(R.layout.dont_ask_again_checkbox, dialogContentRoot, false);
        checkBox = (CheckBox) root.findViewById(R.id.checkbox);
        checkBox.setText(getArguments().getString("arg_checkbox_text"));

        // The stored initial state is applied only when savedInstanceState is null. On
        // recreation the checkbox keeps its restored state.
        if (savedInstanceState == null) {
            checkBox.setChecked(getArguments().getBoolean("arg_checkbox_initial_state", false));
        }

        if (getArguments().getBoolean("arg_disable_pos_button_when_unchecked")) {
            CheckboxListener checkboxListener = new CheckboxListener(this);

            checkBox.setOnCheckedChangeListener(checkboxListener);
            // Called once by hand with the current state, so whatever the listener does already
            // matches the starting checkbox before the user touches it.
            checkboxListener.onCheckedChanged(checkBox, checkBox.isChecked());
        }

        return root;
    }

    @Override
    public void onRootViewChanged(View root) {
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    /**
     * Adds three checkbox settings on top of the shared builder. createArguments writes them into
     * the base bundle, and the inherited build then calls createFragment and attaches that bundle.
     */
    public static class Builder extends SimpleDialogFragment.AbstractBuilder<SimpleCheckboxDialogFragment, Builder> {
        public String checkboxText;
        public boolean initiallyChecked;
        public boolean disablePositiveButtonWhenUnchecked;

        public Builder setCheckboxText(String text) {
            this.checkboxText = text;
            return this;
        }

        public Builder setDisablePositiveButtonWhenUnchecked(boolean disablePositiveButtonWhenUnchecked) {
            this.disablePositiveButtonWhenUnchecked = disablePositiveButtonWhenUnchecked;
            return this;
        }

        @Override
        public Bundle createArguments() {
            Bundle arguments = super.createArguments();
            arguments.putString("arg_checkbox_text", checkboxText);
            arguments.putBoolean("arg_checkbox_initial_state", initiallyChecked);
            arguments.putBoolean("arg_disable_pos_button_when_unchecked", disablePositiveButtonWhenUnchecked);
            return arguments;
        }

        @Override
        public SimpleCheckboxDialogFragment createFragment() {
            return new SimpleCheckboxDialogFragment();
        }
    }
}
