package unnamed;

import android.content.Context;

/**
 * Creates PreferencesHelper instances from the injected Context provider.
 */
public final class ContextProviderFactory2 implements Factory<PreferencesHelper> {

    public final Provider4<Context> contextProvider;

    public ContextProviderFactory2(Provider4<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextProviderFactory2 create(Provider4<Context> contextProvider) {
        return new ContextProviderFactory2(contextProvider);
    }

    @Override
    public PreferencesHelper get() {
        return newInstance(contextProvider.get());
    }

    public static PreferencesHelper newInstance(Context context) {
        return new PreferencesHelper(context);
    }

    /**
     * A provider of the default preferences helper for the context that contextProvider supplies;
     * each get() builds a new helper.
     */
    public static Provider2<PreferencesHelper> newInstance(Provider4<Context> contextProvider) {
        return () -> new PreferencesHelper(contextProvider.get());
    }
}
