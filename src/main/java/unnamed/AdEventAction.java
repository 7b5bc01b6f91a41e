/*
 * Lets each kind of event be one lambda applied to a target.
 */
package unnamed;

import android.os.RemoteException;

/**
 * One step that hands an ad event to a target's listeners.
 */
public interface AdEventAction {
    void apply(AdEventTarget target) throws RemoteException;
}
