/*
 * Produces a CustomerKeyHelper from five providers. The constructor and create store the providers
 * without resolving them; they are resolved only when get runs, and get builds a new helper on
 * each call. newInstance builds one from values already at hand and sets the order in which they
 * reach the helper's constructor.
 */
package unnamed;

import android.content.Context;

/**
 * Builds the customer key helper.
 */
public final class CustomerKeyHelperFactory implements Factory<CustomerKeyHelper> {
    public final Provider<PartnerInstallManager> partnerInstallManagerProvider;
    public final Provider<AppPreferences> appPreferencesProvider;
    public final Provider<CorporateProfileManager> corporateProfileManagerProvider;
    public final Provider<CorporateSetupData> corporateSetupDataProvider;
    public final Provider<Context> contextProvider;

    /**
     * Stores the providers without calling them, so nothing is resolved at construction.
     */
    public CustomerKeyHelperFactory(Provider<PartnerInstallManager> partnerInstallManagerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<CorporateProfileManager> corporateProfileManagerProvider, Provider<CorporateSetupData> corporateSetupDataProvider, Provider<Context> contextProvider) {
        this.partnerInstallManagerProvider = partnerInstallManagerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.corporateProfileManagerProvider = corporateProfileManagerProvider;
        this.corporateSetupDataProvider = corporateSetupDataProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Same as the constructor; gives callers a static entry point.
     */
    public static CustomerKeyHelperFactory create(Provider<PartnerInstallManager> partnerInstallManagerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<CorporateProfileManager> corporateProfileManagerProvider, Provider<CorporateSetupData> corporateSetupDataProvider, Provider<Context> contextProvider) {
        return new CustomerKeyHelperFactory(partnerInstallManagerProvider, appPreferencesProvider, corporateProfileManagerProvider, corporateSetupDataProvider, contextProvider);
    }

    /**
     * Usable without providers, for example where the five dependencies are already at hand.
     */
    public static CustomerKeyHelper newInstance(PartnerInstallManager partnerInstallManager, AppPreferences appPreferences, CorporateProfileManager corporateProfileManager, CorporateSetupData corporateSetupData, Context context) {
        return new CustomerKeyHelper(partnerInstallManager, appPreferences, corporateProfileManager, corporateSetupData, context);
    }

    @Override
    public CustomerKeyHelper get() {
        // Each call asks every provider again and returns a new helper; whether the parts inside
        // are shared depends on the providers.
        return newInstance(partnerInstallManagerProvider.get(), appPreferencesProvider.get(), corporateProfileManagerProvider.get(), corporateSetupDataProvider.get(), contextProvider.get());
    }
}
