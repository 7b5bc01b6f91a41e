/*
 * An EditText for a card expiry, with input shaped by a card expiry filter and capped at five
 * characters. Month, year, formatting and the validity check are all delegated to
 * CreditCardExpiry, which works on the current text, so the field holds no parsed state of its
 * own.
 */
package com.garnolor.android.common.widget.validitydate;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import com.garnolor.android.R;

import unnamed.CardExpiryInputFilter;
import unnamed.CreditCardExpiry;

/**
 * Entry of a credit card's expiry as MM/YY. The month and the four-digit year are read from the
 * text; validate checks that it is a month that has not passed.
 */
public class ValidityDateEditText extends EditText {

    public ValidityDateEditText(Context context) {
        super(context);
        init();
    }

    public ValidityDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ValidityDateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // Five characters is the length of MM/YY; setFilters replaces any filters set earlier,
        // including one from android:maxLength.
        setFilters(new InputFilter[]{new CardExpiryInputFilter(), new InputFilter.LengthFilter(5)});
    }

    public Integer getMonth() {
        // Parsed afresh from the text on each call, so it always matches what is shown.
        return CreditCardExpiry.INSTANCE.parseMonth(getText().toString());
    }

    public Integer getYear() {
        return CreditCardExpiry.INSTANCE.parseYear(getText().toString());
    }

    /**
     * The entered expiry as MM/YY, or null while the text has no month and year.
     */
    public String getDateString() {
        // getMonth and getYear each parse the text separately before the result is formatted.
        return CreditCardExpiry.INSTANCE.formatExpiry(getMonth(), getYear());
    }

    /**
     * Shows the month of a four-digit year as MM/YY.
     */
    public void setDate(int month, int year) {
        setText(CreditCardExpiry.INSTANCE.formatExpiry(month, year));
    }

    /**
     * True for a valid expiry that has not passed; otherwise the field shows an error, if asked to.
     */
    public boolean validate(boolean showError) {
        boolean valid = CreditCardExpiry.INSTANCE.isValidExpiry(getText().toString());
        if (showError) {
            // A valid entry clears any earlier error, so the same call both sets and removes the
            // error.
            setError(valid ? null : getContext().getString(R.string.CreditCard_InvalidValidityDate));
        }
        return valid;
    }
}
