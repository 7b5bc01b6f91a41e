/*
 * A hotel counts as smart when the resolver finds a venue id for its key; a null key is never
 * smart.
 */
package unnamed;

/**
 * Tells which hotels are smart hotels: those the whitelist gives a venue id.
 */
public class SmarthotelWhitelistManager {

    public final HotelVenueIdResolver venueIdResolver;

    public SmarthotelWhitelistManager(HotelVenueIdResolver venueIdResolver) {
        this.venueIdResolver = venueIdResolver;
    }

    public boolean isSmartHotel(String hotelKey) {
        return hotelKey != null && venueIdResolver.lookupVenueId(hotelKey) != null;
    }
}
