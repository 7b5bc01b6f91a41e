/*
 * Base binder for ad listeners. Subclasses supply the event methods from kfa, and this class
 * forwards the close message to onAdClosed(), so both kinds of close reach one handler.
 */
package unnamed;

import android.os.Binder;
import android.os.RemoteException;

/**
 * Base of the in-process ad listeners (obfuscated name as the ads code writes it): a binder that
 * takes the events of one ad; the close message (ca) counts as the ad being closed.
 */
public abstract class lfa extends Binder implements kfa {
    public lfa() {
        super();
    }

    /**
     * A subclass that overrides onAdClosed also handles ca(), unless it overrides ca() as well.
     */
    @Override
    public void ca() throws RemoteException {
        onAdClosed();
    }
}
