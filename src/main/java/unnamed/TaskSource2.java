/*
 * The producer side of a task, with one method for each way it can end.
 */
package unnamed;

/**
 * Completes a task: with a result, an exception, or as cancelled.
 */
public interface TaskSource2<TResult> {
    void setResult(TResult result);

    void setException(Exception exception);

    void setCanceled();
}
