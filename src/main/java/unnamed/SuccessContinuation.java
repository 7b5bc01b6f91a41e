/*
 * Maps a successful result to the next pending task, and may throw any exception.
 */
package unnamed;

/**
 * Runs on the result of a task that succeeded and gives the task that follows.
 */
public interface SuccessContinuation<TResult, TContinuationResult> {
    PendingTask<TContinuationResult> then(TResult result) throws Exception;
}
