/*
 * A password dialog that cannot be cancelled, whose state lives in a CreditCardPermissionPresenter
 * created in onCreate. Text edits flow from the field into the presenter. onMessage handles two
 * property names by reading either the button's enabled state or an error text resource from the
 * presenter. The positive button starts disabled, and each edit asks the presenter to enable it
 * only while the field is non-empty.
 */
package com.garnolor.android.reservationmask;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.widget.ClearableEditText;

import unnamed.BaseDialogFragment;
import unnamed.CreditCardPermissionPresenter;
import unnamed.StringCallback;

public class CreditCardPermissionDialogFragment extends BaseDialogFragment implements StringCallback, TextWatcher {
    public CreditCardPermissionPresenter presenter;
    public ClearableEditText passwordInput;
    public Button positiveButton;

    public String getPasswordText() {
        return presenter.getPassword();
    }

    @Override
    public void onMessage(String message) {
        // Messages that arrive before onContentViewCreated are ignored, because the views have not
        // been found yet.
        if (positiveButton == null) {
            return;
        }

        if ("property.positive.button.state".equals(message)) {
            positiveButton.setEnabled(presenter.isPositiveButtonEnabled());
        } else if ("property.input.error.text".equals(message)) {
            // The presenter supplies a string resource id, which is resolved here against the
            // dialog's context.
            passwordInput.setError(getContext().getString(presenter.getInputErrorTextRes()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null or empty text asks the presenter to disable the positive button; every edit sets
        // the state again.
        if (!TextUtils.isEmpty(s)) {
            presenter.setPositiveButtonEnabled(true);
        } else {
            presenter.setPositiveButtonEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For each edit this runs after onTextChanged, so the presenter receives the full input
        // string after the button state.
        presenter.setInput(s.toString());
    }

    public void setInputMaxLength(int maxLength) {
        presenter.setInputMaxLength(maxLength);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CreditCardPermissionPresenter(this);
        setCancelable(false);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_simple_password, container, false);
        return view;
    }

    @Override
    public void onContentViewCreated(View view) {
        passwordInput = (ClearableEditText) view.findViewById(R.id.simple_edit);
        passwordInput.addTextChangedListener(this);
        positiveButton = (Button) view.findViewById(R.id.dialog_button_positive);
        // This runs after positiveButton is assigned, so any message the presenter sends about it
        // can reach the button.
        presenter.setPositiveButtonEnabled(false);
    }

    public static class Builder extends SimpleDialogFragment.AbstractBuilder<CreditCardPermissionDialogFragment, Builder> {
        @Override
        public CreditCardPermissionDialogFragment createFragment() {
            return new CreditCardPermissionDialogFragment();
        }
    }
}
