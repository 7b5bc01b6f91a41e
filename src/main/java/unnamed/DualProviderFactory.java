/*
 * Builds a ReservationProviderWriter from two injected providers, one for a Context and one for a
 * HotelVenueIdResolver. get asks both providers for a value on every call and hands the values to
 * newInstance, so each call constructs a new writer. create only wraps the providers.
 */
package unnamed;

import android.content.Context;

public final class DualProviderFactory
    implements Factory<ReservationProviderWriter> {
  public final Provider<Context> contextProvider;
  public final Provider<HotelVenueIdResolver> dependencyProvider;

  public DualProviderFactory(
      Provider<Context> contextProvider,
      Provider<HotelVenueIdResolver> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ReservationProviderWriter get() {
    // Both providers are read here, at call time, not when the factory is constructed.
    return newInstance(contextProvider.get(), dependencyProvider.get());
  }

  public static DualProviderFactory create(Provider<Context> contextProvider,
      Provider<HotelVenueIdResolver> dependencyProvider) {
    return new DualProviderFactory(contextProvider, dependencyProvider);
  }

  public static ReservationProviderWriter newInstance(Context context,
      HotelVenueIdResolver hotelVenueIdResolver) {
    return new ReservationProviderWriter(context, hotelVenueIdResolver);
  }
}
