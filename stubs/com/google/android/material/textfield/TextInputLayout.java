// Stand-in for com.google.android.material.textfield.TextInputLayout (Material components): wraps an EditText with its hint shown as a label above it and an error text below it.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.customview.view.AbsSavedState;

public class TextInputLayout extends LinearLayout {
    public final TextView hintView;
    public TextView errorView;
    public EditText editText;
    public CharSequence hint;
    public boolean errorEnabled;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        hintView.setVisibility(GONE);
        // A plain label that stays above the field; the library's hint instead sits inside the
        // empty, unfocused field and floats up on focus.
        super.addView(hintView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
            setHint(array.getText(0));
            array.recycle();
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText is quietly added as an ordinary child here, where the library throws
        // IllegalArgumentException.
        if (child instanceof EditText && editText == null) {
            editText = (EditText) child;
            // The label shows the hint, so the field keeps none of its own.
            if (hint == null) {
                setHint(editText.getHint());
            }
            editText.setHint(null);
        }
        super.addView(child, errorView != null && errorView.getParent() == this ? indexOfChild(errorView) : index, params);
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        hintView.setText(hint);
        hintView.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
    }

    /** Turns the error text below the field on or off. */
    public void setErrorEnabled(boolean enabled) {
        if (enabled == errorEnabled) {
            return;
        }
        errorEnabled = enabled;
        if (enabled) {
            errorView = new TextView(getContext());
            errorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // A fixed colour, where the library takes the theme's error colour.
            errorView.setTextColor(0xFFD32F2F);
            super.addView(errorView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (errorView != null) {
            removeView(errorView);
            errorView = null;
        }
    }

    /** Shows this error below the field; null or empty hides it. */
    public void setError(CharSequence error) {
        if (TextUtils.isEmpty(error)) {
            if (errorView != null) {
                errorView.setText(null);
                errorView.setVisibility(GONE);
            }
            return;
        }
        setErrorEnabled(true);
        errorView.setText(error);
        errorView.setVisibility(VISIBLE);
    }

    public static class SavedState extends AbsSavedState {
        public final CharSequence error;

        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            TextUtils.writeToParcel(error, dest, flags);
        }
    }
}
