/*
 * Once the A4S service is available, passes the stored bundle to its updatePushRegistration. The
 * key goes to the base service task.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

public class PushRegistrationTask2 extends AsyncTasks.ServiceTask<IA4SService>
{
    public final Bundle bundle;

    public PushRegistrationTask2(A4SConfiguration a4SConfiguration, String key, Bundle bundle)
    {
        super(key);
        this.bundle = bundle;
    }

    @Override
    public void execute(IA4SService service) throws RemoteException
    {
        // A RemoteException is not caught here; it goes to the caller.
        service.updatePushRegistration(bundle);
    }
}
