/*
 * Reports each opened push notification to IA4SService. onBundleReceived queues a service call on
 * the tracker's service queue, and when that call runs, the service receives the bundle together
 * with a timestamp.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

public class PushOpenedListener implements BundleListener {
    public final MessageSyncManager tracker;

    public PushOpenedListener(final MessageSyncManager messageSyncManager) {
        this.tracker = messageSyncManager;
    }

    /**
     * Method call each time a push notification is opened.
     *
     * @param bundle the bundle
     */
    @Override
    public void onBundleReceived(final Bundle bundle) {

        final String action = "openedPush";

        MessageSyncManager.getServiceQueue(tracker).enqueue(new ServiceCallTasks.ServiceCall<IA4SService>(action) {
            @Override
            public void call(final IA4SService service) throws RemoteException {
                // The timestamp is taken when the queued call runs, not when the bundle arrived,
                // so any queue delay shifts it.
                service.openedPushWithExtras(bundle, System.currentTimeMillis());
            }
        });
    }
}
