/*
 * Binding factory that supplies SharedPreferences from a context provider through the preferences
 * module.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesProvider implements BindingFactory<SharedPreferences>
{
    public final Provider4<Context> contextProvider;

    public SharedPreferencesProvider(final Provider4<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        // The context is fetched on every get, so each call asks the module again.
        return provideSharedPreferences(this.contextProvider.get());
    }

    public static SharedPreferences provideSharedPreferences(final Context context) {
        final SharedPreferences preferences = PreferencesModule.provideSharedPreferences(context);
        // The module's result is checked against null, with the non-@Nullable message, before it
        // is returned.
        ProvisionChecks.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }
}
