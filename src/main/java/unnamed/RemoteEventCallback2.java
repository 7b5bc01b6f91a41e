/*
 * Receives remote event callbacks and hands the work to the service's handler. On events it
 * disables syncing, stores the received messages as new state, replaces the delegate with one
 * built from the service context and settings, and then posts a runnable; on cancel it disables
 * syncing and posts a stop runnable.
 */
package unnamed;

import android.os.RemoteException;

public class RemoteEventCallback2 extends RemoteEventStub.Stub {

    public final GetMessagesRequest host;

    public RemoteEventCallback2(GetMessagesRequest host) {
        this.host = host;
    }

    @Override
    public void onEvents(com.ad4screen.sdk.t.c[] messages) throws RemoteException {
        MessageSyncManager.setEnabled(false);
        MessageSyncManager.setState(new MessageSyncState(messages));
        MessageSyncManager.setDelegate(MessageSyncFactory.create(MessageSyncManager.getContext(host.callback.service), MessageSyncManager.getSettings()));
        MessageSyncManager.getHandler(host.callback.service).post(new OnEventsRunnable(this));
    }

    @Override
    public void onCancel() throws RemoteException {
        MessageSyncManager.setEnabled(false);
        MessageSyncManager.getHandler(host.callback.service).post(new OnStopRunnable(this));
    }
}
