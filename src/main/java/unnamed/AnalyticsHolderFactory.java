/*
 * get() asks the context provider for a context on every call and builds a new AnalyticsHolder
 * from it. create and newInstance are static forms of the constructor and of that build step.
 */
package unnamed;

import android.content.Context;

/**
 * Builds the analytics holder for the app context on each get().
 */
public final class AnalyticsHolderFactory implements Factory<AnalyticsHolder> {
    public final Provider<Context> contextProvider;

    public AnalyticsHolderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AnalyticsHolderFactory create(Provider<Context> contextProvider) {
        return new AnalyticsHolderFactory(contextProvider);
    }

    public static AnalyticsHolder newInstance(Context context) {
        return new AnalyticsHolder(context);
    }

    @Override
    public AnalyticsHolder get() {
        return newInstance(contextProvider.get());
    }
}
