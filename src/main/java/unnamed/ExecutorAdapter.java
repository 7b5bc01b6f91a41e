/*
 * Adapts AppExecutors2 to the Executor interface, so every submitted command is posted to the main
 * thread and not run by the caller.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorAdapter implements Executor {

    public final AppExecutors2 executor;

    public ExecutorAdapter(AppExecutors2 executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.postToMainThread(command);
    }
}
