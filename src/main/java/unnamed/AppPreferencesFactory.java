/*
 * Supplies AppPreferences to the dependency graph: get reads a Context from the held provider on
 * every call and passes it to the static newInstance, which defers to AppPreferences.getInstance,
 * so repeated get calls return whatever instance that method shares.
 */
package unnamed;

import android.content.Context;

/**
 * Hands out the app-wide preferences, created once by AppPreferences itself.
 */
public final class AppPreferencesFactory implements Factory<AppPreferences> {
    public final Provider<Context> contextProvider;

    public AppPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AppPreferencesFactory create(Provider<Context> contextProvider) {
        return new AppPreferencesFactory(contextProvider);
    }

    public static AppPreferences newInstance(Context context) {
        return AppPreferences.getInstance(context);
    }

    @Override
    public AppPreferences get() {
        return newInstance(contextProvider.get());
    }
}
