/*
 * Widens the inherited language check so that the locale's lowercased country code equal to
 * expectedLanguage also counts as a match.
 */
package unnamed

import java.util.Locale

class LocaleCountryMatcher(private val localeProvider: LocaleProvider) : LanguageChecker(localeProvider) {

    override fun isLanguage(expectedLanguage: String) = super.isLanguage(expectedLanguage) || localeProvider.get().country.lowercase(Locale.US) == expectedLanguage

}
