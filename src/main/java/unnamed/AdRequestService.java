/*
 * Declares one binder call that sends a request and reports the response to the given listener.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaef;

/**
 * Binder service that answers ad requests.
 */
public interface AdRequestService extends IInterface {
    void sendAdRequest(zzaef request, AdResponseListener listener) throws RemoteException;
}
