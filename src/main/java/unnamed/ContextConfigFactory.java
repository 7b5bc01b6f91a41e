/*
 * Builds a new ReservationPreferencesHelper from a Context and a PreloadCache. get pulls one value
 * from each provider on every call, so each call yields a separate helper, while provideInstance
 * builds one directly from values the caller already holds.
 */
package unnamed;

import android.content.Context;

public final class ContextConfigFactory implements Factory<ReservationPreferencesHelper> {

    public final Provider4<Context> contextProvider;
    public final Provider4<PreloadCache> configProvider;

    public ContextConfigFactory(Provider4<Context> contextProvider, Provider4<PreloadCache> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static ContextConfigFactory create(Provider4<Context> contextProvider, Provider4<PreloadCache> configProvider) {
        return new ContextConfigFactory(contextProvider, configProvider);
    }

    public static ReservationPreferencesHelper provideInstance(Context context, PreloadCache preloadCache) {
        return new ReservationPreferencesHelper(context, preloadCache);
    }

    @Override
    public ReservationPreferencesHelper get() {
        // The context provider is queried before the config provider, because Java evaluates
        // arguments left to right.
        return provideInstance(contextProvider.get(), configProvider.get());
    }
}
