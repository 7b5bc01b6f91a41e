/*
 * Keeps two parallel lists, spinner names and alpha-3 codes, that share positions, with position 0
 * as the empty entry. create builds both from every country the JDK knows, keeps only those the
 * helper can name, and sorts them by name. The lookup methods then convert between positions and
 * codes.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.garnolor.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The countries of a country spinner, listed by their name in the device's language and known by
 * their ISO 3166 alpha-3 code. The first entry is empty and stands for no country.
 */
public class CountrySelectionArrayAdapter extends ArrayAdapter<String> {

    public final List<String> iso3Countries;

    public CountrySelectionArrayAdapter(Context context, List<String> names, List<String> iso3Countries) {
        super(context, R.layout.jolo_view_simple_spinner_item, names);
        setDropDownViewResource(R.layout.jolo_view_simple_spinner_dropdown_item);
        this.iso3Countries = iso3Countries;
    }

    public static CountrySelectionArrayAdapter create(Context context, CountrySelectionHelper selectionHelper) {
        List<String[]> countries = new ArrayList<>();
        for (String iso2 : Locale.getISOCountries()) {
            // The code is upper-cased so it matches the form used for the helper's keys.
            String iso3 = LocaleUtils.getCountryCode(new Locale("", iso2)).toUpperCase(Locale.ROOT);
            String name = selectionHelper.countryNameFromIso3(iso3);
            // A country without an alpha-3 code or a name is left out, so every entry after
            // position 0 has both.
            if (!iso3.isEmpty() && name != null) {
                countries.add(new String[]{iso3, name});
            }
        }
        // Sorted by name, ignoring case, before the pairs are split, so names and codes keep the
        // same positions.
        Collections.sort(countries, (a, b) -> a[1].compareToIgnoreCase(b[1]));
        List<String> names = new ArrayList<>();
        List<String> iso3Countries = new ArrayList<>();
        names.add("");
        // This null pairs with the empty name, so getIso3Country returns null for position 0.
        iso3Countries.add(null);
        for (String[] country : countries) {
            iso3Countries.add(country[0]);
            names.add(country[1]);
        }
        return new CountrySelectionArrayAdapter(context, names, iso3Countries);
    }

    /**
     * The position of the country of the alpha-3 code (in any case); 0, the empty entry, when it
     * is not listed.
     */
    public Integer indexOfCountry(String iso3Country) {
        if (iso3Country != null) {
            // Starts at 1 to skip the null code at position 0, which cannot be the receiver of
            // equalsIgnoreCase.
            for (int i = 1; i < iso3Countries.size(); i++) {
                if (iso3Countries.get(i).equalsIgnoreCase(iso3Country)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public Integer indexOf(String iso3Country) {
        return indexOfCountry(iso3Country);
    }

    /**
     * The alpha-3 code at the position; null for the empty entry.
     */
    public String getIso3Country(int position) {
        // A position outside the list, such as the spinner's -1 for no selection, gives null
        // instead of throwing.
        return position >= 0 && position < iso3Countries.size() ? iso3Countries.get(position) : null;
    }
}
