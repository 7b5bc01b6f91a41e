/*
 * Does the mapping through the JDK locale data, so the codes it knows are those of the platform's
 * country list.
 */
package unnamed;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Maps the two-letter country codes of the autocompletion service to ISO3 country codes.
 */
public class CountryIdMapper {

    /**
     * null for a null or unknown code.
     */
    public String getIso3Country(String countryId) {
        // Only codes of exactly two characters are tried; anything else, including a code that is
        // already alpha-3, gives null.
        if (countryId == null || countryId.length() != 2) {
            return null;
        }
        try {
            // Upper-casing first makes "de" map the same as "DE"; a code with no alpha-3 form
            // throws, and the catch below turns that into null.
            String iso3 = new Locale("", countryId.toUpperCase(Locale.ROOT)).getISO3Country();
            return iso3.isEmpty() ? null : iso3;
        } catch (MissingResourceException e) {
            return null;
        }
    }
}
