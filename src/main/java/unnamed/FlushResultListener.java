/*
 * Single callback reporting whether the flush succeeded; it may throw RemoteException, as calls
 * across a binder can.
 */
package unnamed;

import android.os.RemoteException;

/**
 * The client's listener for the end of a flush of the SDK's pending data.
 */
public interface FlushResultListener {
    void onFlushResult(boolean success) throws RemoteException;
}
