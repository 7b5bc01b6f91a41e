/*
 * Wraps a Bundle in a service task that, when run with the service, passes the bundle to the
 * service's geofencing message handler.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

public class GeofencingMessageTask extends AsyncTasks.ServiceTask<IA4SService>
{

    public final Bundle bundle;

    @Override
    public void execute(IA4SService a4sservice)
        throws RemoteException
    {
        a4sservice.handleGeofencingMessage(bundle);
    }

    public GeofencingMessageTask(MessageSyncManager messagesyncmanager, String s, Bundle bundle1)
    {
        // The string goes to the ServiceTask constructor; the bundle is kept for execute.
        super(s);
        bundle = bundle1;
    }
}
