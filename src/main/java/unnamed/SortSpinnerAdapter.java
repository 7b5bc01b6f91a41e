/*
 * Adapts a list of SortOption to a spinner by letting ArrayAdapter build each view and then
 * replacing its text with the option's label resource. The same relabelling runs for the closed
 * spinner and for its drop-down rows.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The entries of the ratings' sorting spinner, each shown by its text.
 */
public class SortSpinnerAdapter extends ArrayAdapter<SortOption> {

    public SortSpinnerAdapter(Context context, int resource, List<SortOption> options) {
        super(context, resource, options);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * The view from ArrayAdapter carries the option's toString text, so it is overwritten here; a
     * view that is not a TextView is returned as it was built.
     */
    private View label(View view, int position) {
        if (view instanceof TextView) {
            ((TextView) view).setText(getItem(position).getLabelRes());
        }
        return view;
    }
}
