/*
 * Takes the bind callbacks for the A4S service and passes the connection state to its AsyncTasks
 * owner. On connect it stores the typed service, clears the binding flag, gives the service to the
 * owner and releases pending work. On disconnect it only drops the stored service.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ad4screen.sdk.Log;

/**
 * <code>ServiceConnection</code> used for binding to and unbinding from the A4S service.
 */

public class A4SServiceConnection2 implements ServiceConnection {

    public final AsyncTasks owner;

    public A4SServiceConnection2(AsyncTasks owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        Log.debug("Connected to A4SService");
        // The service is stored first, so the getService call two lines down returns this
        // connection's interface.
        AsyncTasks.setService(owner, owner.asInterface(service));
        AsyncTasks.setBinding(owner, false);
        owner.onServiceAvailable(AsyncTasks.getService(owner));
        AsyncTasks.runPending(owner);
        AsyncTasks.notifyReady(owner);
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        Log.debug("Disconnected from A4SService");
        AsyncTasks.setService(owner, null);
    }
}
