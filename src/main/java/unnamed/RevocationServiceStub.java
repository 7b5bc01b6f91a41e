/*
 * Server-side binder stub that maps incoming transaction codes to abstract operations: code 1 runs
 * revoke and code 2 runs clearToken.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class RevocationServiceStub extends RemoteServiceStub implements RevocationService {
    public RevocationServiceStub() {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                revoke();
                break;
            case 2:
                clearToken();
                break;
            default:
                // Unknown codes return false, marking the transaction as unhandled. Neither
                // handled code reads data or writes reply.
                return false;
        }
        return true;
    }
}
