/*
 * Wires together the parts of the measurement service and hands them out through the ComponentHost
 * and AppComponent getters. Construction builds the store, network helper and thread checker from
 * the application context. initialize must run before the ensure and check methods pass. process
 * records app ids in a set, and handleEvent turns each logged event into a Bundle added to the
 * local store.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.measurement.internal.zzan;
import com.google.android.gms.measurement.internal.zzm;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The measurement service: its worker, monitor, settings and local store. Apps it is told about
 * and the events they log are kept in the local store; nothing is uploaded from here.
 */
public class ServiceContext implements ComponentHost, AppComponent {
    public final Context context;
    public final Clock clock = DefaultClock.getInstance();
    public final LogFormatter monitor = new LogFormatter();
    public final SettingsProvider settings = new SettingsProvider(monitor);
    public final TaskDispatcher scheduler = new TaskDispatcher("Measurement Worker");
    public final ConditionalPropertyUtils utils = new ConditionalPropertyUtils();
    public final LocalStorage storage;
    public final HttpConnectionHelper network;
    public final MainThreadChecker mainThreadChecker;
    /**
     * Insertion-ordered and free of duplicates: an app seen twice is kept once, in its first
     * place.
     */
    public final Set<String> apps = new LinkedHashSet<>();
    public AvailabilityQuery availabilityQuery;
    public boolean initialized;
    public int batchDepth;

    public ServiceContext(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.storage = new LocalStorage(this.context);
        // Hands this out before construction ends; at that point storage is set, but network and
        // mainThreadChecker are not.
        this.network = new HttpConnectionHelper(this);
        this.mainThreadChecker = new MainThreadChecker(this.context);
    }

    public void initialize() {
        initialized = true;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Clock getClock() {
        return clock;
    }

    @Override
    public LogFormatter getMonitor() {
        return monitor;
    }

    @Override
    public LogFormatter getTaskExecutor() {
        return monitor;
    }

    @Override
    public MainThreadChecker getDelegateManager() {
        return mainThreadChecker;
    }

    @Override
    public SettingsProvider getSettings() {
        return settings;
    }

    @Override
    public TaskDispatcher getScheduler() {
        return scheduler;
    }

    @Override
    public ConditionalPropertyUtils getUtils() {
        return utils;
    }

    public AppComponent getHost() {
        return this;
    }

    public synchronized AvailabilityQuery getAvailabilityQuery() {
        // Built on the first request under the object's lock, so concurrent callers share one
        // instance.
        if (availabilityQuery == null) {
            availabilityQuery = new AvailabilityQuery(this);
        }
        return availabilityQuery;
    }

    public SettingsProvider getSettingsProvider() {
        return settings;
    }

    public NetworkProvider getNetworkProvider() {
        return network;
    }

    public StorageProvider getStorageProvider() {
        return storage;
    }

    public LocalStorage getDataStore() {
        return storage;
    }

    public void ensureInitialized() {
        // Throws until initialize has run; nothing here sets initialized back to false.
        if (!initialized) {
            throw new IllegalStateException("Measurement service is not initialized");
        }
    }

    public void checkReady() {
        ensureInitialized();
    }

    public void ensureReady() {
        // The scheduler's thread check runs before the initialization check, so a wrong-thread
        // call fails there first.
        scheduler.checkOnThread();
        ensureInitialized();
    }

    /**
     * A batch of work: begin and end bracket it, runAction runs each step.
     */
    public synchronized void begin() {
        // Counts nesting. Each begin needs a matching end, so after begin, begin, end the depth is
        // 1.
        batchDepth++;
    }

    public void runAction(Runnable action) {
        // Runs the action at once on the calling thread, outside any lock and without looking at
        // batchDepth.
        action.run();
    }

    public synchronized void end() {
        batchDepth--;
    }

    /**
     * Takes note of an app that uses the service.
     */
    public void process(zzm app) {
        // Locks the set itself, not this object, so it does not contend with begin, end or
        // getAvailabilityQuery.
        synchronized (apps) {
            apps.add(app.a);
        }
    }

    /**
     * Keeps an event the app logged.
     */
    public void handleEvent(zzan event, zzm app) {
        // Records the app first, so an app that only ever logs events still appears in apps.
        process(app);
        Bundle record = new Bundle();
        record.putString("app_id", app.a);
        record.putString("origin", "app");
        // The event is stored by its string form, not by its fields.
        record.putString("name", String.valueOf(event));
        // The time comes from the clock field, in milliseconds since the epoch.
        record.putLong("timestamp", clock.currentTimeMillis());
        storage.addEvent(record);
    }
}
