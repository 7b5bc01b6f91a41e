/*
 * Answers locale questions by asking the provider for the locale on every call, so results follow
 * locale changes without caching. Language checks lowercase the locale's language and compare it
 * exactly with a lowercase code; the country check ignores case.
 */
package unnamed;

import java.util.Locale;

public class LanguageChecker {
    public final LocaleProvider provider;

    public LanguageChecker(LocaleProvider provider) {
        this.provider = provider;
    }

    public boolean isUnitedKingdom() {
        // Compares the country, not the language, so en_GB passes and a locale with no country
        // fails.
        return this.provider.getLocale().getCountry().equalsIgnoreCase("gb");
    }

    public boolean isChinese() {
        return isLanguage("zh");
    }

    public boolean isDutch() {
        return isLanguage("nl");
    }

    public boolean isEnglish() {
        return isLanguage("en");
    }

    public boolean isFinnish() {
        return isLanguage("fi");
    }

    public boolean isFrench() {
        return isLanguage("fr");
    }

    public boolean isGerman() {
        return isLanguage("de");
    }

    public boolean isItalian() {
        return isLanguage("it");
    }

    public boolean isJapanese() {
        // Either code counts, so a locale whose language reads jp also passes.
        return isLanguage("jp") || isLanguage("ja");
    }

    public boolean isKorean() {
        return isLanguage("kr") || isLanguage("ko");
    }

    public boolean isPolish() {
        return isLanguage("pl");
    }

    public boolean isPortuguese() {
        return isLanguage("pt");
    }

    public boolean isRussian() {
        return isLanguage("ru");
    }

    public boolean isSpanish() {
        return isLanguage("es");
    }

    public boolean isSwedish() {
        return isLanguage("sv");
    }

    public boolean isTurkish() {
        return isLanguage("tr");
    }

    public boolean isLanguage(String languageCode) {
        // Lowercasing with Locale.US avoids locale-specific case rules such as Turkish dotless i.
        // Codes passed in must already be lowercase, since equals is case-sensitive.
        return this.provider.getLocale().getLanguage().toLowerCase(Locale.US).equals(languageCode);
    }
}
