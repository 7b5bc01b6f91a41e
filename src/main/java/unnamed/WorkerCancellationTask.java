/*
 * Runnable that forwards cancellation: when the worker's m() result is cancelled, it cancels the
 * worker's n() result.
 */
package unnamed;

import androidx.work.CoroutineWorker;

public final class WorkerCancellationTask implements Runnable {
    public final CoroutineWorker worker;


    @Override
    public final void run() {
        if (this.worker.m().isCancelled()) {
            this.worker.n().cancel();

        }
    }

    public WorkerCancellationTask(CoroutineWorker coroutineWorker) {
        this.worker = coroutineWorker;
    }
}
