/*
 * Builds map camera updates by asking one process-wide delegate for each update and wrapping the
 * result in CameraUpdate. The delegate lives in a static field and must be installed through
 * a(CameraUpdateFactoryDelegate) before any factory method runs; until then a() fails its null
 * check. Each factory method turns the delegate's checked RemoteException into an unchecked
 * RuntimeRemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class CameraUpdateFactory {
    public static CameraUpdateFactoryDelegate a;

    public static CameraUpdate a(float zoom) {
        try {
            return new CameraUpdate(a().zoom(zoom));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        try {
            return new CameraUpdate(a().newCameraPosition(cameraPosition));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        try {
            return new CameraUpdate(a().newLatLngZoom(latLng, zoom));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds latLngBounds, int padding) {
        try {
            return new CameraUpdate(a().newLatLngBounds(latLngBounds, padding));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static CameraUpdateFactoryDelegate a() {
        CameraUpdateFactoryDelegate delegate = CameraUpdateFactory.a;
        // Preconditions.checkNotNull throws NullPointerException with this message when no
        // delegate has been installed.
        Preconditions.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
        return delegate;
    }

    public static void a(CameraUpdateFactoryDelegate delegate) {
        // Null is rejected, so this method cannot reset the field to null once it is set.
        Preconditions.checkNotNull(delegate);
        a = delegate;
    }
}
