package unnamed;

/**
 * instance is a non-final static, and both static helpers read through it. The default constructor
 * wraps FeatureFlagsImpl twice: once there and once in the delegate constructor.
 */
public final class ConfigProvider implements FlagProvider2 {
  public static ConfigProvider instance = new ConfigProvider();
  public final FlagProvider2<FeatureFlags2> provider;

  public ConfigProvider() {
    this(ProviderUtils.wrap(new FeatureFlagsImpl()));
  }

  public ConfigProvider(FlagProvider2<FeatureFlags2> delegate) {
    provider = ProviderUtils.wrap(delegate);
  }

  public static boolean checkOnStartupEnabled() { return ((FeatureFlags2) instance.get()).isCheckOnStartupEnabled(); }
  public static boolean startSessionBeforeViewEnabled() { return ((FeatureFlags2) instance.get()).isStartSessionBeforeViewEnabled(); }

  @Override
  public final Object get() {
    return (FeatureFlags2) provider.get();
  }
}
