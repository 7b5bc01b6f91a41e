/*
 * Passes the hotel straight to the store's find and returns that IndexedFlag unchanged, so the
 * index and flag the caller sees are exactly what RegistryStore.find reports.
 */
package unnamed;

/**
 * Adds a hotel to the favorites. The result's index is 0 when the favorites changed and 1 when the
 * hotel already was one; its flag tells that the hotel is a favorite now.
 */
public final class AddToFavoritesUseCase implements Converter<FavoriteHotel, IndexedFlag> {
    public final RegistryStore favoritesManager;

    public AddToFavoritesUseCase(RegistryStore registryStore) {
        this.favoritesManager = registryStore;
    }

    @Override
    public IndexedFlag convert(FavoriteHotel hotel) {
        return favoritesManager.find(hotel);
    }
}
