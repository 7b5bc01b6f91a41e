/*
 * Builds the country code picker from a country list in which null entries mark group breaks. The
 * constructor flattens that list once into items, where a null item is a divider row. getView
 * draws rows directly without layout files, and each country row's click listener reports its
 * calling code. setSelectedCode normalises the code the same way the list stores codes, then
 * redraws so the matching row turns bold.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists countries as "name (+code)". Empty entries of the given list separate the preferred
 * countries from the others: they show as one thin divider, and a leading or trailing one is
 * dropped. Tapping a country hands its calling code to the listener.
 */
public class CountryCodeAdapter extends BaseAdapter {
    public final Context context;
    public final List<Country> items = new ArrayList<>();
    public String selectedCode;
    public OnCodeSelectedListener onCodeSelectedListener;

    public CountryCodeAdapter(Context context, List<Country> countries) {
        this.context = context;
        // Set by a null entry only when a country came before it, and used only when another
        // country follows. Runs of nulls therefore collapse to one divider, and no divider leads
        // or trails; for example [A, null, null, B, null] becomes [A, divider, B].
        boolean pendingDivider = false;
        for (Country country : countries) {
            if (country == null) {
                pendingDivider = !items.isEmpty();
                continue;
            }
            if (pendingDivider) {
                items.add(null);
                pendingDivider = false;
            }
            items.add(country);
        }
    }

    /**
     * The code may be given with or without its leading "+".
     */
    public void setSelectedCode(String code) {
        // Removing every plus and trimming makes "+49 " equal to the stored "49"; a null code
        // matches no row, so no row is bold.
        this.selectedCode = code == null ? null : code.replace("+", "").trim();
        notifyDataSetChanged();
    }

    public void setOnCodeSelectedListener(OnCodeSelectedListener listener) {
        this.onCodeSelectedListener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Country getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two row types make the list recycle a divider view only as a divider and a text view
        // only as a country row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // Divider rows report disabled, so the list gives them no clicks or selection.
        return items.get(position) != null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Country country = items.get(position);
        float density = context.getResources().getDisplayMetrics().density;
        if (country == null) {
            View divider = convertView != null ? convertView : new View(context);
            divider.setBackgroundColor(Color.LTGRAY);
            // The height is 2dp rounded to pixels but never below 1 px, so the divider stays
            // visible at any density; at density 3.0 it is 6 px.
            divider.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, Math.round(2 * density))));
            return divider;
        }
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Sides get 16dp and top and bottom get half of that, with a 48dp minimum height; at
        // density 2 that is 32 px, 16 px and at least 96 px.
        int padding = Math.round(16 * density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setMinHeight(Math.round(48 * density));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText(country.getName() + " (+" + country.getPhoneCode() + ")");
        // Compares the stored digits with the normalised selection, so only an exact digit match
        // makes the row bold.
        boolean selected = country.getPhoneCode().equals(selectedCode);
        textView.setTypeface(null, selected ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        // The listener field is read when the tap happens, so a listener set after the row was
        // drawn still receives it; a tap never changes selectedCode itself.
        textView.setOnClickListener(v -> {
            if (onCodeSelectedListener != null) {
                onCodeSelectedListener.onCodeSelected(country.getPhoneCode());
            }
        });
        return textView;
    }

    public interface OnCodeSelectedListener {
        void onCodeSelected(String code);
    }
}
