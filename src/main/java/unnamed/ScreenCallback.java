/*
 * Remote call that asks the owner's service for the current screen class on behalf of a callback.
 */
package unnamed;

import android.os.RemoteException;

public final class ScreenCallback extends UserPropertyService.Stub {
    public final TaskCallback2 callback;
    public final UserPropertyService owner;

    public ScreenCallback(UserPropertyService owner2, TaskCallback2 callback2) {
        // The owner is needed to construct the inner Stub class.
        owner2.super();
        this.owner = owner2;
        this.callback = callback2;
    }

    @Override
    public final void execute() throws RemoteException {
        UserPropertyService.getService(this.owner).getCurrentScreenClass(this.callback);
    }

    @Override
    public final void handleFailure() {
        // On failure, the callback still gets an answer, a null result.
        this.callback.sendResult(null);
    }
}
