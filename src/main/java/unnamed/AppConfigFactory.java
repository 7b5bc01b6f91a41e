/*
 * A dependency-injection factory: each call to get() takes a Context from the stored provider and
 * builds a new AppConfig, so every call reads the resources again.
 */
package unnamed;

import android.content.Context;

/**
 * Builds the app configuration for the app context.
 */
public final class AppConfigFactory implements Factory<AppConfig> {
    public final Provider<Context> contextProvider;

    public AppConfigFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AppConfigFactory create(Provider<Context> contextProvider) {
        return new AppConfigFactory(contextProvider);
    }

    /**
     * Lets callers that already hold a Context build the configuration without a provider.
     */
    public static AppConfig newInstance(Context context) {
        return new AppConfig(context);
    }

    @Override
    public AppConfig get() {
        return newInstance(contextProvider.get());
    }
}
