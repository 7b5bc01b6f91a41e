/*
 * Links a finished PendingTask to a continuation that returns another task, and settles one
 * TaskSource2 with the outcome. onComplete passes the source task to a ContinuationRunnable on the
 * given executor, and the static accessors give it the continuation and the completion source. The
 * success, failure and cancel callbacks each settle that same completion source with the matching
 * outcome.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public final class ContinuationRunner<TResult, TContinuationResult>
        implements CancelListener, ErrorHandler, OnSuccessListener<TContinuationResult>,
        OnCompleteListener<TResult> {

    public final Executor                                          executor;
    public final TaskSource2<TContinuationResult>       completionSource;
    public final TaskContinuation<TResult, PendingTask<TContinuationResult>> continuation;

    public ContinuationRunner(Executor executor,
                              TaskContinuation<TResult, PendingTask<TContinuationResult>>
                                              continuation,
                              TaskSource2<TContinuationResult> completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    // Accessor used by the runnable that executes the continuation.
    public static TaskSource2 getCompletionSource(ContinuationRunner runner) {
        return runner.completionSource;
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        // Each outcome callback writes to the same completion source, so whichever one fires
        // decides its final state.
        completionSource.setResult(result);
    }

    @Override
    public final void onComplete(PendingTask<TResult> task) {
        // The continuation runs on the executor, not on the thread that completed the task.
        executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void onFailure(Exception exception) {
        completionSource.setException(exception);
    }

    @Override
    public final void onCanceled() {
        completionSource.setCanceled();
    }

    // Accessor used by the runnable that executes the continuation.
    public static TaskContinuation getContinuation(ContinuationRunner runner) {
        return runner.continuation;
    }
}
