/*
 * A provider-backed factory: create wraps the provider, and get builds a new setup data object
 * around whatever manager the provider yields at that moment.
 */
package unnamed;

/**
 * Builds the corporate setup data view of the profile manager.
 */
public final class CorporateSetupDataFactory implements Factory<CorporateSetupData> {
    public final Provider<CorporateProfileManager> corporateProfileManagerProvider;

    public CorporateSetupDataFactory(Provider<CorporateProfileManager> corporateProfileManagerProvider) {
        this.corporateProfileManagerProvider = corporateProfileManagerProvider;
    }

    public static CorporateSetupDataFactory create(Provider<CorporateProfileManager> corporateProfileManagerProvider) {
        return new CorporateSetupDataFactory(corporateProfileManagerProvider);
    }

    public static CorporateSetupData newInstance(CorporateProfileManager corporateProfileManager) {
        return new CorporateSetupData(corporateProfileManager);
    }

    @Override
    public CorporateSetupData get() {
        // A new wrapper on each call; whether the wrapped manager is shared depends only on the
        // provider.
        return newInstance(corporateProfileManagerProvider.get());
    }
}
