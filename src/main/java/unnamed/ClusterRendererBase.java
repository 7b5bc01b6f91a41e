/*
 * Turns the clusters from ClusterManager into markers on the MapDelegate, replacing everything the
 * previous render drew. Each cluster becomes one marker at its mean position or one marker per
 * item, as shouldRenderAsCluster decides, and the onBefore hooks may change the MarkerOptions
 * before addMarker. Item markers are wrapped in RenderedMarker, a MarkerDelegate backed by the
 * same options object, and recorded in markerItems so a subclass can map a marker back to its
 * item. Cluster markers are kept only as options, for removal.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws clusters on the map: a cluster marker for a group that is to show as one, else a marker
 * for each item. Subclasses style the markers before they are added, and keep track of the
 * item of each marker through markerItems.
 */
public abstract class ClusterRendererBase<T extends ClusterManager.Item> {
    public final Context context;
    public final MapDelegate map;
    public final ClusterManager<T> clusterManager;
    public final MarkerItems<T> markerItems = new MarkerItems<>();
    /**
     * Never reset, so numbers keep growing across renders: the first render's markers are m0 and
     * m1, and the next render starts at m2. The number is also the z-index.
     */
    public int nextMarkerId;
    /**
     * Cluster markers get no wrapper; their options are kept here so the next render can take them
     * out of map.markers.
     */
    private final List<MarkerOptions> clusterMarkers = new ArrayList<>();

    public ClusterRendererBase(Context context, MapDelegate map, ClusterManager<T> clusterManager) {
        this.context = context;
        this.map = map;
        this.clusterManager = clusterManager;
    }

    public void onBeforeItemRendered(T item, MarkerOptions markerOptions) {
    }

    public void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    public boolean shouldRenderAsCluster(Cluster<T> cluster, float zoom) {
        // By default a lone item is drawn as an item marker, so a one-item cluster never gets a
        // cluster marker.
        return cluster.getSize() > 1;
    }

    /**
     * Remembers which item the marker shows.
     */
    public void onItemRendered(T item, MarkerWrapper marker) {
        markerItems.put(marker, item);
    }

    public void render(List<Cluster<T>> clusters, float zoom) {
        // Clearing starts with the last render's item markers: each remove takes its options out
        // of map.markers, and the map of items is then emptied.
        for (MarkerWrapper marker : markerItems.items.keySet()) {
            marker.remove();
        }
        markerItems.items.clear();
        for (MarkerOptions options : clusterMarkers) {
            map.markers.remove(options);
        }
        clusterMarkers.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster, zoom)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                // The hook runs before addMarker, so any styling it applies is part of the added
                // marker.
                onBeforeClusterRendered(cluster, options);
                map.addMarker(options);
                clusterMarkers.add(options);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    onBeforeItemRendered(item, options);
                    map.addMarker(options);
                    // The RenderedMarker holds the very options passed to addMarker, so its
                    // setPosition and setInfoWindow change those options.
                    onItemRendered(item, new MarkerWrapper(new RenderedMarker(nextMarkerId++, options)));
                }
            }
        }
    }

    /**
     * The items of the markers drawn for single items.
     */
    public static final class MarkerItems<T> {
        public final Map<MarkerWrapper, T> items = new HashMap<>();

        public void put(MarkerWrapper marker, T item) {
            items.put(marker, item);
        }

        public T getItem(MarkerWrapper marker) {
            // A null marker gives null without a map lookup.
            return marker != null ? items.get(marker) : null;
        }
    }

    /**
     * A marker on the map, kept as its options in the map's marker list.
     */
    public final class RenderedMarker implements MarkerDelegate {
        /**
         * Unique within this renderer; it forms the id and the z-index.
         */
        public final int number;
        public final MarkerOptions options;
        public ObjectWrapper tag;
        public boolean infoWindowShown;

        public RenderedMarker(int number, MarkerOptions options) {
            this.number = number;
            this.options = options;
        }

        @Override
        public String getId() {
            return "m" + number;
        }

        @Override
        public void setPosition(LatLng position) {
            options.position(position);
        }

        @Override
        public LatLng getPosition() {
            return options.getPosition();
        }

        @Override
        public void setIcon(ObjectWrapper wrapper) {
            // setIcon only keeps the wrapper, which getInfoWindow hands back; setInfoWindow is the
            // one that sets the options' icon.
            tag = wrapper;
        }

        @Override
        public ObjectWrapper getInfoWindow() {
            return tag;
        }

        @Override
        public void setInfoWindow(ObjectWrapper wrapper) {
            options.icon(wrapper);
        }

        @Override
        public void showInfoWindow() {
            // Only records the flag; nothing is drawn.
            infoWindowShown = true;
        }

        @Override
        public boolean equalsMarker(MarkerDelegate delegate) {
            // Equal to any RenderedMarker with the same number, whichever renderer made it.
            return delegate instanceof ClusterRendererBase.RenderedMarker && ((RenderedMarker) delegate).number == number;
        }

        @Override
        public int getZIndex() {
            return number;
        }

        @Override
        public void remove() {
            // An inner class, so it removes from the enclosing renderer's map.
            map.markers.remove(options);
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
