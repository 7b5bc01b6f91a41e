/*
 * Declares the two click calls an ad view makes; both may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

/**
 * Maps a click on an ad view to the ad's action.
 */
public interface PrimaryMapper {
    boolean overridesClickHandling() throws RemoteException;

    void handleClick(AdSession view) throws RemoteException;
}
