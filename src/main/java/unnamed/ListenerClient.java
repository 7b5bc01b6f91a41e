/*
 * An Api.Client whose registerListener takes a ListenerHolder key and an ApiMethod, and may throw
 * RemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * A services client that registers listeners by key; the call is told the outcome.
 */
public interface ListenerClient extends Api.Client {
    void registerListener(ListenerHolder.ListenerKey<?> key, ApiMethod call) throws RemoteException;
}
