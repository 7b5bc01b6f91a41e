/*
 * Binder interface with one remote call. openAsset takes a zzsg request, returns a file descriptor
 * and throws RemoteException when the cross-process call fails.
 */
package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzsg;

/**
 * Binder service that opens a cached HTTP asset.
 */
public interface HttpAssetsCacheService extends IInterface {
    ParcelFileDescriptor openAsset(zzsg request) throws RemoteException;
}
