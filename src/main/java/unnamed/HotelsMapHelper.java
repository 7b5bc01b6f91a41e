/*
 * Keeps the MapSearchHost it is constructed with in a public final field, for the map screen to
 * reach.
 */
package unnamed;

/**
 * Helper of the hotels map screen, injected into HotelsMapActivityV2: the source of its map.
 */
public class HotelsMapHelper {
    public final MapSearchHost mapProvider;

    public HotelsMapHelper(MapSearchHost mapProvider) {
        this.mapProvider = mapProvider;
    }
}
