/*
 * Takes the same four values as MeasurementEventListener: origin, name, parameter bundle and
 * timestamp.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface: sees each measurement event before it is logged.
 */
public interface MeasurementInterceptor extends IInterface {
    void interceptEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
