/*
 * Sends an id to a remote TaskCallback once the info built from the service yields one. The
 * reschedule passes this same runnable, so polling goes on with no attempt limit for as long as
 * the id stays null.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.Log;

public class AndroidIdPoller implements Runnable {

    public final ActionHandler2 service;
    public final TaskCallback callback;

    public AndroidIdPoller(ActionHandler2 service, TaskCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Look up the id; retry after a second while it is not available yet
        com.ad4screen.sdk.w.b info = com.ad4screen.sdk.w.b.e(ActionHandler2.getService(service).o());
        String androidId = info.b();

        if (androidId != null)
        {
            try
            {
                callback.sendId(androidId);
            }
            catch (RemoteException e)
            {
                // A failed remote call is only logged and no retry is scheduled, because
                // rescheduling happens only in the null branch.
                Log.error("A4SService|Error while sending A4SId back to client", e);
            }
        }
        else
        {
            ActionHandler2.getService(service).a(this, 1000L);
        }
    }
}
