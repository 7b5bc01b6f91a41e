package unnamed;

public final class FeatureFlags implements FlagProvider2 {
    /**
     * Shared instance read by the static accessors. Replacing it changes what they return on their
     * next call.
     */
    public static FeatureFlags instance = new FeatureFlags();
    public final FlagProvider2<SessionFlagSource> flagsProvider;

    public FeatureFlags(FlagProvider2<SessionFlagSource> provider) {
        this.flagsProvider = ProviderUtils.wrap(provider);
    }

    public FeatureFlags() {
        this(ProviderUtils.wrap(new SessionFlags()));
    }

    public static boolean isPrimaryEnabled() {
        // Each call reads the provider again rather than keeping the flag value.
        return ((SessionFlagSource) instance.get()).primaryFlag();
    }

    public static boolean isSecondaryEnabled() {
        return ((SessionFlagSource) instance.get()).secondaryFlag();
    }

    public static boolean isTertiaryEnabled() {
        return ((SessionFlagSource) instance.get()).tertiaryFlag();
    }

    @Override
    public final Object get() {
        return this.flagsProvider.get();
    }
}
