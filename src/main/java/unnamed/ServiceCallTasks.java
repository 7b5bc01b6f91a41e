/*
 * Queues calls for a bound Android service, binds the service on demand and unbinds once the queue
 * drains. enqueue posts each call to the main looper. startConnection starts a bind unless the
 * service is already bound or a bind is pending. onServiceConnected stores the service, drains
 * pendingCalls in order through performOn, and then finishCall unbinds. service and binding are
 * guarded by this object's lock: the static helpers lock the owner, and the binder callbacks lock
 * this.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.Log;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A connection of the client to the SDK's service: calls wait in a queue until the service is
 * bound, then run on it in order. Once no call waits, the service is unbound again.
 */
public abstract class ServiceCallTasks<T extends IInterface> implements ServiceConnection {

    /**
     * A call to run on the bound service, named for the log. Subclasses write the call under one
     * of the names below; the others lead to it.
     */
    public abstract static class ServiceCall<T> {
        public final String name;

        public ServiceCall(String name) {
            this.name = name;
        }

        public void call(T service) throws RemoteException {
            execute(service);
        }

        public void execute(T service) throws RemoteException {
            invoke(service);
        }

        public void invoke(T service) throws RemoteException {
            perform(service);
        }

        public void perform(T service) throws RemoteException {
            runOn(service);
        }

        public void runOn(T service) throws RemoteException {
            notifyInAppClosed(service);
        }

        public void notifyInAppClosed(T service) throws RemoteException {
            requestRegionCount(service);
        }

        public void requestRegionCount(T service) throws RemoteException {
            apply(service);
        }

        public void apply(T service) throws RemoteException {
            call(service);
        }

        /** Runs the call on the service; a failed call is logged and dropped. */
        public static <S> void performOn(ServiceCall<S> call, S service) {
            // Catches only RemoteException, so the next queued call still runs after one fails;
            // any other exception leaves the drain loop.
            try {
                Log.debug("A4S|Calling " + call.name);
                call.call(service);
            } catch (RemoteException e) {
                Log.error("A4S|Call " + call.name + " failed", e);
            }
        }
    }

    public final Context context;
    public final Handler handler;
    /**
     * A raw FIFO of waiting calls. onServiceConnected's loop polls it, and finishCall checks it
     * for emptiness.
     */
    public final Queue<ServiceCall> pendingCalls = new LinkedList<>();
    /**
     * Null until a connection arrives, and null again after finishCall or a disconnect.
     */
    public T service;
    /**
     * True from the bind request until the connection reports in or bindService fails; while true,
     * it blocks a second bind.
     */
    public boolean binding;

    public ServiceCallTasks(Context context) {
        // Prefers the application context so the binding is not tied to a short-lived context such
        // as an Activity. It falls back to the given context when that returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Whatever thread enqueues a call, the call is posted to the main looper.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /** The service's interface from its binder. Subclasses write one of the two. */
    public T toService(IBinder binder) {
        return toInterface(binder);
    }

    public T toInterface(IBinder binder) {
        return toService(binder);
    }

    /** What watches the binding: this connection itself unless a subclass hands another. */
    public ServiceConnection connection() {
        return this;
    }

    /** Called each time the service is bound, before the waiting calls run. */
    public abstract void onServiceConnected(T service);

    /** Queues the call; it runs on the main thread once the service is bound. */
    public void enqueue(ServiceCall call) {
        handler.post(new QueuedCallbackRunnable(this, call));
    }

    public void post(ServiceCall call) {
        enqueue(call);
    }

    public static void startConnection(ServiceCallTasks owner) {
        synchronized (owner) {
            // The check and the setting of binding happen in one locked step, so two concurrent
            // callers start only one bind. bindService itself runs outside the lock.
            if (owner.service != null || owner.binding) {
                return;
            }
            owner.binding = true;
        }
        Intent intent = new Intent(owner.context, A4SService.class);
        // On failure, binding is cleared so a later call can try again, and the waiting calls stay
        // queued.
        if (!owner.context.bindService(intent, owner.connection(), Context.BIND_AUTO_CREATE)) {
            Log.error("A4S|Could not bind to A4SService");
            synchronized (owner) {
                owner.binding = false;
            }
        }
    }

    public static IInterface getService(ServiceCallTasks owner) {
        // Reads under the lock so other threads see the value the connection callback stored.
        synchronized (owner) {
            return owner.service;
        }
    }

    public static Queue<ServiceCall> getPendingCalls(ServiceCallTasks owner) {
        // Returns the live queue, not a copy; it has no lock of its own.
        return owner.pendingCalls;
    }

    /** After a call: unbinds when no call waits any more. */
    public static void finishCall(ServiceCallTasks owner) {
        synchronized (owner) {
            // Does nothing while calls still wait or when nothing is bound.
            if (!owner.pendingCalls.isEmpty() || owner.service == null) {
                return;
            }
            // Clearing service inside the lock before unbinding lets startConnection begin a new
            // bind at once, and makes a repeated finishCall return early.
            owner.service = null;
        }
        try {
            // unbindService throws IllegalArgumentException for a connection that is not bound;
            // here it is only logged.
            owner.context.unbindService(owner.connection());
        } catch (IllegalArgumentException e) {
            Log.debug("A4S|Service was not bound");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Converts outside the lock; the result is stored even when it is null.
        T connected = toService(binder);
        synchronized (this) {
            service = connected;
            binding = false;
        }
        // A null interface leaves binding cleared and the calls queued until a later connection.
        if (connected == null) {
            return;
        }
        // The subclass hook runs before any queued call, so it can set up state that the calls
        // rely on.
        onServiceConnected(connected);
        ServiceCall call;
        // Drains in FIFO order against the fresh service; the poll itself takes no lock.
        while ((call = pendingCalls.poll()) != null) {
            ServiceCall.performOn(call, connected);
        }
        // Unbinds now that the queue looks empty, unless a call was queued after the loop ended.
        finishCall(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Forgets the service and clears binding so the next startConnection binds again. Queued
        // calls are kept.
        synchronized (this) {
            service = null;
            binding = false;
        }
    }
}
