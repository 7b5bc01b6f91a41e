/*
 * Implementations act on a ListenerHolder and may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

/**
 * Work done on a ListenerHolder, such as telling its listener.
 */
public interface ListenerAction {
    void invoke(ListenerHolder holder) throws RemoteException;
}
