package unnamed;

import java.util.concurrent.Executor;

/**
 * Gives access to the worker thread and to main and background executors.
 */
public interface AppExecutors {

    Thread getWorkerThread();

    void runInBackground(Runnable runnable);

    Executor getBackgroundExecutor();

    Executor getMainExecutor();

    /**
     * The executors shared by the whole app, made on first use.
     */
    static AppExecutors getInstance() {
        return Holder.INSTANCE;
    }

    final class Holder {
        static final AppExecutors INSTANCE = new AppExecutors2();
    }
}
