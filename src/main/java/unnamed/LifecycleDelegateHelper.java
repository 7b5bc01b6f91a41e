/*
 * Holds the Service that lifecycle calls go to. Each DeferredCall is an inner object bound to one
 * helper and stamps its creation time in b. When run, it calls a() and logs a RemoteException as a
 * warning rather than passing it on.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

/**
 * Passes activity lifecycle calls to the measurement service; each call is a DeferredCall that
 * keeps the time it was made.
 */
public class LifecycleDelegateHelper {
    public Service remote;

    public static Service c(LifecycleDelegateHelper helper) {
        return helper.remote;
    }

    /**
     * The service told of activity lifecycle calls, with the time of each call.
     */
    public interface Service {
        void onActivityCreated(Object activity, Bundle savedState, long timestamp) throws RemoteException;
    }

    /**
     * One call to the service; b is the time it was made.
     */
    public abstract class DeferredCall implements Runnable {
        /**
         * Set once when the call object is built, not when it runs, so a call run later still
         * carries its original time.
         */
        public final long b = System.currentTimeMillis();

        public abstract void a() throws RemoteException;

        @Override
        public void run() {
            try {
                a();
            } catch (RemoteException e) {
                Log.w("LifecycleDelegateHelper", "lifecycle call failed", e);
            }
        }
    }

    public static final class Holder {
        public final LifecycleDelegateHelper service;

        public Holder(LifecycleDelegateHelper service) {
            this.service = service;
        }
    }
}
