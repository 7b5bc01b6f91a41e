package unnamed;

import java.util.concurrent.Executor;

/**
 * Gives access to the main thread and to main and background executors.
 */
public interface AppExecutors {

    Thread getMainThread();

    void runOnMainThread(Runnable runnable);

    Executor getBackgroundExecutor();

    Executor getMainExecutor();

}
