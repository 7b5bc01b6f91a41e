/*
 * Factory for HotelVenueIdResolver. Each get() resolves a SideMenuPartEleven, a VenueIdWriter and
 * a VenueIdCache from its three providers. It passes them, in that order, to a new resolver, so
 * every call builds a fresh instance.
 */
package unnamed;

/**
 * Builds the hotel venue id resolver.
 */
public final class HotelVenueIdResolverFactory implements Factory<HotelVenueIdResolver> {
    public final Provider<SideMenuPartEleven> deviceIdSourceProvider;
    public final Provider<HotelVenueIdResolver.VenueIdWriter> writerProvider;
    public final Provider<HotelVenueIdResolver.VenueIdCache> cacheProvider;

    public HotelVenueIdResolverFactory(Provider<SideMenuPartEleven> deviceIdSourceProvider, Provider<HotelVenueIdResolver.VenueIdWriter> writerProvider, Provider<HotelVenueIdResolver.VenueIdCache> cacheProvider) {
        this.deviceIdSourceProvider = deviceIdSourceProvider;
        this.writerProvider = writerProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Only wraps the three providers, and nothing is resolved until get().
     */
    public static HotelVenueIdResolverFactory create(Provider<SideMenuPartEleven> deviceIdSourceProvider, Provider<HotelVenueIdResolver.VenueIdWriter> writerProvider, Provider<HotelVenueIdResolver.VenueIdCache> cacheProvider) {
        return new HotelVenueIdResolverFactory(deviceIdSourceProvider, writerProvider, cacheProvider);
    }

    /**
     * Builds the resolver from dependencies that are already resolved, skipping the providers.
     */
    public static HotelVenueIdResolver newInstance(SideMenuPartEleven deviceIdSource, HotelVenueIdResolver.VenueIdWriter writer, HotelVenueIdResolver.VenueIdCache cache) {
        return new HotelVenueIdResolver(deviceIdSource, writer, cache);
    }

    @Override
    public HotelVenueIdResolver get() {
        // The providers are read in the order of the resolver's constructor parameters.
        return newInstance(deviceIdSourceProvider.get(), writerProvider.get(), cacheProvider.get());
    }
}
