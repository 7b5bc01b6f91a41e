/*
 * Service call that asks the bound IA4SService to refresh its push token; only the string is
 * passed to the superclass.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

public class RefreshPushTokenTask extends ServiceConnector.ServiceCall<IA4SService> {
    public RefreshPushTokenTask(A4SConfiguration a4SConfiguration, String str) {
        super(str);
    }

    @Override
    public void execute(IA4SService service) throws RemoteException {
        service.refreshPushToken();
    }
}
