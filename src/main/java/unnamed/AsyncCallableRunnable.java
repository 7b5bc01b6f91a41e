/*
 * On run(), calls the callable and passes its value to taskSource.setResult; an Exception thrown
 * there goes to setException instead, so the source gets one of the two outcomes.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class AsyncCallableRunnable implements Runnable {
    public final TaskSource2 taskSource;
    public final Callable callable;

    public AsyncCallableRunnable(TaskSource2 taskSource2, Callable callable) {
        this.taskSource = taskSource2;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            this.taskSource.setResult(this.callable.call());
        } catch (Exception e) {
            this.taskSource.setException(e);
        }
    }
}
