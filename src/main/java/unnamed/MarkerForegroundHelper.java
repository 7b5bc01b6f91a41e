/*
 * Finds the first marker options in the map's list whose position equals the marker's and moves
 * them to the end of the list.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Puts a marker in front of the markers it overlaps: the map draws its markers in order, so the
 * marker's options move to the end.
 */
public class MarkerForegroundHelper {

    public void bringToFront(MapDelegate map, MarkerWrapper marker) {
        LatLng position = marker.getPosition();
        for (int i = 0; i < map.markers.size(); i++) {
            MarkerOptions options = map.markers.get(i);
            if (position != null && position.equals(options.getPosition())) {
                // Removing and then returning at once keeps the loop from reading the shifted
                // list; a null position or no match leaves the list unchanged.
                map.markers.remove(i);
                map.markers.add(options);
                return;
            }
        }
    }
}
