/*
 * Dependency-injection factory: get takes a manager from the provider and wraps it in a new
 * SideMenuPartEleven, so each call returns a fresh instance.
 */
package unnamed;

/**
 * Builds the device id source from the corporate profile manager.
 */
public final class SideMenuPartElevenFactory implements Factory<SideMenuPartEleven> {
    public final Provider<CorporateProfileManager> corporateProfileManagerProvider;

    public SideMenuPartElevenFactory(Provider<CorporateProfileManager> corporateProfileManagerProvider) {
        this.corporateProfileManagerProvider = corporateProfileManagerProvider;
    }

    /**
     * Same as calling the constructor.
     */
    public static SideMenuPartElevenFactory create(Provider<CorporateProfileManager> corporateProfileManagerProvider) {
        return new SideMenuPartElevenFactory(corporateProfileManagerProvider);
    }

    /**
     * Static path for building an instance from a manager already at hand, without a provider.
     */
    public static SideMenuPartEleven newInstance(CorporateProfileManager corporateProfileManager) {
        return new SideMenuPartEleven(corporateProfileManager);
    }

    @Override
    public SideMenuPartEleven get() {
        return newInstance(corporateProfileManagerProvider.get());
    }
}
