package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaej;

/**
 * Binder interface that hands a zzaej response to onResult.
 */
public interface ResultCallback8 extends IInterface {
    void onResult(zzaej response) throws RemoteException;
}
