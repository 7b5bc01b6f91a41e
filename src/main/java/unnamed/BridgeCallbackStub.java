/*
 * Forwards onMapLoaded from the binder-side stub to the wrapped MapDelegate callback and does no
 * other work.
 */
package unnamed;

import android.os.RemoteException;

public final class BridgeCallbackStub extends MapLoadedCallbackStub {
    public final MapDelegate.OnMapLoadedCallback wrappedCallback;

    public BridgeCallbackStub(MapDelegate map, MapDelegate.OnMapLoadedCallback wrapped) {
        this.wrappedCallback = wrapped;
    }

    @Override
    public final void onMapLoaded() throws RemoteException {
        this.wrappedCallback.onMapLoaded();
    }
}
