/*
 * A deferred lifecycle step: when a() runs, it forwards onActivityCreated with the stored activity
 * and saved state to the delegate taken from the owner's service. The activity is wrapped by
 * ObjectWrapper.a first.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

public final class LifecycleCallbackBinder extends LifecycleDelegateHelper.DeferredCall {

    public final Activity activity;
    public final Bundle savedState;
    public final LifecycleDelegateHelper.Holder owner;

    public LifecycleCallbackBinder(LifecycleDelegateHelper.Holder owner, Activity activity, Bundle savedState) {
        // DeferredCall is an inner class, so this qualified super call binds it to owner.service
        // as its enclosing instance.
        owner.service.super();
        this.owner = owner;
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public final void a() throws RemoteException {
        LifecycleDelegateHelper.c(owner.service).onActivityCreated(ObjectWrapper.a(activity), savedState, b);
    }

}
