/*
 * Builds a MapDelegate in the constructor and hands it to the callback at once, before the
 * constructor returns, so callers see onMapReady synchronously.
 */
package unnamed;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * Gets the map of a map fragment ready and hands it to the callback. There is no map engine here:
 * the map is a {@link MapDelegate} that keeps what the app puts on it, ready as soon as the fragment
 * exists.
 */
public class MapInitializer {
    public final SupportMapFragment mapFragment;
    public final Callback callback;
    public MapDelegate map;

    public MapInitializer(SupportMapFragment mapFragment, Callback callback) {
        this.mapFragment = mapFragment;
        this.callback = callback;
        // With a null fragment or a null callback, no map is made and map stays null; nothing
        // calls back later.
        if (mapFragment != null && callback != null) {
            map = new MapDelegate();
            callback.onMapReady(map);
        }
    }

    /**
     * Told when the map can take markers and camera moves.
     */
    public interface Callback {
        void onMapReady(MapDelegate map);
    }
}
