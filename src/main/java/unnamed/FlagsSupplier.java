/*
 * Gives access to a FeatureConfig from anywhere in the process through a static instance built
 * around a DefaultFeatureConfig. get returns whatever the memoized supplier yields, and the static
 * isEnabled and isTracked read their flags from it.
 */
package unnamed;

public final class FlagsSupplier implements FlagProvider2
{
    /**
     * Static and not final, so the static flag readers use whatever instance it holds at the time
     * of each call.
     */
    public static FlagsSupplier instance;
    
    static {
        FlagsSupplier.instance = new FlagsSupplier();
    }
    
    /**
     * Wrapped by ProviderUtils.memoize at construction; get always reads through this wrapper.
     */
    public final FlagProvider2<FeatureConfig> supplier;
    
    public FlagsSupplier(final FlagProvider2<FeatureConfig> flags) {
        this.supplier = ProviderUtils.memoize(flags);
    }
    
    public FlagsSupplier() {
        this(ProviderUtils.ofInstance(new DefaultFeatureConfig()));
    }
    
    public static boolean isEnabled() {
        return ((FeatureConfig)FlagsSupplier.instance.get()).isFeatureEnabled();
    }
    
    public static boolean isTracked() {
        return ((FeatureConfig)FlagsSupplier.instance.get()).isFeatureTracked();
    }
    
    @Override
    public final Object get() {
        return (FeatureConfig)this.supplier.get();
    }
}
