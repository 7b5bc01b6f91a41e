/*
 * Factory that builds a SessionStore from a SharedPreferences provider. get() asks the provider
 * each time and returns a new store; nothing is cached here. provideInstance builds one from a
 * given SharedPreferences, and create is the same as calling the constructor.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SessionStoreFactory implements W_b<SessionStore> {
    public final Provider4<SharedPreferences> preferencesProvider;

    public SessionStoreFactory(Provider4<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static SessionStoreFactory create(Provider4<SharedPreferences> preferencesProvider) {
        return new SessionStoreFactory(preferencesProvider);
    }

    public static SessionStore provideInstance(SharedPreferences preferences) {
        return new SessionStore(preferences);
    }

    @Override
    public SessionStore get() {
        return provideInstance(preferencesProvider.get());
    }
}
