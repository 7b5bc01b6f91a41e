/*
 * Records what the app asks of a map: the markers added, the latest camera update, the gesture
 * settings, a content description and a marker click listener. Each setter just replaces the
 * stored value, and nothing here calls the listener.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a map fragment. No map is rendered here: it keeps the markers, the last camera update,
 * the settings and the description that the app gives it.
 */
public class MapDelegate {
    public final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    public final Settings settings = new Settings();
    public CameraUpdate camera;
    public String contentDescription;
    public OnMarkerClickListener markerClickListener;

    /**
     * Returns the same options object, not a marker. Markers keep their insertion order, and
     * duplicates stay.
     */
    public MarkerOptions addMarker(MarkerOptions options) {
        markers.add(options);
        return options;
    }

    public Settings getSettings() {
        return settings;
    }

    public void moveCamera(CameraUpdate update) {
        // Only the latest update is kept, so earlier ones are overwritten.
        this.camera = update;
    }

    public void setContentDescription(String description) {
        this.contentDescription = description;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    /**
     * Whether the user may move the map by gestures.
     */
    public static final class Settings {
        /**
         * Gestures start enabled.
         */
        public boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Gives the view of a marker's info window, or of its contents only.
     */
    public interface InfoWindowAdapter {
        View getInfoWindow(MarkerWrapper marker);

        View getInfoContents(MarkerWrapper marker);
    }

    /**
     * Told of a tap on a marker; returns whether it handled the tap.
     */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(MarkerWrapper marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface CameraChangeListener {
        void onCameraChange(CameraPosition position);
    }
}
