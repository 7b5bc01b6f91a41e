/*
 * Supplies DateFormatHelper instances for dependency injection: get() takes a Context from the
 * stored provider and passes it to the static provide(), which builds a new helper on every call,
 * so nothing is cached.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderFactory3 implements Factory<DateFormatHelper> {
    public final Provider2<Context> provider;

    public ContextProviderFactory3(Provider2<Context> provider2) {
        this.provider = provider2;
    }

    public static ContextProviderFactory3 create(Provider2<Context> provider2) {
        return new ContextProviderFactory3(provider2);
    }

    public static DateFormatHelper provide(Context context) {
        return new DateFormatHelper(context);
    }

    @Override
    public DateFormatHelper get() {
        return provide((Context) this.provider.get());
    }
}
