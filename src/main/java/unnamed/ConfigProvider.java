/*
 * Process-wide holder of the sessions configuration: the static checks read flags through the
 * shared instance, whose get returns the wrapped delegate's value, built from SessionFlags by
 * default.
 */
package unnamed;

public final class ConfigProvider implements FlagProvider2 {
  public static ConfigProvider instance = new ConfigProvider();
  public final FlagProvider2<SessionsConfig> provider;

  public ConfigProvider() {
    this(ProviderUtils.wrap(new SessionFlags()));
  }

  public ConfigProvider(FlagProvider2<SessionsConfig> delegate) {
    provider = ProviderUtils.wrap(delegate);
  }

  public static boolean checkOnStartupEnabled() { return ((SessionsConfig) instance.get()).isCheckOnStartupEnabled(); }
  public static boolean startSessionBeforeViewEnabled() { return ((SessionsConfig) instance.get()).isStartSessionBeforeViewScreenEnabled(); }

  @Override
  public final Object get() {
    return (SessionsConfig) provider.get();
  }
}
