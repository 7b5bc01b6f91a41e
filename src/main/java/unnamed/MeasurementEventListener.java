/*
 * One notice per event, carrying its origin, name, parameter bundle and timestamp.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface: told of each logged measurement event.
 */
public interface MeasurementEventListener extends IInterface {
    void onEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
