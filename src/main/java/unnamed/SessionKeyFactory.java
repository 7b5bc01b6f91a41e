/*
 * Injection factory for the venue id cache. get() asks both providers again on every call and
 * builds a new HotelVenueIdResolver.VenueIdCache, so this class keeps no instance of its own.
 */
package unnamed;

/**
 * Builds the cache of resolved venue ids.
 */
public final class SessionKeyFactory implements Factory<HotelVenueIdResolver.VenueIdCache> {
    public final Provider<PreferencesHelper> preferencesProvider;
    public final Provider<JsonSerializer> serializerProvider;

    public SessionKeyFactory(Provider<PreferencesHelper> preferencesProvider, Provider<JsonSerializer> serializerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.serializerProvider = serializerProvider;
    }

    public static SessionKeyFactory create(Provider<PreferencesHelper> preferencesProvider, Provider<JsonSerializer> serializerProvider) {
        return new SessionKeyFactory(preferencesProvider, serializerProvider);
    }

    /**
     * Builds the cache straight from given instances; get() goes through here after resolving its
     * providers.
     */
    public static HotelVenueIdResolver.VenueIdCache newInstance(PreferencesHelper preferences, JsonSerializer serializer) {
        return new HotelVenueIdResolver.VenueIdCache(preferences, serializer);
    }

    @Override
    public HotelVenueIdResolver.VenueIdCache get() {
        return newInstance(preferencesProvider.get(), serializerProvider.get());
    }
}
