/*
 * Factory that builds a new FeatureFlags3 on each get, from the Context its Provider returns at
 * that moment; create and newInstance are static shortcuts for the constructor calls.
 */
package unnamed;

import android.content.Context;

public final class ContextScopedFactory implements Factory<FeatureFlags3>
{
    public final Provider<Context> contextProvider;

    public ContextScopedFactory(Provider<Context> contextProvider) {this.contextProvider = contextProvider;}

    public static ContextScopedFactory create(Provider<Context> contextProvider) {return new ContextScopedFactory(contextProvider);}

    public static FeatureFlags3 newInstance(Context context) {return new FeatureFlags3(context);}

    @Override
    public FeatureFlags3 get()
    {
        return newInstance(contextProvider.get());
    }
}
