/*
 * Decodes binder transactions for sign-in callbacks and routes them by code. Code 101 reads an
 * account and then a status for onSignInSuccess, 102 reads a status for onSignOut, and 103 reads a
 * status for onDisconnect. Each handled call writes a no-exception reply and returns true, and any
 * other code returns false.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends RemoteServiceStub implements SignInCallback {
    public SignInCallbacksStub() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 101) {
            onSignInSuccess(ParcelReader.createParcelable(data, GoogleSignInAccount.CREATOR), ParcelReader.createParcelable(data, Status.CREATOR));
            reply.writeNoException();
            return true;
        } else if (code == 102) {
            onSignOut(ParcelReader.createParcelable(data, Status.CREATOR));
            reply.writeNoException();
            return true;
        } else if (code != 103) {
            return false;
        } else {
            onDisconnect(ParcelReader.createParcelable(data, Status.CREATOR));
            reply.writeNoException();
            return true;
        }
    }
}
