/*
 * Checks a ConstraintTrackingWorker while synchronized on one of its fields, then takes one of two
 * worker actions depending on a worker flag, handing the held ResultFuture over in the second
 * branch.
 */
package unnamed;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Runnable for checking if constraints are met and updating worker state.
 */
public class ConstraintCheckRunnable implements Runnable {
    public final ResultFuture future;
    public final ConstraintTrackingWorker worker;

    public ConstraintCheckRunnable(ConstraintTrackingWorker constraintTrackingWorker, ResultFuture resultFuture) {
        worker = constraintTrackingWorker;
        future = resultFuture;
    }

    @Override
    public void run() {
        // Holding this monitor keeps the flag read and the chosen action together, so other code
        // synchronized on the same object cannot change the flag in between.
        synchronized (worker.g) {
            if (worker.h) {
                worker.n();
            } else {
                worker.i.b(future);
            }
        }
    }
}
