/*
 * Generic over the item type, so the callback gets the marker together with its typed item.
 */
package unnamed;

/**
 * Told about each single item's marker once it is on the map.
 */
public interface MarkerRenderer<T> {
    void onMarkerRendered(MarkerWrapper marker, T item);
}
