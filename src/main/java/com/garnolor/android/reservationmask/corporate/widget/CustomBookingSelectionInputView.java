/*
 * Implements a custom booking input row whose entry is a Spinner of option values, with a separate
 * TextView for errors. bind copies the options, puts a "none" option first, selects the
 * preselected entry when one is found and installs a selection listener that reports back to this
 * row. State is saved as the selected position; the displayed value is the option's text and the
 * internal value is its key.
 */
package com.garnolor.android.reservationmask.corporate.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.common.corporate.dao.CorporateBookingAttributes;

import java.util.ArrayList;

import unnamed.ChangeListener;
import unnamed.SpinnerSelectionListener;
import unnamed.SpinnerUtils;
import unnamed.ViewUtils;

public class CustomBookingSelectionInputView extends CustomBookingInputView {

    public Spinner spinner;

    public TextView errorView;

    public CustomBookingSelectionInputView(Context context,
                                           AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomBookingSelectionInputView(Context context,
                                           AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public CustomBookingSelectionInputView(Context context) {
        super(context);
        initView();
    }

    /**
     * Static access to the error view for code outside this class.
     */
    public static TextView accessErrorView(CustomBookingSelectionInputView view) {
        return view.errorView;
    }

    public final void initView() {
        View v = LayoutInflater.from(getContext()).inflate(
                R.layout.view_custom_booking_selection_input, this);
        spinner = (Spinner) v.findViewById(R.id.custom_booking_input_spinner);
        errorView = (TextView) v.findViewById(R.id.error_view);
        setLabelTextView((TextView) v.findViewById(R.id.custom_booking_input_label));
    }

    @Override
    public void bind(final String label,
                     final ArrayList<CorporateBookingAttributes.OptionValue> selectionValues,
                     final String preSelectedValue, int keyboardInputType, String tag, ChangeListener changeListener) {
        super.bind(label, selectionValues, preSelectedValue, keyboardInputType, tag, changeListener);
        spinner.setId(ViewUtils.generateViewId());
        getLabelTextView().setText(getLabel());
        // The copy keeps the added none option out of the list held by the base class. Selection
        // values must not be null here, since the copy constructor needs a collection.
        ArrayList<CorporateBookingAttributes.OptionValue> items = new ArrayList<CorporateBookingAttributes.OptionValue>(
                getSelectionValues());
        // The none option takes index 0 and has a null key, so every given option sits one
        // position later than in selectionValues.
        items.add(
                0,
                CorporateBookingAttributes.OptionValue.create(
                        getContext().getString(
                                R.string.Custom_Booking_Attribute_None_Option),
                        null, false));
        ArrayAdapter<CorporateBookingAttributes.OptionValue> spinnerArrayAdapter = new ArrayAdapter<CorporateBookingAttributes.OptionValue>(
                getContext(), R.layout.jolo_view_simple_spinner_item, items);
        spinnerArrayAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
        int selectedIndex = SpinnerUtils.findSelectedPosition(spinnerArrayAdapter);
        // A result of -1 means no option matched, and the spinner keeps its current selection.
        if (selectedIndex > -1) {
            spinner.setSelection(selectedIndex);
        }
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
    }

    @Override
    public void saveState(final String key, final Bundle bundle) {
        bundle.putInt("AttrView" + key + "SpinnerSelection", spinner.getSelectedItemPosition());
    }

    @Override
    public void restoreState(final String key, final Bundle bundle) {
        // A missing key gives position 0, the none option. Passing false sets the selection
        // without animation.
        int position = bundle.getInt("AttrView" + key + "SpinnerSelection", 0);
        spinner.setSelection(position, false);
    }

    @Override
    public View getUserInputView() {
        return spinner;
    }

    @Override
    public View getErrorFocusView() {
        // Error focus goes to the whole row, while the message is shown on errorView.
        return this;
    }

    @Override
    public TextView getErrorView() {
        return errorView;
    }

    @Override
    public void setError(final String error) {
        getErrorView().setError(error);
    }

    @Override
    public String getInternalValue() {
        // Returns null when the none option is selected, since its key is null.
        return ((CorporateBookingAttributes.OptionValue) spinner.getSelectedItem()).getKey();
    }

    @Override
    public String getValue() {
        // ArrayAdapter shows each item's toString, so this matches the text shown in the spinner.
        return spinner.getSelectedItem().toString();
    }
}
