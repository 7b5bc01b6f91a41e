/*
 * Holds the resolver passed in, unchanged, in a public final field.
 */
package unnamed;

/**
 * Wraps the hotel venue id resolver that it is built with.
 */
public class WrappedVenueIdResolver {
    public final HotelVenueIdResolver resolver;

    public WrappedVenueIdResolver(HotelVenueIdResolver resolver) {
        this.resolver = resolver;
    }
}
