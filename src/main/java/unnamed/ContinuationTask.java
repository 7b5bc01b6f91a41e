/*
 * Chains a continuation onto a source task. When the source completes, onComplete does nothing on
 * the calling thread except schedule a ContinuationRunnable, holding this object and the task, on
 * the executor. Outcomes reported back through onSuccess, onFailure and onCanceled are passed to
 * the result callback as a result, an exception or a cancellation.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public final class ContinuationTask<TResult, TContinuationResult> implements CancelListener, ErrorHandler, OnSuccessListener<TContinuationResult>, OnCompleteListener<TResult> {

    public final Executor executor;
    public final TaskSource2<TContinuationResult> resultCallback;
    public final SuccessContinuation<TResult, TContinuationResult> continuation;

    public ContinuationTask(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation, TaskSource2<TContinuationResult> resultCallback) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.resultCallback.setResult(result);
    }

    @Override
    public final void onFailure(Exception exc) {
        this.resultCallback.setException(exc);
    }

    @Override
    public final void onCanceled() {
        this.resultCallback.setCanceled();
    }

    @Override
    public final void onComplete(PendingTask<TResult> task) {
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    /**
     * A static reader for the continuation field of the given instance, so code outside this class
     * can reach the continuation.
     */
    public static SuccessContinuation getContinuation(ContinuationTask task) {
        return task.continuation;
    }
}
