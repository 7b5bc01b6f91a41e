/*
 * Gives static access to three session switches, each read from a SessionsConfig that the shared
 * instance fetches through its wrapped provider; the raw get() returns Object, hence the casts.
 */
package unnamed;

public final class FeatureFlags implements FlagProvider2 {
    public static FeatureFlags instance = new FeatureFlags();
    public final FlagProvider2<SessionsConfig> flagsProvider;

    public FeatureFlags(FlagProvider2<SessionsConfig> provider) {
        this.flagsProvider = ProviderUtils.wrap(provider);
    }

    public FeatureFlags() {
        this(ProviderUtils.wrap(new SessionFlags()));
    }

    /**
     * Every check calls get() anew, so nothing is cached here.
     */
    public static boolean isPrimaryEnabled() {
        return ((SessionsConfig) instance.get()).isAvailable();
    }

    public static boolean isSecondaryEnabled() {
        return ((SessionsConfig) instance.get()).isCheckOnStartupEnabled();
    }

    public static boolean isTertiaryEnabled() {
        return ((SessionsConfig) instance.get()).isStartSessionBeforeViewScreenEnabled();
    }

    @Override
    public final Object get() {
        return this.flagsProvider.get();
    }
}
