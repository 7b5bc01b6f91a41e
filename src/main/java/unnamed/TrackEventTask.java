/*
 * A queued service call that, when it runs, passes its event strings and timestamp to
 * IA4SService.trackEvent. Unlike PushOpenedListener, the timestamp is fixed when the task is
 * built, not when it runs.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

public class TrackEventTask extends ServiceCallTasks.ServiceCall<IA4SService> {

    public final long timestamp;

    public final String[] events;

    public TrackEventTask(final MessageSyncManager messageSyncManager, final String action, final long timestamp, final String[] events) {
        super(action);
        this.timestamp = timestamp;
        this.events = events;
    }

    @Override public void call(final IA4SService service) throws RemoteException {
        service.trackEvent(timestamp, events);
    }
}
