/*
 * Keeps one helper per Service in a WeakHashMap keyed by the service, and tracks an active flag
 * for it. startActive only sets the flag; stopActive clears it and also takes the service out of
 * the foreground.
 */
package unnamed;

import android.app.Service;

import java.util.WeakHashMap;

/**
 * Whether a service is in its active (foreground) state.
 */
public class ServiceStateHelper {

    private static final WeakHashMap<Service, ServiceStateHelper> helpers = new WeakHashMap<>();

    public final Service service;
    private boolean active;

    private ServiceStateHelper(Service service) {
        this.service = service;
    }

    /**
     * The class-level lock makes lookup and creation one step, so two threads asking for the same
     * service get the same helper.
     */
    public static synchronized ServiceStateHelper forService(Service service) {
        ServiceStateHelper helper = helpers.get(service);
        if (helper == null) {
            helper = new ServiceStateHelper(service);
            helpers.put(service, helper);
        }
        return helper;
    }

    public synchronized void startActive() {
        active = true;
    }

    public synchronized boolean isActive() {
        return active;
    }

    /** Leaves the active state: the service is no longer kept in the foreground. */
    public synchronized void stopActive() {
        active = false;
        // STOP_FOREGROUND_REMOVE also removes the notification. This runs even if startActive was
        // never called.
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }
}
