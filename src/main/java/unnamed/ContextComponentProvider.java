/*
 * Dependency-injection factory for ContextComponent. On every call, get pulls a Context from the
 * held provider and wraps it in a new component, with no caching; the static provide builds one
 * directly from a Context.
 */
package unnamed;

import android.content.Context;

public final class ContextComponentProvider implements Factory<ContextComponent> {
    public final Provider4<Context> contextProvider;

    public ContextComponentProvider(Provider4<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextComponentProvider create(Provider4<Context> contextProvider) {
        return new ContextComponentProvider(contextProvider);
    }

    public static ContextComponent provide(Context context) {
        return new ContextComponent(context);
    }

    @Override
    public ContextComponent get() {
        return provide(this.contextProvider.get());
    }
}
