package unnamed;

/**
 * A map-ready callback that the map state also keeps as its extended callback.
 */
public interface ExtendedMapReadyCallback extends MapReadyCallback {
}
