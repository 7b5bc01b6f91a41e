/*
 * Thin wrapper that forwards map lifecycle, listener, tag, visibility, traffic and state calls to
 * a MapStateDelegate it creates for the given context. getMapAsync stores the callback, and it
 * also registers the callback as the extended one when it implements ExtendedMapReadyCallback.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public final class MapHelper {
    public final MapStateDelegate delegate;

    public MapHelper(Context context) {
        this.delegate = new MapStateDelegate(context);
        Preconditions.checkNotNull(context, "Context cannot be null");
    }

    public final void onDestroy() {
        this.delegate.destroy();
    }

    public final void onInflate(InflateOptions bundle) {
        // Only the options held by the InflateOptions are passed on.
        this.delegate.inflate(bundle.getOptions());
    }

    public final void setOnCameraMoveListener(CameraMoveListener listener) {
        this.delegate.setOnCameraMoveListener(listener);
    }

    public final void setOnMarkerClickListener(MarkerClickListener listener) {
        this.delegate.setOnMarkerClickListener(listener);
    }

    public final void setTag(String mapKeyId) {
        this.delegate.setTag(mapKeyId);
    }

    public final void getMapAsync(MapReadyCallback callback) {
        this.delegate.setMapCallback(callback);
        // A null callback clears both slots. A plain callback replaces only the basic one and
        // leaves any extended callback set earlier in place.
        if (callback == null) {
            this.delegate.setExtendedMapCallback((ExtendedMapReadyCallback) null);
        } else if (callback instanceof ExtendedMapReadyCallback) {
            this.delegate.setExtendedMapCallback((ExtendedMapReadyCallback) callback);
        }
    }

    public final void setVisible(boolean visible) {
        this.delegate.setVisible(visible);
    }

    public final Bundle getState() {
        return this.delegate.getState();
    }

    public final void setTrafficEnabled(boolean trafficEnabled) {
        this.delegate.setTrafficEnabled(trafficEnabled);
    }
}
