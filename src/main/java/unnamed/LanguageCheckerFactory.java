/*
 * Dependency-injection factory that builds a LanguageChecker from a supplied locale provider.
 * get() asks the provider each time and returns a new checker, with no caching.
 */
package unnamed;

/**
 * Builds a language checker on each get().
 */
public final class LanguageCheckerFactory implements Factory<LanguageChecker> {
    public final Provider<LocaleProvider> localeProviderProvider;

    public LanguageCheckerFactory(Provider<LocaleProvider> localeProviderProvider) {
        this.localeProviderProvider = localeProviderProvider;
    }

    public static LanguageCheckerFactory create(Provider<LocaleProvider> localeProviderProvider) {
        return new LanguageCheckerFactory(localeProviderProvider);
    }

    /**
     * Static, so the same construction can be used with a locale provider already at hand.
     */
    public static LanguageChecker provideLanguageChecker(LocaleProvider localeProvider) {
        return new LanguageChecker(localeProvider);
    }

    @Override
    public LanguageChecker get() {
        return provideLanguageChecker(localeProviderProvider.get());
    }
}
