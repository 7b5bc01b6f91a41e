/*
 * Declares four binder calls. Three send their arguments and return nothing, while
 * getConditionalUserProperties returns a List of zzv for a package name, a name and a zzm. Any of
 * them fails with RemoteException when the remote side cannot be reached.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzm;
import com.google.android.gms.measurement.internal.zzv;

import java.util.List;

/**
 * Binder interface of the measurement service the client sends its data to.
 */
public interface ConnectionRecord extends IInterface {
    void sendAppLaunch(zzm app) throws RemoteException;

    void sendProperty(zzv property) throws RemoteException;

    void sendPropertyForApp(zzv property, zzm app) throws RemoteException;

    List<zzv> getConditionalUserProperties(String packageName, String name, zzm app) throws RemoteException;
}
