/*
 * Properties wait in pendingProperties until a send takes them all; the connection is volatile, so
 * any thread sees the latest record. onServiceConnected stores the record, sends what waited and
 * stamps lastUsedMillis. sendConditionalProperty queues one property and sends the whole queue.
 * sendData does the copying, sending and re-queuing. The three static getters are aliases of each
 * other, as are the three use-markers.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzm;
import com.google.android.gms.measurement.internal.zzv;

import java.util.ArrayList;
import java.util.List;

/**
 * The measurement client's link to the measurement service: the connection while there is one,
 * the properties that wait for it, and when it was last used.
 */
public class ParentManager {
    public final LocalStorage localStore;
    public final LogFormatter monitor;
    public final ConditionalPropertyUtils utils;
    public final Clock clock;
    /**
     * Only touched inside synchronized (pendingProperties), so queueing and draining never
     * interleave.
     */
    public final List<zzv> pendingProperties = new ArrayList<>();
    public volatile ConnectionRecord connection;
    /**
     * Set from clock.elapsedRealtime, milliseconds since boot, which changes of the wall clock
     * don't shift.
     */
    public long lastUsedMillis;

    public ParentManager(LocalStorage localStore, LogFormatter monitor, ConditionalPropertyUtils utils, Clock clock) {
        this.localStore = localStore;
        this.monitor = monitor;
        this.utils = utils;
        this.clock = clock;
    }

    public static ConnectionRecord getConnection(ParentManager manager) {
        return manager.connection;
    }

    public static ConnectionRecord getService(ParentManager manager) {
        return manager.connection;
    }

    public static ConnectionRecord getServiceInterface(ParentManager manager) {
        return manager.connection;
    }

    public static void setConnection(ParentManager manager, ConnectionRecord connection) {
        manager.connection = connection;
    }

    public static void onServiceUsed(ParentManager manager) {
        manager.lastUsedMillis = manager.clock.elapsedRealtime();
    }

    public static void onConnectionUsed(ParentManager manager) {
        onServiceUsed(manager);
    }

    public static void markServiceUsed(ParentManager manager) {
        onServiceUsed(manager);
    }

    /**
     * The service went away: properties wait until it is back.
     */
    public static void onConnectionCleared(ParentManager manager) {
        manager.monitor.verbose().log("Disconnected from the measurement service");
    }

    public boolean isConnected() {
        // True once a record is stored, until setConnection stores null.
        return connection != null;
    }

    /**
     * The service is there: it gets what waited for it.
     */
    public void onServiceConnected(ConnectionRecord record) {
        // The record is stored before the waiting properties go out, so isConnected is already
        // true during the send.
        connection = record;
        // Sent without an app, so each property goes through record.sendProperty.
        sendData(record, null, null);
        onServiceUsed(this);
    }

    public LocalStorage getLocalStore() {
        return localStore;
    }

    public LogFormatter getLogger() {
        return monitor;
    }

    public LogFormatter getMonitor() {
        return monitor;
    }

    public ConditionalPropertyUtils getUtils() {
        return utils;
    }

    /**
     * Sends a conditional property; without one, only what waited is sent.
     */
    public void sendConditionalProperty(ConnectionRecord record, zzv property, zzm app) {
        // A null property only flushes the queue.
        if (property != null) {
            synchronized (pendingProperties) {
                pendingProperties.add(property);
            }
        }
        // item is null because the property is already queued; a non-null app makes every property
        // go through sendPropertyForApp.
        sendData(record, null, app);
    }

    /**
     * Sends the properties that waited for the service (and item, when it is one).
     */
    public void sendData(ConnectionRecord record, Object item, zzm app) {
        List<zzv> waiting;
        synchronized (pendingProperties) {
            // Anything that is not a zzv, null included, is ignored.
            if (item instanceof zzv) {
                pendingProperties.add((zzv) item);
            }
            // The list is copied and cleared under the lock and sent outside it, so a slow or
            // failing binder call never holds the lock.
            waiting = new ArrayList<>(pendingProperties);
            pendingProperties.clear();
        }
        // Sends in queue order; one choice of app applies to the whole batch.
        for (int i = 0; i < waiting.size(); i++) {
            try {
                if (app == null) {
                    record.sendProperty(waiting.get(i));
                } else {
                    record.sendPropertyForApp(waiting.get(i), app);
                }
            } catch (RemoteException e) {
                monitor.error().log("Failed to send conditional user property to the service", e);
                synchronized (pendingProperties) {
                    // On the first failure the failed property and all after it go back on the
                    // queue, after anything queued meanwhile, and the send stops. With p1, p2, p3
                    // waiting and p2 failing, p1 is sent and p2, p3 wait for the next send.
                    pendingProperties.addAll(waiting.subList(i, waiting.size()));
                }
                return;
            }
        }
    }
}
