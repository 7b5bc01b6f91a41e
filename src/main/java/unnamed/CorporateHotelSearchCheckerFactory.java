/*
 * A provider-backed factory: it holds one provider per constructor argument of the checker and
 * builds a checker from fresh provider values on each get call.
 */
package unnamed;

/**
 * Builds the corporate hotel search checker.
 */
public final class CorporateHotelSearchCheckerFactory implements Factory<CorporateHotelSearchChecker> {
    public final Provider<CorporateProfileManager> corporateProfileManagerProvider;
    public final Provider<LocaleProvider> localeProviderProvider;
    public final Provider<CodeListMatcher> countryListMatcherProvider;

    public CorporateHotelSearchCheckerFactory(Provider<CorporateProfileManager> corporateProfileManagerProvider, Provider<LocaleProvider> localeProviderProvider, Provider<CodeListMatcher> countryListMatcherProvider) {
        this.corporateProfileManagerProvider = corporateProfileManagerProvider;
        this.localeProviderProvider = localeProviderProvider;
        this.countryListMatcherProvider = countryListMatcherProvider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static CorporateHotelSearchCheckerFactory create(Provider<CorporateProfileManager> corporateProfileManagerProvider, Provider<LocaleProvider> localeProviderProvider, Provider<CodeListMatcher> countryListMatcherProvider) {
        return new CorporateHotelSearchCheckerFactory(corporateProfileManagerProvider, localeProviderProvider, countryListMatcherProvider);
    }

    /**
     * Builds a checker straight from ready values, without any provider; get also goes through
     * here.
     */
    public static CorporateHotelSearchChecker newInstance(CorporateProfileManager corporateProfileManager, LocaleProvider localeProvider, CodeListMatcher countryListMatcher) {
        return new CorporateHotelSearchChecker(corporateProfileManager, localeProvider, countryListMatcher);
    }

    @Override
    public CorporateHotelSearchChecker get() {
        // Each call makes a new checker and asks every provider again, so nothing is cached here.
        // The argument order must match the checker's constructor.
        return newInstance(corporateProfileManagerProvider.get(), localeProviderProvider.get(), countryListMatcherProvider.get());
    }
}
