/*
 * Reports an activity's stop through the owner's service as onActivityStopped, passing the
 * activity wrapped by ObjectWrapper and the timestamp inherited from the stub.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityStopCallback extends UserPropertyService.Stub {
    public final UserPropertyService.LifecycleCallbacks callbacks;
    public final Activity activity;

    public ActivityStopCallback(UserPropertyService.LifecycleCallbacks callbacks, Activity activity) {
        // Stub is an inner class, so the callbacks' owner is passed as its enclosing instance.
        callbacks.owner.super();
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    public final void stop() throws RemoteException {
        UserPropertyService.getService(this.callbacks.owner).onActivityStopped(ObjectWrapper.wrap(this.activity), this.timestamp);
    }
}
