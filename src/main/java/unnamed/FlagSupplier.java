/*
 * Supplies a FlagState from a provider wrapped by ProviderUtils.memoize. The no-argument
 * constructor and the shared static instance start from a FlagDefaults object, and isEnabled
 * reports whether that instance's state is active.
 */
package unnamed;

public final class FlagSupplier implements FlagProvider2 {
    public static FlagSupplier instance = new FlagSupplier();

    public FlagSupplier(FlagProvider2<FlagState> source) {
        provider = ProviderUtils.memoize(source);
    }

    public FlagSupplier() {
        this(ProviderUtils.ofInstance(new FlagDefaults()));
    }

    public final FlagProvider2<FlagState> provider;

    public static boolean isEnabled() {
        return ((FlagState) instance.get()).isActive();
    }

    @Override
    public final Object get() {
        return provider.get();
    }

}
