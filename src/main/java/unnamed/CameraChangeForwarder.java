/*
 * Relays each camera change from the map's listener stub to the stored callback, passing the
 * CameraPosition along unchanged.
 */
package unnamed;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraChangeForwarder extends OnCameraChangeListenerStub {
    public final MapDelegate.CameraChangeListener callback;

    public CameraChangeForwarder(MapDelegate map, MapDelegate.CameraChangeListener listener) {
        this.callback = listener;
    }

    @Override
    public final void onCameraChange(CameraPosition cameraPosition) {
        this.callback.onCameraChange(cameraPosition);
    }
}
