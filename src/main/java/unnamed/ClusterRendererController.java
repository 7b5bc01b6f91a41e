/*
 * Only bundles the renderer factory, the context and the map that the clusters are drawn with, in
 * final fields, and does no work of its own.
 */
package unnamed;

import android.content.Context;

/**
 * Renders the hotel clusters of one map with the renderers of its factory.
 */
public final class ClusterRendererController {
    public final ClusterRendererFactory rendererFactory;
    public final Context context;
    public final MapDelegate map;

    public ClusterRendererController(ClusterRendererFactory rendererFactory, Context context, MapDelegate map) {
        this.rendererFactory = rendererFactory;
        this.context = context;
        this.map = map;
    }
}
