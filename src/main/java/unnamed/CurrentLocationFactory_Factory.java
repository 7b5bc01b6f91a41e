/*
 * Dependency-injection factory for SearchParameterStore.CurrentLocationFactory. It keeps a
 * provider for the Context and one for the preferences helper factory, and every get call resolves
 * both and builds a new instance from them.
 */
package unnamed;

import android.content.Context;

public final class CurrentLocationFactory_Factory implements Factory<SearchParameterStore.CurrentLocationFactory>
{
    public final Provider4<Context> contextProvider;
    public final Provider4<PreferencesHelper.PreferencesHelperFactory> helperFactoryProvider;

    public CurrentLocationFactory_Factory(Provider4<Context> contextProvider,
                                          Provider4<PreferencesHelper.PreferencesHelperFactory> helperFactoryProvider)
    {
        this.contextProvider = contextProvider;
        this.helperFactoryProvider = helperFactoryProvider;
    }

    public static CurrentLocationFactory_Factory create(Provider4<Context> contextProvider,
                                                        Provider4<PreferencesHelper.PreferencesHelperFactory> helperFactoryProvider)
    {
        return new CurrentLocationFactory_Factory(contextProvider, helperFactoryProvider);
    }

    /**
     * Builds an instance directly from a ready Context and helper factory; get ends up here after
     * resolving its providers.
     */
    public static SearchParameterStore.CurrentLocationFactory newInstance(Context context,
                                                                     PreferencesHelper.PreferencesHelperFactory helperFactory)
    {
        return new SearchParameterStore.CurrentLocationFactory(context, helperFactory);
    }

    @Override
    public SearchParameterStore.CurrentLocationFactory get()
    {
        // Each call asks both providers afresh, so whether the same Context or helper factory is
        // reused depends on those providers.
        return newInstance(contextProvider.get(), helperFactoryProvider.get());
    }
}
