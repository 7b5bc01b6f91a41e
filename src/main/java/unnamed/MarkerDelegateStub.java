/*
 * Server side of the marker interface. It registers DESCRIPTOR with the base stub, and asInterface
 * turns a binder back into a MarkerDelegate through local lookup only.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub of a map marker.
 */
public abstract class MarkerDelegateStub extends BaseInterfaceStub implements MarkerDelegate {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    public MarkerDelegateStub() {
        super(DESCRIPTOR);
    }

    /**
     * Null gives null. No map process runs here, so the markers are the ones of this process: a
     * binder that holds no local marker gives null.
     */
    public static MarkerDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // A local object of another type also gives null rather than a failed cast.
        return local instanceof MarkerDelegate ? (MarkerDelegate) local : null;
    }
}
