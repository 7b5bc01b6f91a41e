/*
 * Service task that asks the bound IA4SService whether in-app display is locked and passes the
 * answer to the callback.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.IA4SService;

public class InAppDisplayLockedTask
extends AsyncTasks.ServiceTask<IA4SService> {
    public final A4S.Callback<Boolean> callback;

    public InAppDisplayLockedTask(MessageSyncManager messageSyncManager, String name, A4S.Callback<Boolean> callback) {
        super(name);
        this.callback = callback;
    }

    @Override
    public void execute(IA4SService iA4SService) throws RemoteException {
        // The callback is called without a null check, so it must be non-null.
        this.callback.onResult(iA4SService.isInAppDisplayLocked());
    }
}
