/*
 * Builds a PreloadCache from the Context held by the wrapped provider. Each get() reads the
 * provider again and creates a new cache; the static create and provide methods let callers build
 * either one without an instance.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundProvider implements Factory<PreloadCache> {

    public final Provider4<Context> contextProvider;

    public ContextBoundProvider(Provider4<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextBoundProvider create(Provider4<Context> contextProvider) {
        return new ContextBoundProvider(contextProvider);
    }

    public static PreloadCache provide(Context context) {
        return new PreloadCache(context);
    }

    @Override
    public PreloadCache get() {
        return provide(contextProvider.get());
    }
}
