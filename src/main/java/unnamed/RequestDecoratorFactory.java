/*
 * Dependency factory for RequestDecorator: the constructor and create only store four providers,
 * and get asks each provider for a value on every call, in the constructor's order, then builds a
 * new decorator through newInstance.
 */
package unnamed;

/**
 * Builds the request decorator.
 */
public final class RequestDecoratorFactory implements Factory<RequestDecorator> {
    public final Provider<CustomerKeyHelper> customerKeyHelperProvider;
    public final Provider<AppPreferences> appPreferencesProvider;
    public final Provider<AccountSession> accountSessionProvider;
    public final Provider<CognitoHelper> cognitoHelperProvider;

    public RequestDecoratorFactory(Provider<CustomerKeyHelper> customerKeyHelperProvider, Provider<AppPreferences> appPreferencesProvider, Provider<AccountSession> accountSessionProvider, Provider<CognitoHelper> cognitoHelperProvider) {
        this.customerKeyHelperProvider = customerKeyHelperProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.accountSessionProvider = accountSessionProvider;
        this.cognitoHelperProvider = cognitoHelperProvider;
    }

    public static RequestDecoratorFactory create(Provider<CustomerKeyHelper> customerKeyHelperProvider, Provider<AppPreferences> appPreferencesProvider, Provider<AccountSession> accountSessionProvider, Provider<CognitoHelper> cognitoHelperProvider) {
        return new RequestDecoratorFactory(customerKeyHelperProvider, appPreferencesProvider, accountSessionProvider, cognitoHelperProvider);
    }

    /**
     * Precondition: appPreferences must be an AppSettings instance, or the cast throws
     * ClassCastException; newInstance can also be called directly with ready values, bypassing the
     * providers.
     */
    public static RequestDecorator newInstance(CustomerKeyHelper customerKeyHelper, AppPreferences appPreferences, AccountSession accountSession, CognitoHelper cognitoHelper) {
        // The app-wide preferences are always made as AppSettings (AppPreferences.getInstance).
        return new RequestDecorator(customerKeyHelper, (AppSettings) appPreferences, accountSession, cognitoHelper);
    }

    @Override
    public RequestDecorator get() {
        // Whether the providers return the same or new objects decides sharing; this factory
        // itself keeps nothing between calls.
        return newInstance(customerKeyHelperProvider.get(), appPreferencesProvider.get(), accountSessionProvider.get(), cognitoHelperProvider.get());
    }
}
