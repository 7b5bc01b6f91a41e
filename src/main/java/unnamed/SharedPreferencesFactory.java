/*
 * Dependency-injection factory: get asks the provider for a context on each call and returns that
 * context's default preferences, which the framework reuses per file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Hands out the default shared preferences of the app context.
 */
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    public final Provider<Context> contextProvider;

    public SharedPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SharedPreferencesFactory create(Provider<Context> contextProvider) {
        return new SharedPreferencesFactory(contextProvider);
    }

    public static SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public SharedPreferences get() {
        // A context is fetched anew on every call; nothing is cached here.
        return provideSharedPreferences(contextProvider.get());
    }
}
