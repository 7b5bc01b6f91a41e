/*
 * Same pattern as the other factories: the provider is stored at construction and resolved only in
 * get, which builds a new CustomerKeyStore on each call; newInstance builds one from preferences
 * already at hand.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Builds the customer key store over the default shared preferences.
 */
public final class CustomerKeyStoreFactory implements Factory<CustomerKeyStore> {
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public CustomerKeyStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static CustomerKeyStoreFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new CustomerKeyStoreFactory(sharedPreferencesProvider);
    }

    public static CustomerKeyStore newInstance(SharedPreferences sharedPreferences) {
        return new CustomerKeyStore(sharedPreferences);
    }

    @Override
    public CustomerKeyStore get() {
        // A fresh store on each call, over whatever preferences the provider gives.
        return newInstance(sharedPreferencesProvider.get());
    }
}
