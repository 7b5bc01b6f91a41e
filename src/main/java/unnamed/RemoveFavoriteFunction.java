/*
 * Adapts RegistryStore.removeFavorite to the Converter interface: converting a string key removes
 * that favorite from the store given at construction and returns the IndexedFlag result.
 */
package unnamed;

public final class RemoveFavoriteFunction implements Converter<String, IndexedFlag> {
    public final RegistryStore favoritesManager;

    public RemoveFavoriteFunction(RegistryStore registryStore) {
        Wec.c(registryStore, "favoritesManager");
        this.favoritesManager = registryStore;
    }

    @Override
    public IndexedFlag convert(String str) {
        Wec.c(str, "param");
        IndexedFlag removeFavorite = this.favoritesManager.removeFavorite(str);
        Wec.a(removeFavorite, "favoritesManager.removeFavorite(param)");
        return removeFavorite;
    }
}
