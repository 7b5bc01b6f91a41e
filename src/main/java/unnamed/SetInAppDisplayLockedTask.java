/*
 * Service task that, once run against a bound IA4SService, passes the lock flag chosen at
 * construction to setInAppDisplayLocked; the string goes to the ServiceTask constructor.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

public class SetInAppDisplayLockedTask extends AsyncTasks.ServiceTask<IA4SService> {
    public final boolean inAppDisplayLocked;

    public SetInAppDisplayLockedTask(MessageSyncManager messageSyncManager, String str, boolean locked) {
        super(str);
        this.inAppDisplayLocked = locked;
    }

    @Override // unnamed.AsyncTasks.ServiceTask
    public void execute(IA4SService iA4SService) throws RemoteException {
        iA4SService.setInAppDisplayLocked(this.inAppDisplayLocked);
    }
}
