/*
 * Base class for a custom booking attribute row. A nested Builder picks the concrete row from the
 * input mode, formats the label as mandatory or optional, binds the data and sets visibility. The
 * base stores the bound values, tag and a generated id, while subclasses provide the input view,
 * error display, value reading and state saving. Subclasses inflate their label view before bind
 * runs, because their bind writes the label through getLabelTextView.
 */
package com.garnolor.android.reservationmask.corporate.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.common.corporate.dao.CorporateBookingAttributes;

import java.util.ArrayList;

import unnamed.ChangeListener;
import unnamed.ViewUtils;

public abstract class CustomBookingInputView extends FrameLayout {

    /**
     * Collects row settings through chained setters. Input mode and keyboard type default to 0, an
     * edit-text row taking plain text, and visible defaults to false, so a row is GONE unless
     * setVisible(true) is called.
     */
    public static class Builder {
        public String label;
        public boolean mandatory;
        public ArrayList<CorporateBookingAttributes.OptionValue> selectionValues;
        public String preSelectedValue;
        public int inputMode = 0;
        public int keyboardInputType = 0;
        public ChangeListener changeListener;
        public boolean visible;
        public String tag;
        public String pattern;

        public Builder setInputMode(int inputMode) {
            this.inputMode = inputMode;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setPreSelectedValue(String preSelectedValue) {
            this.preSelectedValue = preSelectedValue;
            return this;
        }

        public Builder setMandatory(boolean mandatory) {
            this.mandatory = mandatory;
            return this;
        }

        /**
         * Same as setMandatory.
         */
        public Builder setRequired(boolean required) {
            return setMandatory(required);
        }

        public Builder setPattern(String pattern) {
            this.pattern = pattern;
            return this;
        }

        public Builder setKeyboardInputType(int keyboardInputType) {
            this.keyboardInputType = keyboardInputType;
            return this;
        }

        public Builder setSelectionValues(ArrayList<CorporateBookingAttributes.OptionValue> selectionValues) {
            this.selectionValues = selectionValues;
            return this;
        }

        public Builder setChangeListener(ChangeListener changeListener) {
            this.changeListener = changeListener;
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public CustomBookingInputView build(Context context) {
            // The raw label is passed as a format argument to the mandatory or optional string
            // resource.
            String modifiedText = mandatory ? context.getString(R.string.Custom_Booking_Attribute_Label_Mandatory, label) : context.getString(R.string.Custom_Booking_Attribute_Label_Optional, label);
            CustomBookingInputView inputView;
            switch (inputMode) {
                case 0:
                    CustomBookingEditTextInputView editTextInputView = new CustomBookingEditTextInputView(context);
                    inputView = editTextInputView;
                    editTextInputView.bind(modifiedText, selectionValues, preSelectedValue, keyboardInputType, tag, changeListener);
                    break;
                case 1:
                    CustomBookingSelectionInputView selectionInputView = new CustomBookingSelectionInputView(context);
                    inputView = selectionInputView;
                    selectionInputView.bind(modifiedText, selectionValues, preSelectedValue, keyboardInputType, tag, changeListener);
                    break;
                // Only modes 0 (edit text) and 1 (selection) are supported; any other mode throws.
                default:
                    throw new IllegalArgumentException("You have to provide the input mode for building this view");
            }
            inputView.setVisibility(visible ? VISIBLE : GONE);
            return inputView;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }
    }

    public String label;
    public ArrayList<CorporateBookingAttributes.OptionValue> selectionValues;
    public String preSelectedValue;
    public int keyboardInputType = 0;
    public ChangeListener changeListener;

    public TextView labelTextView;

    public CustomBookingInputView(Context context) {
        super(context);
    }

    public CustomBookingInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBookingInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Subclasses call this first and then read the stored values through the getters. Each bind
     * gives the row a new generated id and sets the tag.
     */
    public void bind(final String label, final ArrayList<CorporateBookingAttributes.OptionValue> selectionValues, final String preSelectedValue, final int keyboardInputType, String tag, ChangeListener changeListener) {
        this.label = label;
        this.selectionValues = selectionValues;
        this.preSelectedValue = preSelectedValue;
        this.keyboardInputType = keyboardInputType;
        this.changeListener = changeListener;
        setTag(tag);
        setId(ViewUtils.generateViewId());
    }

    public String getLabel() {
        return label;
    }

    /**
     * Resolves the string resource and passes it to the subclass's setError(String).
     */
    public void setError(final int errorStringId) {
        setError(getContext().getString(errorStringId));
    }

    public ChangeListener getChangeListener() {
        return changeListener;
    }

    public int getKeyboardInputType() {
        return keyboardInputType;
    }

    public ArrayList<CorporateBookingAttributes.OptionValue> getSelectionValues() {
        return selectionValues;
    }

    public String getPreSelectedValue() {
        return preSelectedValue;
    }

    public TextView getLabelTextView() {
        return labelTextView;
    }

    public void setLabelTextView(TextView labelTextView) {
        this.labelTextView = labelTextView;
    }

    /*
     * Interface for views implementing this api
     */

    public abstract View getErrorFocusView();

    /**
     * The view that shows the error message, which differs from the focus view in some subclasses.
     */
    public abstract View getErrorView();

    public abstract void setError(String error);

    /**
     * Reads back what saveState wrote; subclasses build their bundle key from the given key.
     */
    public abstract void restoreState(String key, Bundle bundle);

    public abstract void saveState(String key, Bundle bundle);

    /**
     * The text the user sees for the current entry.
     */
    public abstract String getValue();

    public abstract View getUserInputView();

    /**
     * The value to store for the attribute, which can differ from the displayed value, such as an
     * option key.
     */
    public abstract String getInternalValue();
}
