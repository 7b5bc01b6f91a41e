/*
 * Static waiting helpers for Task, built on its latch.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Waiting for tasks.
 */
public final class Tasks {

    /**
     * Blocks until the task completes or the timeout passes. A failed task throws its exception
     * wrapped in an ExecutionException.
     */
    public static <TResult> TResult await(Task<TResult> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        // await returns false once the time runs out. A zero timeout on an unfinished task, for
        // example, throws TimeoutException at once.
        if (!task.done.await(timeout, unit)) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        // The task is complete here, so not successful means an exception was set.
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
