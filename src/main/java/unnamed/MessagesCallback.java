/*
 * Stub is the in-process side of this callback: asBinder returns the stub itself, and its request
 * field links it to the MessagesLoader it answers.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder callback that gets updated inbox messages from the service.
 */
public interface MessagesCallback extends IInterface {

    void onMessagesUpdated(com.ad4screen.sdk.t.c[] messages) throws RemoteException;

    void onNoUpdate() throws RemoteException;

    abstract class Stub extends Binder implements MessagesCallback {
        /** The request this callback answers. */
        public MessagesLoader request;

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
