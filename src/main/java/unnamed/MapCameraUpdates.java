/*
 * zoomTo wraps a CameraMove that holds the point and the zoom in a CameraUpdate. The private
 * constructor means the class is never instantiated.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

/**
 * Camera updates made in the app's own process, without the map service's update factory: each
 * update's remote object is a local binder that holds the target and zoom of the move.
 */
public final class MapCameraUpdates {

    private MapCameraUpdates() {
    }

    /**
     * Centres the camera on the point at the zoom level.
     */
    public static CameraUpdate zoomTo(LatLng target, float zoom) {
        return new CameraUpdate(new CameraMove(target, zoom));
    }

    /**
     * The move that a camera update stands for.
     */
    public static final class CameraMove extends Binder implements IInterface {
        public final LatLng target;
        public final float zoom;

        public CameraMove(LatLng target, float zoom) {
            this.target = target;
            this.zoom = zoom;
        }

        @Override
        public IBinder asBinder() {
            // The object is its own binder, so the move stays a local object in this process.
            return this;
        }
    }
}
