/*
 * Gets the whole finished task rather than its result, and returns a plain value.
 */
package unnamed;

/**
 * Runs once a task is complete and makes the result of the task that follows from it.
 */
public interface TaskContinuation<TResult, TContinuationResult> {
    TContinuationResult then(PendingTask<TResult> task) throws Exception;
}
