/*
 * Wraps a setView request as a keyed ServiceCall. invoke forwards the stored view name to the
 * connected IA4SService and may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

public class SetViewCall extends ServiceCallTasks.ServiceCall<IA4SService>{

    public final String viewName;

    public SetViewCall(A4SConfiguration a4sConfiguration, String key, String viewName) {
        super(key);
        this.viewName = viewName;
    }

    @Override
    public void invoke(IA4SService iA4SService) throws RemoteException {
        iA4SService.setView(viewName);
    }
}
