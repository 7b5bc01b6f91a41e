package unnamed;

import java.util.concurrent.Executor;

/**
 * Links a task to its continuation. Completion is handed to the executor, while success, failure
 * and cancellation go straight to completionSource.
 */
public final class ContinuationRunner<TResult, TContinuationResult>
        implements CancellationListener, ErrorHandler, SuccessListener<TContinuationResult>,
        TaskCompleteListener<TResult> {

    public final Executor                                          executor;
    public final CallableResultCallback<TContinuationResult>       completionSource;
    public final TaskContinuation<TResult, GRa<TContinuationResult>> continuation;

    public ContinuationRunner(Executor executor,
                              TaskContinuation<TResult, GRa<TContinuationResult>>
                                              continuation,
                              CallableResultCallback<TContinuationResult> completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    // Accessor used by the runnable that executes the continuation.
    public static CallableResultCallback getCompletionSource(ContinuationRunner runner) {
        return runner.completionSource;
    }

    @Override
    public final void setResult(TContinuationResult result) {
        completionSource.setResult(result);
    }

    @Override
    public final void onComplete(GRa<TResult> task) {
        // The continuation runs on the executor, not on the thread that completed the task.
        executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void setException(Exception exception) {
        completionSource.setException(exception);
    }

    @Override
    public final void setCancelled() {
        completionSource.setCancelled();
    }

    // Accessor used by the runnable that executes the continuation.
    public static TaskContinuation getContinuation(ContinuationRunner runner) {
        return runner.continuation;
    }
}
