/*
 * Stores map view settings in a Bundle and callbacks in fields. inflate copies the options in, the
 * setters add the keys tag, visible and trafficEnabled, getState returns a copy, and destroy
 * clears the callbacks but keeps the bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * State of a map view. No map is rendered here, so it keeps what the app sets (options, tag,
 * visibility, traffic, callbacks and listeners) and hands the state back as a bundle.
 */
public final class MapStateDelegate {
    public final Context context;
    public final Bundle state = new Bundle();
    public MapReadyCallback mapCallback;
    public ExtendedMapReadyCallback extendedMapCallback;
    public CameraMoveListener cameraMoveListener;
    public MarkerClickListener markerClickListener;

    public MapStateDelegate(Context context) {
        this.context = context;
    }

    /**
     * Null options leave the state unchanged, and keys already present are overwritten by the
     * options.
     */
    public final void inflate(Bundle options) {
        if (options != null) {
            state.putAll(options);
        }
    }

    public final void setMapCallback(MapReadyCallback callback) {
        this.mapCallback = callback;
    }

    public final void setExtendedMapCallback(ExtendedMapReadyCallback callback) {
        this.extendedMapCallback = callback;
    }

    public final void setOnCameraMoveListener(CameraMoveListener listener) {
        this.cameraMoveListener = listener;
    }

    public final void setOnMarkerClickListener(MarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    /**
     * A later set of the same key replaces the earlier value, so the bundle always holds the last
     * setting.
     */
    public final void setTag(String tag) {
        state.putString("tag", tag);
    }

    public final void setVisible(boolean visible) {
        state.putBoolean("visible", visible);
    }

    public final void setTrafficEnabled(boolean trafficEnabled) {
        state.putBoolean("trafficEnabled", trafficEnabled);
    }

    /**
     * Returns a new Bundle built from state, so changes to the returned bundle do not reach this
     * delegate's state.
     */
    public final Bundle getState() {
        return new Bundle(state);
    }

    /**
     * Drops the callbacks and listeners; the map tells nobody after this.
     */
    public final void destroy() {
        mapCallback = null;
        extendedMapCallback = null;
        cameraMoveListener = null;
        markerClickListener = null;
    }
}
