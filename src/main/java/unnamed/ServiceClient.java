/*
 * Holds a main-looper Handler for delivering call results, a Listener that reports success or
 * failure by tag, and a nested named service call type.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The client side of a call whose result comes back from the service: results are handed to the
 * listener on the client's handler.
 */
public class ServiceClient {

    /** Told how a call ended, by the call's tag. */
    public interface Listener {
        void onSuccess(String tag);

        void onFailure(String tag, Exception reason);
    }

    public abstract static class ServiceCall<T> extends ServiceCallTasks.ServiceCall<T> {
        public ServiceCall(String name) {
            super(name);
        }
    }

    public final Handler handler;

    public ServiceClient() {
        // Bound to the main looper, so work posted through it runs on the UI thread whichever
        // thread built the client.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static Handler getHandler(ServiceClient client) {
        return client.handler;
    }
}
