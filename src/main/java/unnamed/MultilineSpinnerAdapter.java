/*
 * An ArrayAdapter that lets its entries wrap onto several lines. Both the closed spinner view and
 * each drop-down row go through multiline after the base adapter has inflated or reused the view.
 * Only the text view with the given id is changed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter whose entries wrap onto several lines instead of being cut off.
 */
public class MultilineSpinnerAdapter<T> extends ArrayAdapter<T> {

    /**
     * This is the id of the text view inside each row, and multiline looks it up again on every
     * call.
     */
    public final int textViewResourceId;

    public MultilineSpinnerAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
        super(context, resource, textViewResourceId, objects);
        this.textViewResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views pass through again, and setting the property a second time has no further
        // effect.
        return multiline(super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return multiline(super.getDropDownView(position, convertView, parent));
    }

    public View multiline(View view) {
        // If the id is not found, text is null, and the instanceof test below then fails.
        View text = view.findViewById(textViewResourceId);
        if (text instanceof TextView) {
            ((TextView) text).setSingleLine(false);
        }
        // The row is returned even when it holds no matching TextView, so the spinner still shows
        // it.
        return view;
    }
}
