/*
 * Creates the executor lazily with double-checked locking. The volatile field lets callers skip
 * the lock once it is set, and the second check inside the lock stops two threads from each
 * building one.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The one scheduled executor that tag containers share for refreshes.
 */
public final class SchedulerFactory {
    private static volatile ScheduledExecutorService scheduler;

    private SchedulerFactory() {
    }

    public static ScheduledExecutorService getScheduler() {
        if (scheduler == null) {
            synchronized (SchedulerFactory.class) {
                if (scheduler == null) {
                    scheduler = Executors.newSingleThreadScheduledExecutor(new GtmThreadFactory());
                }
            }
        }
        return scheduler;
    }
}
