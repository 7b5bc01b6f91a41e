/*
 * Each call crosses a binder and may throw RemoteException; both return an AdSession, one made
 * from a Bitmap and one from a resource id.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface that makes bitmap descriptors for map markers.
 */
public interface BitmapDescriptorFactoryDelegate extends IInterface {
    AdSession fromBitmap(Bitmap bitmap) throws RemoteException;

    AdSession fromResourceId(int resourceId) throws RemoteException;
}
