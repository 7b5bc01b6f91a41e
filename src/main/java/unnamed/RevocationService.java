/*
 * Declares two remote calls, one revoking access and one clearing the token; either may throw
 * RemoteException when the binder call fails.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface that revokes sign-in access and clears the token.
 */
public interface RevocationService extends IInterface {
    void revoke() throws RemoteException;

    void clearToken() throws RemoteException;
}
