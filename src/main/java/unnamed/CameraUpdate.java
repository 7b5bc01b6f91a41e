/*
 * Wraps the remote camera update object; the constructor rejects null through
 * Preconditions.checkNotNull, which throws NullPointerException.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.internal.Preconditions;

/**
 * A camera move for a map, as the camera update factory made it.
 */
public final class CameraUpdate {
    public final IInterface remoteObject;

    public CameraUpdate(IInterface remoteObject) {
        this.remoteObject = Preconditions.checkNotNull(remoteObject);
    }
}
