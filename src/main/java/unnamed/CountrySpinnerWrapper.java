/*
 * Fills a spinner with every JDK country sorted by display name, and keeps a parallel list of
 * alpha-3 codes at the same positions. A selected position can therefore be mapped back to a code,
 * and a code to a position. Instances come from the nested Factory, and the adapter is set once in
 * the constructor.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A spinner of all countries, listed by their name in the device's language and known by their
 * ISO 3166 alpha-3 code; the first entry may be empty for no country.
 */
public class CountrySpinnerWrapper {

    /**
     * Hears the country chosen in a country spinner.
     */
    public interface Callback {
    }

    /**
     * Makes the wrapper of a spinner, with the layout of its items.
     */
    public static class Factory {
        public CountrySpinnerWrapper create(Spinner spinner, int itemLayout, boolean withEmptyEntry) {
            return new CountrySpinnerWrapper(spinner, itemLayout, withEmptyEntry);
        }
    }

    public final Spinner spinner;
    public final List<String> iso3Countries = new ArrayList<>();

    public CountrySpinnerWrapper(Spinner spinner, int itemLayout, boolean withEmptyEntry) {
        this.spinner = spinner;
        // Countries are sorted as Locale objects before the names and codes are split out, so both
        // lists follow the same order.
        List<Locale> countries = new ArrayList<>();
        for (String iso2 : Locale.getISOCountries()) {
            countries.add(new Locale("", iso2));
        }
        Collections.sort(countries, (a, b) -> a.getDisplayCountry().compareToIgnoreCase(b.getDisplayCountry()));
        List<String> names = new ArrayList<>();
        if (withEmptyEntry) {
            // The null code pairs with the empty name, so choosing that entry makes
            // getSelectedCountry return null.
            iso3Countries.add(null);
            names.add("");
        }
        for (Locale country : countries) {
            // Codes are added as the JDK returns them, at the same positions as their names.
            iso3Countries.add(country.getISO3Country());
            names.add(country.getDisplayCountry());
        }
        spinner.setAdapter(new ArrayAdapter<>(spinner.getContext(), itemLayout, names));
    }

    /**
     * The alpha-3 code of the chosen country, or null when none is chosen.
     */
    public String getSelectedCountry() {
        int position = spinner.getSelectedItemPosition();
        // A position outside the list, such as -1 when nothing is selected, gives null.
        return position >= 0 && position < iso3Countries.size() ? iso3Countries.get(position) : null;
    }

    /**
     * The position of the country of the alpha-3 code (in any case); 0 when it is not listed.
     */
    public int indexOf(String iso3Country) {
        // Matching ignores case and skips null codes. A null query or an unlisted code falls
        // through to 0, which is the empty entry when there is one and otherwise the first
        // country.
        for (int i = 0; i < iso3Countries.size(); i++) {
            String code = iso3Countries.get(i);
            if (code != null && code.equalsIgnoreCase(iso3Country)) {
                return i;
            }
        }
        return 0;
    }
}
