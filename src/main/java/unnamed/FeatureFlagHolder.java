/*
 * Supplies one FeatureFlag to the whole app. The static instance wraps a new FeatureFlagValues
 * through ProviderUtils, and the static checks read the flag from that instance's get().
 */
package unnamed;

public final class FeatureFlagHolder implements FlagProvider2
{
	public static FeatureFlagHolder instance = new FeatureFlagHolder();
	public final FlagProvider2<FeatureFlag> provider;

	public FeatureFlagHolder()
	{
		this(ProviderUtils.ofInstance(new FeatureFlagValues()));
	}

	public FeatureFlagHolder(final FlagProvider2<FeatureFlag> provider)
	{
		// Each get goes through the wrapper from ProviderUtils.memoize, not through the raw
		// provider that was passed in.
		this.provider = ProviderUtils.memoize(provider);
	}

	public static boolean isEnabled()
	{
		return ((FeatureFlag) instance.get()).isMutable();
	}

	public static boolean isAltEnabled()
	{
		// isAltEnabled reads isImmutable, while isEnabled above reads isMutable.
		return ((FeatureFlag) instance.get()).isImmutable();
	}

	@Override
	public final Object get()
	{
		return (FeatureFlag) this.provider.get();
	}
}
