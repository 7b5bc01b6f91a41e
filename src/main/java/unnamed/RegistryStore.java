/*
 * Declares name listing, IndexedFlag lookups by hotel or by name, and removal of a favorite by
 * key.
 */
package unnamed;

import java.util.HashSet;

public interface RegistryStore {
    HashSet<String> getNames();
    IndexedFlag find(FavoriteHotel hotel);
    IndexedFlag findByName(String name);
    IndexedFlag removeFavorite(String hotelKey);
}
