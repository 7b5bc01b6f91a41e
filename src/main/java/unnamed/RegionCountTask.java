/*
 * Service call that asks the bound IA4SService for its monitored region count, passing a
 * HandlerCallbackStub built around this task, whose public fields carry the source manager and the
 * caller's callback.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.IA4SService;

public class RegionCountTask extends ServiceCallTasks.ServiceCall<IA4SService> {

    public RegionCountTask(MessageSyncManager source, String apiKey, A4S.Callback callback) {
        super(apiKey);
        contextHolder = source;
        this.callback = callback;
    }

    public final MessageSyncManager contextHolder;
    public final A4S.Callback callback;

    @Override
    public void requestRegionCount(IA4SService service) throws RemoteException {
        service.getMonitoredRegionCount(new HandlerCallbackStub(this));
    }
}
