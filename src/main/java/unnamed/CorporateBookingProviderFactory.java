/*
 * Dependency-injection factory. get takes a profile manager from the provider on every call and
 * builds a new CorporateBookingProvider around it, so no two calls return the same provider.
 * newInstance does the same for a manager already at hand.
 */
package unnamed;

/**
 * Builds the corporate booking provider.
 */
public final class CorporateBookingProviderFactory implements Factory<CorporateBookingProvider> {
    public final Provider<CorporateProfileManager> corporateProfileManagerProvider;

    public CorporateBookingProviderFactory(Provider<CorporateProfileManager> corporateProfileManagerProvider) {
        this.corporateProfileManagerProvider = corporateProfileManagerProvider;
    }

    public static CorporateBookingProviderFactory create(Provider<CorporateProfileManager> corporateProfileManagerProvider) {
        return new CorporateBookingProviderFactory(corporateProfileManagerProvider);
    }

    public static CorporateBookingProvider newInstance(CorporateProfileManager corporateProfileManager) {
        return new CorporateBookingProvider(corporateProfileManager);
    }

    @Override
    public CorporateBookingProvider get() {
        return newInstance(corporateProfileManagerProvider.get());
    }
}
