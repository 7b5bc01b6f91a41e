/*
 * A callback taking one Eja; implementations may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

/**
 * Handles an incoming Eja.
 */
public interface Dja {
    void a(Eja message) throws RemoteException;
}
