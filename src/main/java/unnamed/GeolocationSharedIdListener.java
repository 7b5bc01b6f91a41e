package unnamed;

import com.ad4screen.sdk.Log;

/**
 * Listens for the sharedId; once it is received a session is started.
 */
public class GeolocationSharedIdListener implements ActivityStateManager.SharedIdListener {

    public final GeolocationManager owner;

    public GeolocationSharedIdListener(GeolocationManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSharedIdReceived() {
        // Each callback calls startSession again, so repeated sharedId notifications start the
        // session repeatedly.
        Log.debug("GeolocationManager|Received sharedId, starting session");
        GeolocationManager.startSession(owner);
    }
}
