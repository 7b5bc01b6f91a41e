package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzatt;
import com.google.android.gms.internal.ads.zzatv;

/**
 * Remote interface that answers a {@link zzatt} request with a
 * {@link zzatv}.
 */
public interface RemoteRequestService extends IInterface {
    /**
     * Binder call. It throws RemoteException when the remote side fails or dies.
     */
    zzatv handleRequest(zzatt request) throws RemoteException;
}
