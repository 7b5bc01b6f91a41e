/*
 * A binder callback contract that tells whether a camera animation finished or was cancelled; each
 * call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback of a camera animation: finished or cancelled.
 */
public interface MapCancelableCallback extends IInterface {
    void onFinish() throws RemoteException;

    void onCancel() throws RemoteException;
}
