/*
 * Carries an activity-destroyed event to the user property service. The constructor makes the
 * callbacks' service instance the enclosing instance of the inner Stub. Later, execute sends the
 * wrapped activity together with the timestamp inherited from Stub.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityDestroyedCallback extends UserPropertyService.Stub {
   public final UserPropertyService.LifecycleCallbacks callbacks;
   public final Activity activity;

   @Override
   public final void execute() throws RemoteException {
      UserPropertyService.getService(this.callbacks.userPropertyService).onActivityDestroyed(ObjectWrapper.wrap(activity), this.timestamp);
   }

   public ActivityDestroyedCallback(UserPropertyService.LifecycleCallbacks callbacks, Activity activity) {
      callbacks.userPropertyService.super();
      this.callbacks   = callbacks;
      this.activity = activity;
   }
}
