/*
 * Callback for AdOverlayHost that produces an ad overlay for a given activity. It builds the
 * overlay locally through the host's overlay factory and reports when none is available. It can
 * also wrap the activity and ask a remote creator to build the overlay instead.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class OverlayCallback extends AdOverlayHost.RemoteAdCallbackBase {

    public final AdOverlayHost owner;
    public final Activity activity;

    public OverlayCallback(AdOverlayHost owner, final Activity activity) {
        // RemoteAdCallbackBase is an inner class of AdOverlayHost, so its constructor has to be
        // called through the enclosing owner instance.
        owner.super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final Object createOverlay() throws RemoteException {
        OverlayView overlay = AdOverlayHost.getOverlayFactory(owner).createOverlayView(activity);
        if (overlay != null) {
            return overlay;
        }
        // A null from the factory is reported with the "ad_overlay" key before null is returned to
        // the caller.
        AdOverlayHost.reportUnavailable(owner, activity, "ad_overlay");
        return null;
    }

    @Override
    public final Object createOverlayFromRemote(AdOverlayCreator remote) throws RemoteException {
        return remote.createAdOverlay(ObjectWrapper.wrap(activity));
    }
}
