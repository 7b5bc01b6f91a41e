package unnamed;

/**
 * Makes the renderers of the hotel clusters on a map.
 */
public interface ClusterRendererFactory {
}
