/*
 * Carries out one step of a task chain after its source task completes, in one of two modes chosen
 * by the constructor. With a ContinuationRunner the continuation sees the task whatever its
 * outcome; with a ContinuationTask it sees only the result. In both modes a thrown exception or a
 * null returned task becomes a failure of the waiting side. Otherwise that side is subscribed to
 * the returned task through a direct executor.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

/**
 * Runs a continuation on a completed task. The task the continuation returns is watched: its
 * outcome (result, failure or cancellation) goes to the runner's or the continuation task's
 * listeners.
 */
public final class ContinuationRunnable implements Runnable {
    public final ContinuationRunner runner;
    public final ContinuationTask continuationTask;
    public final PendingTask task;

    public ContinuationRunnable(ContinuationRunner runner, PendingTask task) {
        this.runner = runner;
        this.continuationTask = null;
        this.task = task;
    }

    public ContinuationRunnable(ContinuationTask continuationTask, PendingTask task) {
        this.runner = null;
        this.continuationTask = continuationTask;
        this.task = task;
    }

    @Override
    public final void run() {
        // Exactly one of runner and continuationTask is non-null, depending on the constructor
        // used.
        if (runner != null) {
            runOnTask();
        } else {
            runOnResult();
        }
    }

    /**
     * The continuation gets the whole task, also when it failed or was cancelled.
     */
    @SuppressWarnings("unchecked")
    public final void runOnTask() {
        PendingTask next;
        try {
            next = (PendingTask) ContinuationRunner.getContinuation(runner).then(task);
        } catch (RuntimeExecutionException e) {
            runner.onFailure(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
            return;
        } catch (Exception e) {
            runner.onFailure(e);
            return;
        }
        if (next == null) {
            runner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // Runnable::run acts as a direct executor, so the runner hears the outcome on whichever
        // thread completes the next task.
        next.addOnSuccessListener(Runnable::run, runner);
        next.addOnFailureListener(Runnable::run, runner);
        next.addOnCanceledListener(Runnable::run, runner);
    }

    /**
     * The continuation runs only on a result; a failed or cancelled task passes that on.
     */
    @SuppressWarnings("unchecked")
    public final void runOnResult() {
        // Checked before isSuccessful, because a cancelled task is also unsuccessful and would
        // otherwise be reported as a failure.
        if (task.isCanceled()) {
            continuationTask.onCanceled();
            return;
        }
        if (!task.isSuccessful()) {
            // The task's own exception is passed on, and the continuation is never called.
            continuationTask.onFailure(task.getException());
            return;
        }
        PendingTask next;
        try {
            next = ContinuationTask.getContinuation(continuationTask).then(task.getResult());
        } catch (RuntimeExecutionException e) {
            continuationTask.onFailure(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
            return;
        } catch (Exception e) {
            continuationTask.onFailure(e);
            return;
        }
        if (next == null) {
            continuationTask.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        next.addOnSuccessListener(Runnable::run, continuationTask);
        next.addOnFailureListener(Runnable::run, continuationTask);
        next.addOnCanceledListener(Runnable::run, continuationTask);
    }
}
