/*
 * Builds a map from alpha-3 code to country locale on the first call and reuses it after that;
 * each name comes from LocaleUtils for the matching locale.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Names the countries that the server gives as ISO 3166 alpha-3 codes, in the device language.
 */
public class CountrySelectionHelper {

    // alpha-3 code -> locale of that country, built on first use
    public Map<String, Locale> countries;

    /**
     * null for a code that names no country.
     */
    public String countryNameFromIso3(String iso3Country) {
        // The map is built on the first call and kept, so later lookups cost a single hash lookup.
        if (countries == null) {
            countries = new HashMap<>();
            for (String iso2 : Locale.getISOCountries()) {
                Locale country = new Locale("", iso2);
                countries.put(LocaleUtils.getCountryCode(country).toUpperCase(Locale.ROOT), country);
            }
        }
        // Lookup ignores case, because both the keys and the query are upper-cased with the root
        // locale.
        Locale country = iso3Country == null ? null : countries.get(iso3Country.toUpperCase(Locale.ROOT));
        return country == null ? null : LocaleUtils.getCountryDisplayName(country);
    }
}
