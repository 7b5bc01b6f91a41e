/*
 * Base for service parts that share a ComponentHost. The context, logger, scheduler and utilities
 * all come from the host, and initialize marks the part as set up exactly once.
 */
package unnamed;

import android.content.Context;

/**
 * A part of the measurement service. A part that needs no setup says so (requiresInitialization
 * and shouldCache are that one answer under two names; a part writes one of them); the others
 * must be initialized before use.
 */
public abstract class MeasurementComponent {
    public final ComponentHost host;
    public boolean initialized;

    public MeasurementComponent(ComponentHost host) {
        // A null host fails here rather than at the first getter call.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(host);
        this.host = host;
    }

    public boolean requiresInitialization() {
        return shouldCache();
    }

    public boolean shouldCache() {
        return requiresInitialization();
    }

    public final void initialize() {
        // A second call throws, so each instance is initialized at most once.
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
    }

    public void checkInitialized() {
        // Parts that need setup fail fast until initialize has run; parts that need none pass at
        // once.
        if (!initialized && requiresInitialization()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public Context getContext() {
        return host.getContext();
    }

    public LogFormatter getLogger() {
        return host.getMonitor();
    }

    public TaskDispatcher getScheduler() {
        return host.getScheduler();
    }

    public ConditionalPropertyUtils getUtils() {
        return host.getUtils();
    }

    public void checkOnWorkerThread() {
        host.getScheduler().checkOnThread();
    }
}
