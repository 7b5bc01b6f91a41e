/*
 * Event action that forwards a close to the target's pageTracker listener and does nothing when
 * that field is null.
 */
package unnamed;

import android.os.RemoteException;

public final class EventForwarder2 implements AdEventAction {
    @Override
    public final void apply(AdEventTarget target) throws RemoteException {
        RemoteAdListener listener = target.pageTracker;
        if (listener != null) {
            listener.onClose();
        }
    }

    public EventForwarder2(AdEventDispatcher dispatcher) {
    }
}
