/*
 * Names each thread it makes app-worker and stores it in the executors' workerThread field before
 * returning it unstarted.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the single background thread of {@link AppExecutors2} and records it as its worker thread.
 */
public class WorkerThreadFactory implements ThreadFactory {
    public final AppExecutors2 executors;

    public WorkerThreadFactory(AppExecutors2 executors) {
        this.executors = executors;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "app-worker");
        // If the pool ever makes a second thread, the field points to the newest one.
        executors.workerThread = thread;
        return thread;
    }
}
