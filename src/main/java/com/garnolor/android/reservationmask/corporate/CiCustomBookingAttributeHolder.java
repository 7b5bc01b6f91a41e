/*
 * Wraps one corporate custom booking attribute for the booking form. The constructor rejects an
 * invalid attribute, builds a CustomBookingInputView from its label, selection values, pattern and
 * modes, and builds an AttributeValidator from its length limits, pattern, key and a derived
 * validation type. The holder registers itself as the view's change listener and passes validation
 * results on to the outer listener. getErrorFocusView validates required attributes, shows the
 * matching error text and returns the view to focus. saveState and restoreState key the view's
 * state by the attribute name.
 */
package com.garnolor.android.reservationmask.corporate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garnolor.android.R;
import com.garnolor.android.common.corporate.dao.CorporateBookingAttributes;
import com.garnolor.android.reservationmask.corporate.widget.CustomBookingInputView;

import unnamed.AttributeValidator;
import unnamed.ChangeListener;
import unnamed.FieldIndexLookup;

public class CiCustomBookingAttributeHolder implements ChangeListener {
    public String attributeName;
    public final String attributeKey;
    public CustomBookingInputView inputView;
    public ChangeListener listener;
    public AttributeValidator validator;
    public final boolean required;
    /**
     * Used only for error code -4, to look up a message by attribute key.
     */
    public final FieldIndexLookup errorMapper = new FieldIndexLookup();

    public CiCustomBookingAttributeHolder(CorporateBookingAttributes.CorporateBookingAttribute customBookingAttribute, Context context, ChangeListener listener) throws InvalidBookingAttributeException {
        // Thrown before any field is assigned, so no holder exists for an invalid attribute.
        if (!customBookingAttribute.isValid()) {
            throw new InvalidBookingAttributeException(customBookingAttribute);
        }
        // Must be assigned before createInputView, which reads it for the view tag.
        this.attributeName = customBookingAttribute.getName();
        this.inputView = createInputView(context, customBookingAttribute);
        this.validator = createValidator(customBookingAttribute);
        this.attributeKey = customBookingAttribute.getKey();
        this.required = customBookingAttribute.isRequired();
        this.listener = listener;
    }

    public final CustomBookingInputView createInputView(Context context, CorporateBookingAttributes.CorporateBookingAttribute customBookingAttribute) {
        int inputMode = resolveInputMode(customBookingAttribute);
        int inputType = resolveInputType(customBookingAttribute);
        CustomBookingInputView.Builder builder = new CustomBookingInputView.Builder();
        // Concatenating with "" gives a String even when the name is null; the tag then becomes
        // "null".
        builder.setTag(this.attributeName + "");
        builder.setKeyboardInputType(inputType);
        builder.setInputMode(inputMode);
        builder.setLabel(customBookingAttribute.getLabel());
        builder.setSelectionValues(customBookingAttribute.getSelectionValues());
        builder.setPreSelectedValue(customBookingAttribute.getPreSelectedValue());
        builder.setRequired(customBookingAttribute.isRequired());
        builder.setChangeListener(this);
        builder.setPattern(customBookingAttribute.getPattern());
        return builder.build(context);
    }

    public final int resolveInputMode(CorporateBookingAttributes.CorporateBookingAttribute customBookingAttribute) {
        // Any non-zero mode becomes 1; for example, 3 gives 1.
        return customBookingAttribute.getInputMode() == 0 ? 0 : 1;
    }

    public final int resolveInputType(CorporateBookingAttributes.CorporateBookingAttribute customBookingAttribute) {
        int type = customBookingAttribute.getInputType();
        // Passes 0, 1 and 2 through unchanged and maps any other value to 0; for example, 7 gives
        // 0.
        switch (type) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    public final int resolveValidationType(CorporateBookingAttributes.CorporateBookingAttribute customBookingAttribute) {
        // Input mode exactly 1 wins and gives 1. Otherwise input type 2 gives 2, and anything else
        // gives 0. For example, mode 1 with type 2 gives 1, and mode 5 with type 2 gives 2, even
        // though resolveInputMode would turn mode 5 into 1.
        int type = customBookingAttribute.getInputMode();
        if (type == 1) {
            return 1;
        }
        int type2 = customBookingAttribute.getInputType();
        switch (type2) {
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    public String getAttributeName() {
        return this.attributeName;
    }

    public View getErrorFocusView() {
        // Optional attributes are never validated here, and their error display is left untouched.
        if (this.validator != null && this.required) {
            int error = this.validator.validate(this.inputView.getInternalValue());
            // Called for every result: a result of 0 clears an earlier error on the view.
            showError(error);
            if (error != 0) {
                return this.inputView.getErrorFocusView();
            }
            return null;
        }
        return null;
    }

    public void saveState(Bundle outState) {
        if (outState != null && this.inputView != null) {
            this.inputView.saveState(this.attributeName, outState);
        }
    }

    @Override
    public void forwardValidation(boolean valid) {
        if (this.listener != null) {
            this.listener.forwardValidation(valid);
        }
    }

    public final AttributeValidator createValidator(CorporateBookingAttributes.CorporateBookingAttribute customBookingAttribute) {
        int validationType = resolveValidationType(customBookingAttribute);
        return new AttributeValidator(customBookingAttribute.getMinLength(), customBookingAttribute.getMaxLength(), customBookingAttribute.getPattern(), customBookingAttribute.getKey(), validationType);
    }

    public CustomBookingInputView getInputView() {
        return this.inputView;
    }

    public final void showError(int error) {
        // Maps validator codes to message resources: -1 empty, -2 too short, -3 too long, -5
        // email. Code 0 and any other value clear the error.
        switch (error) {
            case -5:
                this.inputView.setError(R.string.Custom_Booking_Attribute_Error_Email);
                return;
            case -4:
                // The index found for the attribute key is passed to setError as the resource id.
                // A result of -1 (key not found) falls back to the generic message.
                int index = this.errorMapper.findIndex(this.attributeKey);
                if (index == -1) {
                    index = R.string.Custom_Booking_Attribute_Error_Generic;
                }
                this.inputView.setError(index);
                return;
            case -3:
                this.inputView.setError(R.string.Custom_Booking_Attribute_Error_Too_Long);
                return;
            case -2:
                this.inputView.setError(R.string.Custom_Booking_Attribute_Error_Too_Short);
                return;
            case -1:
                this.inputView.setError(R.string.Custom_Booking_Attribute_Error_Empty);
                return;
            default:
                this.inputView.setError(null);
                return;
        }
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null && this.inputView != null) {
            this.inputView.restoreState(this.attributeName, savedInstanceState);
        }
    }

    /**
     * Carries the rejected attribute so that callers can report its name.
     */
    public static class InvalidBookingAttributeException extends IllegalArgumentException {
        public CorporateBookingAttributes.CorporateBookingAttribute invalidAttribute;

        public InvalidBookingAttributeException(CorporateBookingAttributes.CorporateBookingAttribute invalidAttribute) {
            this.invalidAttribute = invalidAttribute;
        }

        public CorporateBookingAttributes.CorporateBookingAttribute getInvalidAttribute() {
            return this.invalidAttribute;
        }

        public String getAttributeName() {
            return this.invalidAttribute.getName();
        }
    }
}
