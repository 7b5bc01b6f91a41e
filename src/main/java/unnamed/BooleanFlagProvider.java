/*
 * Exposes a process-wide FlagState supplier. The static instance wraps FlagDefaults unless it is
 * built with another provider, and isEnabled reads isActive from whatever that supplier returns.
 */
package unnamed;

/**
 * Holds a shared instance that supplies the flag state.
 */
public final class BooleanFlagProvider implements FlagProvider2 {

	public final FlagProvider2<FlagState> provider;
	public static BooleanFlagProvider instance = new BooleanFlagProvider();

	public BooleanFlagProvider() {
		this(ProviderUtils.wrap(new FlagDefaults()));
	}

	public BooleanFlagProvider(FlagProvider2<FlagState> provider) {
		this.provider = ProviderUtils.wrap(provider);
	}

	public static boolean isEnabled() {
		return ((FlagState) instance.get()).isActive();
	}

	@Override
	public final Object get() {
		return (FlagState) this.provider.get();
	}
}
