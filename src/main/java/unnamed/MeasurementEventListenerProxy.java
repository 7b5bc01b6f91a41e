/*
 * Marshals each onEvent into a Parcel in the order origin, name, params, timestamp and sends it as
 * transaction code 2; the receiving side must read the fields in that same order.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The caller's side of a MeasurementEventListener in another process.
 */
public final class MeasurementEventListenerProxy extends BaseProxy implements MeasurementEventListener {
    public MeasurementEventListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.tagmanager.IMeasurementEventListener");
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(origin);
        data.writeString(name);
        ParcelHelper.writeTypedObject(data, params);
        data.writeLong(timestamp);
        transactAndReadException(2, data);
    }
}
