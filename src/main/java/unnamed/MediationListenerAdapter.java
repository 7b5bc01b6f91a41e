/*
 * Wraps the SDK-side listener that an older mediation adapter's load failures are forwarded to.
 * The listener is fixed at construction, and the static getListener reads it.
 */
package unnamed;

import android.os.RemoteException;

/**
 * Hands the events of an old-style mediation adapter to the SDK's listener.
 */
public class MediationListenerAdapter {
    public final Listener listener;

    public MediationListenerAdapter(Listener listener) {
        this.listener = listener;
    }

    public static Listener getListener(MediationListenerAdapter adapter) {
        return adapter.listener;
    }

    /** The SDK's listener of the adapter. */
    public interface Listener {
        void onAdFailedToLoad(int errorCode) throws RemoteException;
    }
}
