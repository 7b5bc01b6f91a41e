/*
 * Links a finished PendingTask to a continuation step. When the task completes, a TaskRunnable3
 * built from this listener and the task is handed to the Executor. The static getters return the
 * stored continuation and the TaskSource2 meant for its result.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ContinuationCompleteListener<TResult, TContinuationResult> implements OnCompleteListener<TResult> {

    public final TaskContinuation<TResult, TContinuationResult> continuation;

    public final Executor executor;

    public final TaskSource2<TContinuationResult> taskSource;

    public ContinuationCompleteListener(Executor executor, TaskContinuation<TResult, TContinuationResult> continuation,
                                        TaskSource2<TContinuationResult> taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    @Override
    public final void onComplete(final PendingTask<TResult> task) {
        // The continuation is not run here; it is queued on the executor, and that executor
        // decides which thread runs it.
        executor.execute(new TaskRunnable3(this, task));
    }

    public static TaskSource2 getTaskSource(final ContinuationCompleteListener listener) {
        return listener.taskSource;
    }

    public static TaskContinuation getContinuation(final ContinuationCompleteListener listener) {
        return listener.continuation;
    }
}
