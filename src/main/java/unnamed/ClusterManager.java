/*
 * Keeps the map's items and, for a zoom level, buckets them into square grid cells of latitude and
 * longitude, one Cluster per occupied cell. cluster() computes the buckets and hands them, with
 * the zoom, to the renderer set through setRenderer. Items are only added or cleared in bulk, and
 * getClusters builds fresh clusters on every call.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the items of a map into clusters for a zoom level and has its renderer draw them. The
 * world is cut into a grid whose cells halve with each zoom level; the items in one cell form
 * one cluster.
 */
public class ClusterManager<T extends ClusterManager.Item> {
    /**
     * The width of a grid cell at zoom 0, in degrees.
     */
    public static final double CELL_DEGREES_AT_ZOOM_0 = 45.0;

    public final Context context;
    public final MapDelegate map;
    public final List<T> items = new ArrayList<>();
    public ClusterRendererBase<T> renderer;

    public ClusterManager(Context context, MapDelegate map) {
        this.context = context;
        this.map = map;
    }

    public void setRenderer(ClusterRendererBase<T> renderer) {
        this.renderer = renderer;
    }

    public void addItems(Collection<? extends T> newItems) {
        // No duplicate check: an item added twice is counted twice.
        items.addAll(newItems);
    }

    public void clearItems() {
        items.clear();
    }

    public List<Cluster<T>> getClusters(float zoom) {
        // 45 degrees at zoom 0, 22.5 at zoom 1, about 5.6 at zoom 3; fractional zooms give sizes
        // in between.
        double cell = CELL_DEGREES_AT_ZOOM_0 / Math.pow(2, zoom);
        // Insertion order, so clusters come out in the order of the first item in each cell.
        Map<String, Cluster<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng position = item.getPosition();
            // floor rather than a plain cast, so negatives fall into the lower cell: at zoom 0,
            // latitude -10 gives -1 while 10 gives 0; an item at (50, 10) has key 1:0.
            String key = (long) Math.floor(position.latitude / cell) + ":" + (long) Math.floor(position.longitude / cell);
            Cluster<T> cluster = cells.get(key);
            if (cluster == null) {
                cluster = new Cluster<>();
                cells.put(key, cluster);
            }
            cluster.add(item);
        }
        return new ArrayList<>(cells.values());
    }

    /**
     * Groups the items for the zoom level and draws them anew.
     */
    public void cluster(float zoom) {
        // Without a renderer nothing is grouped or drawn.
        if (renderer != null) {
            renderer.render(getClusters(zoom), zoom);
        }
    }

    /**
     * An item that has a place on the map.
     */
    public interface Item {
        LatLng getPosition();
    }
}
