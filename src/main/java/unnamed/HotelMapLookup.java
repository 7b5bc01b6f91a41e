/*
 * Finds a hotel in a list of favorites-capable hotels by comparing each hotel's id with the given
 * key.
 */
package unnamed;

import java.util.List;

/**
 * Finds a hotel of the map's result list by its key.
 */
public final class HotelMapLookup {

    private HotelMapLookup() {
    }

    /**
     * The first hotel with that key, or null when there is none or no list.
     */
    public static <T extends FavoriteHotel> T findHotel(List<T> hotels, String hotelId) {
        if (hotels != null && hotelId != null) {
            for (T hotel : hotels) {
                // Null entries are skipped, and on duplicate ids the earliest one wins.
                if (hotel != null && hotelId.equals(hotel.getHotelId())) {
                    return hotel;
                }
            }
        }
        return null;
    }
}
