/*
 * Builds the single-thread plain and scheduled executors used for background work, each from a
 * caller-supplied thread factory and priority.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Makes the single-thread executors that background work runs on.
 */
public interface ExecutorFactory {

    ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, int priority);

    ScheduledExecutorService newSingleThreadScheduledExecutor(int corePoolSize, ThreadFactory threadFactory, int priority);
}
