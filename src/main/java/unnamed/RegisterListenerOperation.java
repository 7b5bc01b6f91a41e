/*
 * An API call that, when executed against the connected client, registers its listener with that
 * client under a key built from the listener and the simple name of RemoteListener, and passes
 * this operation along with the key.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;

public final class RegisterListenerOperation extends ApiMethod {
    public final RemoteListener listener;

    public RegisterListenerOperation(ListenerApiImpl api, GoogleApiClient client, RemoteListener listener) {
        super(client);
        this.listener = listener;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        // A client that is not a ListenerClient makes this cast throw ClassCastException.
        ListenerClient listenerClient = (ListenerClient) client;
        listenerClient.registerListener(ListenerHolders.createListenerKey(this.listener, RemoteListener.class.getSimpleName()), this);
    }
}
