package unnamed;

/**
 * Factory for creating instances of {@link WrappedVenueIdResolver}.
 */
public final class WrappedVenueIdResolverFactory implements Factory<WrappedVenueIdResolver> {

    /**
     * Each get() asks the provider for a fresh resolver and wraps it, so nothing is cached at this
     * level.
     */
    public final Provider2<HotelVenueIdResolver> provider;

    /**
     * Creates a new instance of {@link WrappedVenueIdResolverFactory} with the given {@code provider}.
     * @param provider used for creating the aggregated instances.
     * @return a new instance of {@link WrappedVenueIdResolverFactory}.
     */
    public static WrappedVenueIdResolverFactory create(final Provider2<HotelVenueIdResolver> provider) {
        return new WrappedVenueIdResolverFactory(provider);
    }

    public WrappedVenueIdResolverFactory(final Provider2<HotelVenueIdResolver> provider) {
        this.provider = provider;
    }

    /**
     * Creates a new {@link WrappedVenueIdResolver} for the given {@link HotelVenueIdResolver}.
     * @param aWrappedResolver for which the wrapper is created.
     * @return a new {@link WrappedVenueIdResolver}.
     */
    public static WrappedVenueIdResolver wrap(final HotelVenueIdResolver aWrappedResolver) {
        // Static, so a wrapper can be built without a factory instance; every call returns a new
        // wrapper.
        return new WrappedVenueIdResolver(aWrappedResolver);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public WrappedVenueIdResolver get() {
        return wrap(provider.get());
    }

}
