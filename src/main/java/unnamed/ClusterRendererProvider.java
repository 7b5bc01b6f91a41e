/*
 * Holds a renderer factory and a Context and builds a ClusterRendererController for a given map
 * from them. Both constructor arguments and the map are passed to checkNotNull before they are
 * stored or used.
 */
package unnamed;

import android.content.Context;

public final class ClusterRendererProvider {

    public final ClusterRendererFactory rendererFactory;

    public final Context context;

    public ClusterRendererProvider(ClusterRendererFactory clusterRendererFactory, Context context) {
        Preconditions2.checkNotNull(clusterRendererFactory, "hrsClusterRendererFactory");
        Preconditions2.checkNotNull(context, "context");
        rendererFactory = clusterRendererFactory;
        this.context = context;
    }

    public final ClusterRendererController createClusterRenderer(MapDelegate googleMap) {
        Preconditions2.checkNotNull(googleMap, "googleMap");
        return new ClusterRendererController(rendererFactory, context, googleMap);
    }
}
