/*
 * Holds the outcome of a one-time completion. Both setters are synchronized and throw once the
 * task is complete, so only one outcome is ever set. The latch is released after the fields are
 * written, so Tasks.await sees them once it wakes.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * The outcome of an asynchronous operation: complete once a result or an exception is set.
 */
public class Task<TResult> {
    public final CountDownLatch done = new CountDownLatch(1);
    /**
     * Volatile, so readers on other threads see the outcome without taking the lock.
     */
    public volatile boolean complete;
    public volatile TResult result;
    public volatile Exception exception;

    public final boolean isComplete() {
        return complete;
    }

    /**
     * Successful once complete without an exception.
     */
    public final boolean isSuccessful() {
        return complete && exception == null;
    }

    public final Exception getException() {
        return exception;
    }

    public final TResult getResult() {
        return result;
    }

    public final synchronized void setResult(TResult value) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        result = value;
        complete = true;
        done.countDown();
    }

    public final synchronized void setException(Exception error) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        exception = error;
        complete = true;
        done.countDown();
    }
}
