/*
 * Adds no behaviour of its own: the constructor passes the preferences, writer and cache unchanged
 * to HotelVenueIdResolver, and everything else is inherited.
 */
package unnamed;

/**
 * The venue id store under the name the venue id requests use; its VenueIdCache is
 * {@link HotelVenueIdResolver.VenueIdCache}.
 */
public class VenueIdRepository extends HotelVenueIdResolver {

    public VenueIdRepository(SideMenuPartEleven preferences, VenueIdWriter writer, VenueIdCache cache) {
        super(preferences, writer, cache);
    }
}
