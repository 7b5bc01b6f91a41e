/*
 * Shows the locations of one level in a list view. getView reuses a recycled row when it is the
 * two-line layout that createRow builds. The first line gets the name; the second gets the city
 * and the country name that the helper looks up from the location's ISO3 code.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.android.common.corporate.dao.CorporateLocations;

import java.util.List;

/**
 * The company locations of one level of the tree: the name, and below it the city and the country.
 */
public class CompanyLocationsAdapter extends ArrayAdapter<CorporateLocations> {

    public final CountrySelectionHelper countrySelectionHelper;

    public CompanyLocationsAdapter(Context context, List<CorporateLocations> locations, CountrySelectionHelper countrySelectionHelper) {
        super(context, 0, locations);
        this.countrySelectionHelper = countrySelectionHelper;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only rows from createRow are expected here, since children 0 and 1 are read as text
        // views.
        LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : createRow();
        CorporateLocations location = getItem(position);
        ((TextView) row.getChildAt(0)).setText(location.getName());
        String country = countrySelectionHelper.countryNameFromIso3(location.getIso3Country());
        String city = location.getCity();
        // Examples: city "Lyon" with country "France" gives "Lyon, France"; no city gives
        // "France"; no country gives "Lyon"; neither gives an empty line.
        StringBuilder place = new StringBuilder(city != null ? city : "");
        if (country != null) {
            // The comma goes in only when a city came first.
            place.append(place.length() > 0 ? ", " : "").append(country);
        }
        ((TextView) row.getChildAt(1)).setText(place);
        return row;
    }

    public final LinearLayout createRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.addView(new TextView(getContext()));
        row.addView(new TextView(getContext()));
        return row;
    }
}
