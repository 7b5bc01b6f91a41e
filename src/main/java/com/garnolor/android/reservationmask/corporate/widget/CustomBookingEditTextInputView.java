/*
 * Implements a custom booking input row whose entry is an EditText inflated together with its
 * label. bind stores the data through the base class, then sets the label, keyboard type and
 * initial text. The value is read straight from the edit text, and saveState and restoreState
 * write and read that text under a key built from the caller's key. Text changes are passed to a
 * TextWatcherAdapter created with this view.
 */
package com.garnolor.android.reservationmask.corporate.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.common.corporate.dao.CorporateBookingAttributes;

import java.util.ArrayList;

import unnamed.ChangeListener;
import unnamed.TextWatcherAdapter;
import unnamed.ViewUtils;

public class CustomBookingEditTextInputView extends CustomBookingInputView {

    public EditText editText;

    public CustomBookingEditTextInputView(Context context) {
        super(context);
        initView();
    }

    public CustomBookingEditTextInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomBookingEditTextInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Inflates the layout into this view so that the child lookups find the edit text and label. A
     * generated id keeps instances built from the same layout from sharing the edit text id.
     */
    public final void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_booking_edit_input, this);
        editText = (EditText) v.findViewById(R.id.custom_booking_input_edit_text);
        setLabelTextView((TextView) v.findViewById(R.id.custom_booking_input_label));
        editText.setId(ViewUtils.generateViewId());
        editText.addTextChangedListener(new TextWatcherAdapter(this));
    }

    @Override
    public void saveState(final String key, final Bundle bundle) {
        // The bundle key wraps the caller key, so the key "cost" becomes "AttrViewcostTextView",
        // and restoreState reads the same key.
        bundle.putString("AttrView" + key + "TextView", editText.getText().toString());
    }

    @Override
    public void bind(final String label, final ArrayList<CorporateBookingAttributes.OptionValue> selectionValues, final String preSelectedValue, final int keyboardInputType, String tag, ChangeListener changeListener) {
        super.bind(label, selectionValues, preSelectedValue, keyboardInputType, tag, changeListener);
        editText.setId(ViewUtils.generateViewId());
        getLabelTextView().setText(getLabel());
        // Type 0 gives plain text and 2 gives email text; any other value, 1 included, gives a
        // numeric field.
        if (getKeyboardInputType() == 0) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (getKeyboardInputType() == 2) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        editText.setText(getPreSelectedValue());
    }

    @Override
    public void restoreState(final String key, final Bundle bundle) {
        editText.setText(bundle.getString("AttrView" + key + "TextView"));
    }

    @Override
    public View getUserInputView() {
        return this.editText;
    }

    @Override
    public View getErrorFocusView() {
        // Error focus and error display both fall on the edit text, which is also where setError
        // puts the message.
        return getUserInputView();
    }

    @Override
    public View getErrorView() {
        return getUserInputView();
    }

    @Override
    public void setError(final String error) {
        editText.setError(error);
    }

    @Override
    public String getInternalValue() {
        // The stored value is the same as the typed text, whereas the selection row returns an
        // option key.
        return getValue();
    }

    @Override
    public String getValue() {
        return editText.getText().toString();
    }

    /**
     * Only NEXT and DONE are applied. NEXT also sets where focus moves forward; any other action
     * is ignored.
     */
    public void setImeOption(int imeOption, int nextFocusForwardId) {
        if (imeOption == EditorInfo.IME_ACTION_NEXT) {
            editText.setImeOptions(imeOption);
            editText.setNextFocusForwardId(nextFocusForwardId);
        } else if (imeOption == EditorInfo.IME_ACTION_DONE) {
            editText.setImeOptions(imeOption);
        }
    }
}
