/*
 * Service call that reports an activity start to a bound IA4SService. It passes the activity's
 * name, intent data and extras as ActivityIdentity extracts them, and these are read when call
 * runs, not at construction.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

public class StartActivityCall extends ServiceCallTasks.ServiceCall<IA4SService> {
    public final Activity activity;

    public StartActivityCall(A4SConfiguration config, String tagName, Activity activity) {
        super(tagName);
        this.activity = activity;
    }

    @Override
    public void call(IA4SService service) throws RemoteException {
        service.startActivity(ActivityIdentity.getName(activity), ActivityIdentity.getIntentData(activity), ActivityIdentity.getExtras(activity));
    }
}
