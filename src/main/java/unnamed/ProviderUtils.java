/*
 * Static factories for FlagProvider2: a constant one and a memoizing wrapper, with wrap overloads
 * choosing between them by argument type.
 */
package unnamed;

/**
 * Makes providers: one of a fixed instance, or one that asks another provider once and keeps the
 * answer.
 */
public final class ProviderUtils {
    public static <T> FlagProvider2<T> ofInstance(final T instance) {
        return () -> instance;
    }

    public static <T> FlagProvider2<T> memoize(FlagProvider2<T> provider) {
        // Providers that are already memoized come back as they are, avoiding a second layer.
        if (provider instanceof MemoizedSupplier) {
            return provider;
        }
        return new MemoizedSupplier<T>(provider);
    }

    public static <T> FlagProvider2<T> wrap(T instance) {
        return ofInstance(instance);
    }

    public static <T> FlagProvider2<T> wrap(FlagProvider2<T> provider) {
        return memoize(provider);
    }
}
