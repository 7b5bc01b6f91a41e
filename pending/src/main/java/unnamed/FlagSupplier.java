package unnamed;

public final class FlagSupplier implements FlagProvider2 {
    public static FlagSupplier instance = new FlagSupplier();

    public FlagSupplier(FlagProvider2<FlagValue> source) {
        provider = ProviderUtils.memoize(source);
    }

    public FlagSupplier() {
        this(ProviderUtils.memoize(new FlagValueProvider()));
    }

    public final FlagProvider2<FlagValue> provider;

    /**
     * Reads through the shared static instance, so every caller goes through the same provider.
     */
    public static boolean isEnabled() {
        return ((FlagValue) instance.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return provider.get();
    }

}
