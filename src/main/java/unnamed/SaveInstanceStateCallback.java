/*
 * Binder stub tied to a UserPropertyService connection. When saveInstanceState is called, it
 * forwards the wrapped activity, the TaskCallback2 state and the stub's timestamp to the owner's
 * remote service.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class SaveInstanceStateCallback extends UserPropertyService.Stub
{
    public final UserPropertyService.Connection connection;
    public final Activity activity;
    public final TaskCallback2 state;
    
    public SaveInstanceStateCallback(final UserPropertyService.Connection connection, final Activity activity, final TaskCallback2 state) {
        // UserPropertyService.Stub is an inner class, so its constructor is run with the
        // connection's owner as the enclosing instance.
        connection.owner.super();
        this.connection = connection;
        this.activity = activity;
        this.state = state;
    }
    
    @Override
    public final void saveInstanceState() throws RemoteException {
        UserPropertyService.getRemoteService(this.connection.owner).onActivitySaveInstanceState(ObjectWrapper.wrap(this.activity), this.state, this.timestamp);
    }
}
