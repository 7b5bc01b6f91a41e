/*
 * Binder interface that logs a named event with its origin, parameters and timestamp.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface EventService extends IInterface {
    void logEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
