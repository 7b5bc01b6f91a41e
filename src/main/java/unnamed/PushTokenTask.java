/*
 * Service call that asks the bound IA4SService for the push token, passing a PushTokenCallback
 * built with this task so the callback can reach the public callback and owner fields.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.IA4SService;

public class PushTokenTask extends ServiceClient.ServiceCall<IA4SService> {

    public final A4S.Callback callback;
    public final A4SConfiguration owner;

    public PushTokenTask(A4SConfiguration owner, String method, A4S.Callback callback) {
        super(method);

        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void call(IA4SService s) throws RemoteException {
        s.getPushToken(new PushTokenCallback(PushTokenTask.this));
    }

}
