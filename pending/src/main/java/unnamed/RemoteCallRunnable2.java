/*
 * Runnable that reads the listener's id, uses it as the key into the dispatcher's registry, and
 * passes the listener to the handler found there. A RemoteException from that remote call is
 * logged as a warning and not rethrown.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallRunnable2 implements Runnable {
    public final ListenerDispatcher dispatcher;
    public final RemoteAdListener listener;

    public RemoteCallRunnable2(ListenerDispatcher dispatcher, RemoteAdListener listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            String key = this.listener.getId();
            this.dispatcher.registry.handlersByKey.get(key).handle(this.listener);
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }
}
