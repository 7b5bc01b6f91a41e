/*
 * Dagger-style factory that builds a CustomerKeyResolver from four providers. It can be used
 * either through get(), which pulls the dependencies lazily, or through the static provide method
 * when the dependencies are already at hand.
 */
package unnamed;

import android.content.Context;

public final class CustomerKeyResolverFactory implements Factory<CustomerKeyResolver> {
  public final Provider4<Context> contextProvider;
  public final Provider4<GroupProvider> groupProvider;
  public final Provider4<DefaultKeySource> defaultProvider;
  public final Provider4<CustomerKeyStore> tokenStore;

  public CustomerKeyResolverFactory(
      Provider4<Context> contextProvider,
      Provider4<GroupProvider> groupProvider,
      Provider4<DefaultKeySource> defaultProvider,
      Provider4<CustomerKeyStore> tokenStore) {
    this.contextProvider = contextProvider;
    this.groupProvider = groupProvider;
    this.defaultProvider = defaultProvider;
    this.tokenStore = tokenStore;
  }

  @Override
  public CustomerKeyResolver get() {
    // Every call pulls fresh values from all four providers and builds a new resolver. Nothing is
    // cached here.
    return provide(
        contextProvider.get(),
        groupProvider.get(),
        defaultProvider.get(),
        tokenStore.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get() is called.
   */
  public static CustomerKeyResolverFactory create(
      Provider4<Context> contextProvider,
      Provider4<GroupProvider> groupProvider,
      Provider4<DefaultKeySource> defaultProvider,
      Provider4<CustomerKeyStore> tokenStore) {
    return new CustomerKeyResolverFactory(contextProvider, groupProvider, defaultProvider, tokenStore);
  }

  public static CustomerKeyResolver provide(
      Context context,
      GroupProvider groupProvider,
      DefaultKeySource defaultProvider,
      CustomerKeyStore tokenStore) {
    // The constructor takes the default key source before the group provider, so this call swaps
    // the order used by this method's own parameters. Keep the swap if either signature changes.
    return new CustomerKeyResolver(context, defaultProvider, groupProvider, tokenStore);
  }
}
