/*
 * Keeps the OverlayFactory used to make overlay views and a helper that logs when a component
 * could not be created. RemoteAdCallbackBase describes one creation attempt, with a local path and
 * a path through an AdOverlayCreator, and either path may throw RemoteException.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

/**
 * Creates the ad overlay of an activity: through the ads process when there is one, else with
 * the local factory.
 */
public class AdOverlayHost {
    public final OverlayFactory overlayFactory;

    public AdOverlayHost(OverlayFactory overlayFactory) {
        this.overlayFactory = overlayFactory;
    }

    public static OverlayFactory getOverlayFactory(AdOverlayHost host) {
        return host.overlayFactory;
    }

    /**
     * Only logs at INFO; host is not read, and nothing is returned or thrown.
     */
    public static void reportUnavailable(AdOverlayHost host, Activity activity, String component) {
        AdLog.log("Could not create " + component + " for " + activity.getClass().getName() + ".");
    }

    /** Makes the overlay views of activities. */
    public interface OverlayFactory {
        OverlayView createOverlayView(Activity activity);
    }

    /** One creation of an overlay, local or through the ads process. */
    public abstract class RemoteAdCallbackBase {
        public abstract Object createOverlay() throws RemoteException;

        public abstract Object createOverlayFromRemote(AdOverlayCreator remote) throws RemoteException;
    }
}
