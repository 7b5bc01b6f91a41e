/*
 * Collects map items and places the group at the plain arithmetic mean of their latitudes and
 * longitudes.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of the map that lie close together at the current zoom, with their mean position.
 */
public class Cluster<T extends ClusterManager.Item> {
    public final List<T> items = new ArrayList<>();

    public void add(T item) {
        items.add(item);
    }

    public List<T> getItems() {
        // Returns the live list, so changes by the caller change the cluster.
        return items;
    }

    public int getSize() {
        return items.size();
    }

    public LatLng getPosition() {
        double latitude = 0;
        double longitude = 0;
        for (T item : items) {
            latitude += item.getPosition().latitude;
            longitude += item.getPosition().longitude;
        }
        // Mean of plain degrees: items at (10, 20) and (12, 24) give (11, 22); an empty cluster
        // divides 0.0 by 0 and yields NaN.
        return new LatLng(latitude / items.size(), longitude / items.size());
    }
}
