/*
 * Handles a(Eja) by calling ca() on the argument's a field, and does nothing when that field is
 * null.
 */
package unnamed;

import android.os.RemoteException;

public final class MessageHandler2 implements Dja {

    @Override
    public final void a(Eja crux) throws RemoteException {
        kfa pageTracker = crux.a;
        if (pageTracker != null) {
            pageTracker.ca();
        }
    }

    public MessageHandler2(eja crux) {
    }
}
