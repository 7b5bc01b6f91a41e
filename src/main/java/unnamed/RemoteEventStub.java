/*
 * Binder callback interface with an events-array call and a cancel call; its abstract Stub is a
 * Binder returning itself as binder, leaving both calls to subclasses.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder callback that gets the inbox messages from the service.
 */
public interface RemoteEventStub extends IInterface {

    void onEvents(com.ad4screen.sdk.t.c[] messages) throws RemoteException;

    void onCancel() throws RemoteException;

    abstract class Stub extends Binder implements RemoteEventStub {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
