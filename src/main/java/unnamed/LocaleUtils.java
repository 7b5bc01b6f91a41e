/*
 * Static helpers over java.util.Locale that turn the lookup failures of the ISO3 getters into
 * empty strings.
 */
package unnamed;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Three-letter ISO codes and names of a locale's language and country.
 */
public final class LocaleUtils {

    /**
     * The ISO 639-2 language code, for example "deu"; empty when the locale has none.
     */
    public static String getLanguageCode(Locale locale) {
        try {
            return locale.getISO3Language();
        } catch (MissingResourceException e) {
            return "";
        }
    }

    /**
     * The ISO 3166 alpha-3 country code, for example "DEU"; empty when the locale has none.
     */
    public static String getCountryCode(Locale locale) {
        try {
            return locale.getISO3Country();
        } catch (MissingResourceException e) {
            return "";
        }
    }

    /**
     * The country name is given in the default display locale, not the argument's own language,
     * and is empty when the locale has no country.
     */
    public static String getCountryDisplayName(Locale locale) {
        return locale.getDisplayCountry();
    }
}
