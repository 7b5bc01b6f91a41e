/*
 * A factory in the generated style: create wraps a context provider, and each get asks that
 * provider for a context and builds a new DevOptionsPreferences through newInstance.
 */
package unnamed;

import android.content.Context;

/**
 * Builds the developer option preferences.
 */
public final class DevOptionsPreferencesFactory implements Factory<DevOptionsPreferences> {
    public final Provider<Context> contextProvider;

    public DevOptionsPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DevOptionsPreferencesFactory create(Provider<Context> contextProvider) {
        return new DevOptionsPreferencesFactory(contextProvider);
    }

    public static DevOptionsPreferences newInstance(Context context) {
        return new DevOptionsPreferences(context);
    }

    @Override
    public DevOptionsPreferences get() {
        // Nothing is cached here, so every get yields a separate instance.
        return newInstance(contextProvider.get());
    }
}
