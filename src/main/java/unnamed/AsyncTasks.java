/*
 * Binds an Android service and queues calls until it is connected. The A4SServiceConnection2
 * created with this owner is the ServiceConnection the parent binds with. The static helpers store
 * the service, mark binding, run the pendingCalls queue on the service and set ready; they lock
 * the owner object, and notifyReady wakes threads waiting on it.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A connection to the SDK's service whose binding is watched by an A4SServiceConnection2: the
 * accessors below are what that connection sets and reads.
 */
public abstract class AsyncTasks<T extends IInterface> extends ServiceCallTasks<T> {

    /** A call to run on the bound service. */
    public abstract static class ServiceTask<T> extends ServiceCallTasks.ServiceCall<T> {
        public ServiceTask(String name) {
            super(name);
        }
    }

    /**
     * Created with this as owner, so its callbacks reach this instance's state.
     */
    public final A4SServiceConnection2 connection = new A4SServiceConnection2(this);
    public boolean ready;

    public AsyncTasks(Context context) {
        super(context);
    }

    @Override
    public ServiceConnection connection() {
        return connection;
    }

    public T asInterface(IBinder binder) {
        return toService(binder);
    }

    public void onServiceAvailable(IInterface service) {
        onServiceConnected(toType(service));
    }

    @SuppressWarnings("unchecked")
    private T toType(IInterface service) {
        // Unchecked cast: the service handed in must already be of type T.
        return (T) service;
    }

    public static IInterface getService(AsyncTasks owner) {
        return ServiceCallTasks.getService(owner);
    }

    public static void setService(AsyncTasks owner, IInterface service) {
        synchronized (owner) {
            owner.service = service;
            if (service == null) {
                // Losing the service clears ready, while setting one leaves ready for notifyReady
                // to set.
                owner.ready = false;
            }
        }
    }

    public static void setBinding(AsyncTasks owner, boolean binding) {
        synchronized (owner) {
            owner.binding = binding;
        }
    }

    /** Runs the calls that waited for the service. */
    @SuppressWarnings("unchecked")
    public static void runPending(AsyncTasks owner) {
        IInterface service = getService(owner);
        // Without a service the queue stays intact for a later call.
        if (service == null) {
            return;
        }
        ServiceCallTasks.ServiceCall call;
        // Drains until the queue is empty, running each call on the current service in queue
        // order.
        while ((call = (ServiceCallTasks.ServiceCall) owner.pendingCalls.poll()) != null) {
            ServiceCallTasks.ServiceCall.performOn(call, service);
        }
    }

    public static void notifyReady(AsyncTasks owner) {
        synchronized (owner) {
            owner.ready = true;
            // notifyAll wakes every thread waiting on the owner's monitor.
            owner.notifyAll();
        }
    }
}
