/*
 * Runnable that reads the future's result with get and reports it to the callback as success or
 * failure.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class FutureCallbackTask implements Runnable {
    public final Callback5 callback;
    public final ObservableFuture future;

    public FutureCallbackTask(Callback5 callback5, ObservableFuture future) {
        this.callback = callback5;
        this.future = future;
    }

    @Override
    public final void run() {
        try {
            this.callback.onSuccess(this.future.get());
        } catch (InterruptedException e) {
            // Restores the interrupt flag before reporting the failure, so code further up still
            // sees the interruption.
            Thread.currentThread().interrupt();
            this.callback.onFailure(e);
        } catch (ExecutionException e2) {
            // Reports the task's own exception, unwrapped from ExecutionException.
            this.callback.onFailure(e2.getCause());
        } catch (Exception e4) {
            // An Exception thrown by onSuccess itself also lands here and is passed to onFailure.
            this.callback.onFailure(e4);
        }
    }
}
