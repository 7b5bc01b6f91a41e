/*
 * A factory in the injection style. create wraps three providers, and get pulls one value from
 * each on every call and passes them to newInstance, which can also be called directly without
 * providers. Nothing is cached, so every get yields a new ActivityTracker.
 */
package unnamed;

/**
 * Builds the request logger.
 */
public final class ActivityTrackerFactory implements Factory<ActivityTracker> {
    public final Provider<AccountSession> accountSessionProvider;
    public final Provider<CorporateProfileManager> corporateProfileManagerProvider;
    public final Provider<AppPreferences> appPreferencesProvider;

    public ActivityTrackerFactory(Provider<AccountSession> accountSessionProvider, Provider<CorporateProfileManager> corporateProfileManagerProvider, Provider<AppPreferences> appPreferencesProvider) {
        this.accountSessionProvider = accountSessionProvider;
        this.corporateProfileManagerProvider = corporateProfileManagerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    public static ActivityTrackerFactory create(Provider<AccountSession> accountSessionProvider, Provider<CorporateProfileManager> corporateProfileManagerProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new ActivityTrackerFactory(accountSessionProvider, corporateProfileManagerProvider, appPreferencesProvider);
    }

    public static ActivityTracker newInstance(AccountSession accountSession, CorporateProfileManager corporateProfileManager, AppPreferences appPreferences) {
        return new ActivityTracker(accountSession, corporateProfileManager, appPreferences);
    }

    @Override
    public ActivityTracker get() {
        // The providers are asked in constructor-argument order; whether they return shared
        // instances depends on how they are bound.
        return newInstance(accountSessionProvider.get(), corporateProfileManagerProvider.get(), appPreferencesProvider.get());
    }
}
