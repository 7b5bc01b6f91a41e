/*
 * Dependency-injection factory for AppPreferences.LocaleRefreshCallback. It keeps one provider for
 * the Context and one for AppPreferences, and every get call resolves both and constructs a new
 * callback from them.
 */
package unnamed;

import android.content.Context;

public final class LocaleRefreshCallback_Factory implements Factory<AppPreferences.LocaleRefreshCallback>
{
    public final Provider4<Context> contextProvider;
    public final Provider4<AppPreferences> preferencesProvider;

    public LocaleRefreshCallback_Factory(Provider4<Context> contextProvider,
                                         Provider4<AppPreferences> preferencesProvider)
    {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static LocaleRefreshCallback_Factory create(Provider4<Context> contextProvider,
                                                       Provider4<AppPreferences> preferencesProvider)
    {
        return new LocaleRefreshCallback_Factory(contextProvider, preferencesProvider);
    }

    /**
     * Builds a callback directly from a ready Context and preferences object; get delegates here
     * after resolving its providers.
     */
    public static AppPreferences.LocaleRefreshCallback newInstance(Context context,
                                                                   AppPreferences preferences)
    {
        return new AppPreferences.LocaleRefreshCallback(context, preferences);
    }

    @Override
    public AppPreferences.LocaleRefreshCallback get()
    {
        // The context provider is asked before the preferences provider, in constructor argument
        // order.
        return newInstance(contextProvider.get(), preferencesProvider.get());
    }
}
