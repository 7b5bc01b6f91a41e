/*
 * Builds the custom attribute inputs into the booking mask's container, then reads, checks, saves
 * and refills them. setAttributes must run first, because it rebuilds the holders list that every
 * other method walks, one holder per attribute in display order. getValues turns the holders into
 * CustomAttributeValue items, and validate asks each holder for its error view. saveState and
 * restoreState pass one Bundle through all holders, and applyValues turns a profile cursor into
 * such a Bundle and feeds it through restoreState.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.common.corporate.dao.CorporateBookingAttributes;
import com.garnolor.android.common.corporate.dao.CorporateClientBookingConfiguration;
import com.garnolor.android.reservationmask.corporate.CiCustomBookingAttributeHolder;
import com.garnolor.android.reservationmask.corporate.widget.CustomBookingEditTextInputView;
import com.garnolor.android.reservationmask.corporate.widget.CustomBookingSelectionInputView;

import java.util.ArrayList;

/**
 * The company's custom booking attributes on the booking mask: one input per attribute, under the
 * company's booking note. Their values are sent with the booking and kept in booking profiles.
 */
public class CustomBookingAttributesSection {
    public final Context context;
    public final LinearLayout container;
    public final CorporateClientBookingConfiguration configuration;
    public final ChangeListener changeListener;
    /**
     * Filled only by setAttributes and empty until then, so the other methods do nothing before it
     * runs.
     */
    public final ArrayList<CiCustomBookingAttributeHolder> holders = new ArrayList<>();

    public CustomBookingAttributesSection(Context context, View view, CorporateClientBookingConfiguration configuration,
                                          ChangeListener changeListener) {
        this.context = context;
        // The view passed in must contain this id as a LinearLayout, or the cast fails; all inputs
        // are added here.
        this.container = (LinearLayout) view.findViewById(R.id.booking_mask_custom_attributes);
        this.configuration = configuration;
        this.changeListener = changeListener;
    }

    /**
     * Builds the inputs. An invalid attribute stops with InvalidBookingAttributeException; the
     * inputs built before it stay.
     */
    public void setAttributes(CorporateBookingAttributes attributes) throws CiCustomBookingAttributeHolder.InvalidBookingAttributeException {
        // Cleared first so that a second call replaces the inputs instead of adding to them.
        container.removeAllViews();
        holders.clear();
        if (configuration != null && !TextUtils.isEmpty(configuration.getBookingNote())) {
            TextView note = new TextView(context);
            note.setText(configuration.getBookingNote());
            container.addView(note);
        }
        // With no attributes, only the note, if there is one, stays in the container.
        if (attributes == null || attributes.getAttributes() == null) {
            return;
        }
        for (CorporateBookingAttributes.CorporateBookingAttribute attribute : attributes.getAttributes()) {
            // If this constructor throws, the loop stops and this holder is neither listed nor
            // shown.
            CiCustomBookingAttributeHolder holder = new CiCustomBookingAttributeHolder(attribute, context, changeListener);
            holders.add(holder);
            holder.getInputView().setVisibility(View.VISIBLE);
            container.addView(holder.getInputView());
        }
    }

    /**
     * The entered values: for a selection the option's key and its text, for a text field the
     * text.
     */
    public ArrayList<CustomAttributeValue> getValues() {
        ArrayList<CustomAttributeValue> values = new ArrayList<>();
        for (CiCustomBookingAttributeHolder holder : holders) {
            // Only a selection carries an option key; a text input sends null in that place.
            boolean selection = holder.getInputView() instanceof CustomBookingSelectionInputView;
            values.add(new CustomAttributeValue(holder.attributeKey,
                    selection ? holder.getInputView().getInternalValue() : null, holder.getInputView().getValue()));
        }
        return values;
    }

    /**
     * Checks the required attributes; true when one is invalid. Every input shows its error and
     * the first invalid one gets the focus if asked.
     */
    public boolean validate(boolean requestFocus) {
        View firstInvalid = null;
        for (CiCustomBookingAttributeHolder holder : holders) {
            // Every holder is asked, not only those up to the first hit, but only the first
            // non-null view is kept.
            View invalid = holder.getErrorFocusView();
            if (firstInvalid == null) {
                firstInvalid = invalid;
            }
        }
        if (firstInvalid != null && requestFocus) {
            firstInvalid.requestFocus();
        }
        return firstInvalid != null;
    }

    public void saveState(Bundle outState) {
        for (CiCustomBookingAttributeHolder holder : holders) {
            holder.saveState(outState);
        }
    }

    public void restoreState(Bundle savedInstanceState) {
        for (CiCustomBookingAttributeHolder holder : holders) {
            holder.restoreState(savedInstanceState);
        }
    }

    /**
     * Fills the inputs with a booking profile's values (rows of attribute_key and
     * attribute_value). A selection takes the option whose key or text is the value.
     */
    public void applyValues(Cursor values) {
        if (values == null || !values.moveToFirst()) {
            return;
        }
        // Collected for all rows first and applied once at the end; a later row for the same key
        // overwrites an earlier one.
        Bundle state = new Bundle();
        do {
            String key = BookingProfile.read(values, "attribute_key");
            String value = BookingProfile.read(values, "attribute_value");
            for (CiCustomBookingAttributeHolder holder : holders) {
                // Rows with a null key match no holder and are skipped, and a key that belongs to
                // no holder is ignored as well.
                if (key == null || !key.equals(holder.attributeKey)) {
                    continue;
                }
                if (holder.getInputView() instanceof CustomBookingEditTextInputView) {
                    state.putString("AttrView" + holder.getAttributeName() + "TextView", value);
                } else {
                    ArrayList<CorporateBookingAttributes.OptionValue> options = holder.getInputView().getSelectionValues();
                    for (int i = 0; i < options.size(); i++) {
                        // Matched by key or by text; when several options match, the last one wins
                        // because each put overwrites the one before. Example: a match at index 2
                        // stores 3.
                        if (options.get(i).getKey() != null && options.get(i).getKey().equals(value)
                                || options.get(i).toString().equals(value)) {
                            // Position 0 of the spinner is the none option.
                            state.putInt("AttrView" + holder.getAttributeName() + "SpinnerSelection", i + 1);
                        }
                    }
                }
            }
        } while (values.moveToNext());
        // Hands the built bundle to every holder through restoreState, the same path a restored
        // screen takes.
        restoreState(state);
    }
}
