/*
 * Queued service call that, when run with a bound IA4SService, tells the service the client has
 * started; RemoteException propagates to the caller.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

public class ClientStartedTask extends ServiceClient.ServiceCall<IA4SService> {

    public ClientStartedTask(A4SConfiguration configuration, String label) {
        super(label);
    }

    @Override
    public void call(IA4SService s) throws RemoteException {
        s.clientStarted();
    }

}
