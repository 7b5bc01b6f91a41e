/*
 * Client-side Binder proxy for a remote adapter-creator service. Each call writes its string
 * argument into a parcel from obtainParcel and sends it through transactForReply with a fixed
 * transaction code: 1 creates an adapter and 2 asks whether one is supported. The reply is decoded
 * and then recycled. The codes and the descriptor handed to the superclass must match the remote
 * side, or calls reach the wrong method.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdapterCreatorProxy extends BinderProxy implements AdapterCreator {
    public AdapterCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }

    @Override
    public final ConfigStore createMediationAdapter(String str) throws RemoteException {
        ConfigStore adapter;
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        obtainAndWriteInterfaceToken.writeString(str);
        Parcel transactAndReadException = transactForReply(1, obtainAndWriteInterfaceToken);
        IBinder readStrongBinder = transactAndReadException.readStrongBinder();
        // A null binder in the reply means the remote side returned no adapter, so null is handed
        // back to the caller.
        if (readStrongBinder == null) {
            adapter = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
            // When the binder lives in this process, queryLocalInterface yields the local
            // ConfigStore directly. Otherwise the binder is wrapped in a MediationAdapterProxy so
            // that calls go through Binder transactions.
            adapter = queryLocalInterface instanceof ConfigStore ? (ConfigStore) queryLocalInterface : new MediationAdapterProxy(readStrongBinder);
        }
        transactAndReadException.recycle();
        return adapter;
    }

    @Override
    public final boolean isAdapterSupported(String str) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        obtainAndWriteInterfaceToken.writeString(str);
        Parcel transactAndReadException = transactForReply(2, obtainAndWriteInterfaceToken);
        boolean supported = ParcelUtils.readBoolean(transactAndReadException);
        transactAndReadException.recycle();
        return supported;
    }
}
