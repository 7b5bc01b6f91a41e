/*
 * Wraps a map marker delegate that sits behind binder and turns each checked RemoteException into
 * an unchecked RuntimeRemoteException, so callers need no try blocks. The delegate is required at
 * construction and never replaced, so every call on one wrapper reaches the same marker. Objects
 * given to setTag are wrapped in ObjectWrapper before the call, and getTag unwraps what the
 * delegate returns.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MarkerWrapper {
    public final MarkerDelegate delegate;

    public MarkerWrapper(MarkerDelegate markerDelegate) {
        // checkNotNull fails fast here, so the later methods need no null check on delegate.
        this.delegate = (MarkerDelegate) Preconditions.checkNotNull(markerDelegate);
    }

    public final String getId() {
        try {
            return this.delegate.getId();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final LatLng getPosition() {
        try {
            return this.delegate.getPosition();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setPosition(LatLng latLng) {
        // Checked before the remote call, so a missing position fails locally with a clear message
        // instead of inside the delegate.
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        try {
            this.delegate.setPosition(latLng);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setIcon(ValueHolder valueHolder) {
        try {
            if (valueHolder == null) {
                this.delegate.setInfoWindow(null);
            } else {
                this.delegate.setInfoWindow(valueHolder.getRemoteObject());
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setTag(Object obj) {
        try {
            this.delegate.setIcon((ObjectWrapper) ObjectWrapper.wrap(obj));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final Object getTag() {
        try {
            return ObjectWrapper.unwrap(this.delegate.getInfoWindow());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void remove() {
        try {
            this.delegate.remove();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void showInfoWindow() {
        try {
            this.delegate.showInfoWindow();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Null and non-wrappers fail the instanceof test. Two wrappers are equal when their
        // delegates report the same marker, and finding that out costs a remote call.
        if (!(obj instanceof MarkerWrapper)) {
            return false;
        }
        try {
            return this.delegate.equalsMarker(((MarkerWrapper) obj).delegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            return this.delegate.getZIndex();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
