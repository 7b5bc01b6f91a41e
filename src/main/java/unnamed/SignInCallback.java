/*
 * Binder callback interface for sign-in success, sign-out and disconnect, each reported with a
 * Status.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallback extends IInterface {
    void onDisconnect(Status status) throws RemoteException;

    void onSignInSuccess(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException;

    void onSignOut(Status status) throws RemoteException;
}
