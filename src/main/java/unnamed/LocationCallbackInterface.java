/*
 * Binder interface that delivers location availability changes and location results; both calls
 * may fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface LocationCallbackInterface extends IInterface {
    public void onLocationAvailability(LocationAvailability locationAvailability) throws RemoteException;

    public void onLocationResult(LocationResult locationResult) throws RemoteException;
}
