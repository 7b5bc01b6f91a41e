/*
 * Writes search parameters into an Android Bundle and rebuilds them from one, with each value
 * under a fixed key that both methods must share. Optional values are written only when present,
 * and on restore they fall back to a default instead.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.common.components.filter.FilterSettings;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;

public final class SearchParamsBundle {

    public static void saveSearchParams(Bundle bundle, SearchParams values) {
        bundle.putBoolean("searchParamsChanged", values.isEnabled());

        if (values.getStartDate() != null) {
            bundle.putLong("from", values.getStartDate().getTime());
        }

        if (values.getEndDate() != null) {
            bundle.putLong("to", values.getEndDate().getTime());
        }

        // The key names do not follow the getters (adults go under "singleRoomAmount");
        // restoreSearchParams reads each key back into the same position, so any rename must
        // change both methods.
        bundle.putInt("singleRoomAmount", values.getAdults());
        bundle.putInt("doubleRoomAmount", values.getChildren());
        bundle.putInt("roomsForChildrenCount", values.getRooms());
        bundle.putInt("childrenCount", values.getNights());

        final Integer searchResultRadius = values.getMaxPrice();
        if (searchResultRadius != null) {
            bundle.putInt("searchResultRadius", searchResultRadius);
        }

        final FilterSettings filterSettings = values.getFilterSettings();
        if (filterSettings != null) {
            // US symbols keep '.' as the decimal separator on any device locale; "##.#" gives at
            // most one decimal, so 4.56 becomes "4.6" and 3.0 becomes "3".
            final DecimalFormat decimalFormat =
                    new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.US));
            bundle.putString("searchFilterMinStars", Integer.toString(filterSettings.getStars()));
            bundle.putString("searchFilterMinRating", decimalFormat.format(filterSettings.getDistance()));
            bundle.putString("searchFilterMaxPrice", Integer.toString(filterSettings.getMaxPrice()));
            bundle.putString("searchFilterMinPrice", Integer.toString(filterSettings.getMinPrice()));
            bundle.putString("searchFilterMaxDistance", decimalFormat.format(filterSettings.getRadius()));

            // restoreSearchParams reads back only this parcelable; the string copies above are not
            // read in this class.
            bundle.putParcelable("filterSettings", filterSettings);
        }
    }

    public static SearchParams restoreSearchParams(Bundle bundle) {
        final boolean changed = bundle.getBoolean("searchParamsChanged", false);
        // Missing dates default to 0, so a null start or end date comes back as new Date(0) rather
        // than null.
        final long cin = bundle.getLong("from", 0L);
        final long cout = bundle.getLong("to", 0L);
        final int adults = bundle.getInt("singleRoomAmount");
        final int children = bundle.getInt("doubleRoomAmount");
        final int rooms = bundle.getInt("roomsForChildrenCount");
        final int nights = bundle.getInt("childrenCount");
        final int searchRadius = bundle.getInt("searchResultRadius", -1);
        // -1 marks an absent value: a saved 150 restores as 150, an unsaved value as null, and a
        // saved -1 also as null.
        final Integer searchRadiusValue = searchRadius != -1 ? Integer.valueOf(searchRadius) : null;
        final FilterSettings filterSettings = (FilterSettings) bundle.getParcelable("filterSettings");

        return new SearchParams(changed, new Date(cin), new Date(cout),
                adults, children, rooms, nights, searchRadiusValue, filterSettings);
    }
}
