/*
 * A binder stub for the device orientation listener interface. asInterface turns an IBinder into
 * the interface: it uses the local object in the same process, or wraps the binder in a proxy. The
 * stub handles no incoming transactions itself.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class DeviceOrientationListenerStub extends InterfaceStub implements DeviceOrientationListener {

    protected DeviceOrientationListenerStub() {
        super(null);
    }

    public static DeviceOrientationListener asInterface(IBinder iBinder) {
        // A null binder yields null, not a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
        // The local object is used only if it already implements DeviceOrientationListener. Any
        // other binder is wrapped in a DeviceOrientationListenerProxy.
        return queryLocalInterface instanceof DeviceOrientationListener ? (DeviceOrientationListener) queryLocalInterface : new DeviceOrientationListenerProxy(iBinder);
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Every incoming transaction code ends in a NoSuchMethodError.
        throw new NoSuchMethodError();
    }
}
