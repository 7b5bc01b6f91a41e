/*
 * A provider factory for the account manager. It holds one provider for each constructor
 * dependency and builds a new manager on every get. No instance is cached here, so any sharing has
 * to come from the scope that calls it. create and newInstance are static entry points: create
 * wraps given providers, and newInstance builds from values that have already been resolved.
 */
package unnamed;

import android.content.Context;

/**
 * Builds the account manager.
 */
public final class MyHrsAccountManagerImplFactory implements Factory<MyHrsAccountManagerImpl> {
    /**
     * Each provider is asked for its value once for each get call.
     */
    public final Provider<Context> contextProvider;
    public final Provider<AccountSession> accountSessionProvider;
    public final Provider<HotelRequestManager> hotelRequestManagerProvider;
    public final Provider<PreferencesHelper> preferencesProvider;
    public final Provider<DevOptionsPreferences> devOptionsPreferencesProvider;
    public final Provider<CognitoHelper> cognitoHelperProvider;

    public MyHrsAccountManagerImplFactory(Provider<Context> contextProvider, Provider<AccountSession> accountSessionProvider, Provider<HotelRequestManager> hotelRequestManagerProvider, Provider<PreferencesHelper> preferencesProvider, Provider<DevOptionsPreferences> devOptionsPreferencesProvider, Provider<CognitoHelper> cognitoHelperProvider) {
        this.contextProvider = contextProvider;
        this.accountSessionProvider = accountSessionProvider;
        this.hotelRequestManagerProvider = hotelRequestManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.devOptionsPreferencesProvider = devOptionsPreferencesProvider;
        this.cognitoHelperProvider = cognitoHelperProvider;
    }

    public static MyHrsAccountManagerImplFactory create(Provider<Context> contextProvider, Provider<AccountSession> accountSessionProvider, Provider<HotelRequestManager> hotelRequestManagerProvider, Provider<PreferencesHelper> preferencesProvider, Provider<DevOptionsPreferences> devOptionsPreferencesProvider, Provider<CognitoHelper> cognitoHelperProvider) {
        // Stores the providers only. Nothing is resolved until get is called.
        return new MyHrsAccountManagerImplFactory(contextProvider, accountSessionProvider, hotelRequestManagerProvider, preferencesProvider, devOptionsPreferencesProvider, cognitoHelperProvider);
    }

    public static MyHrsAccountManagerImpl newInstance(Context context, AccountSession accountSession, HotelRequestManager hotelRequestManager, PreferencesHelper preferences, DevOptionsPreferences devOptionsPreferences, CognitoHelper cognitoHelper) {
        // The arguments are passed in the same order as the constructor of
        // MyHrsAccountManagerImpl.
        return new MyHrsAccountManagerImpl(context, accountSession, hotelRequestManager, preferences, devOptionsPreferences, cognitoHelper);
    }

    @Override
    public MyHrsAccountManagerImpl get() {
        // Every call resolves all six providers and returns a different manager object.
        return newInstance(contextProvider.get(), accountSessionProvider.get(), hotelRequestManagerProvider.get(), preferencesProvider.get(), devOptionsPreferencesProvider.get(), cognitoHelperProvider.get());
    }
}
