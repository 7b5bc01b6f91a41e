/*
 * Turns a country code into a display name from the JDK locale data; null or empty input gives an
 * empty string.
 */
package unnamed;

import java.util.Locale;

/**
 * The name of a country, in the user's language, from its ISO code (two or three letters).
 */
public class CountryFormatter {

    public String formatCountry(String countryCode) {
        if (countryCode == null || countryCode.isEmpty()) {
            return "";
        }
        // A three-letter code has no direct locale form, so each two-letter country is tried until
        // its alpha-3 code matches; a code that never matches is returned as given.
        if (countryCode.length() == 3) {
            for (String iso2 : Locale.getISOCountries()) {
                Locale locale = new Locale("", iso2);
                if (countryCode.equalsIgnoreCase(locale.getISO3Country())) {
                    return locale.getDisplayCountry();
                }
            }
            return countryCode;
        }
        // Any length other than three is used as a two-letter code.
        return new Locale("", countryCode).getDisplayCountry();
    }
}
