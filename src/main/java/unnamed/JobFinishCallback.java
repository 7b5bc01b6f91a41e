/*
 * Calls jobFinished on the owner's service with the owner's parameters and false, reading both
 * from the owner when it runs.
 */
package unnamed;

/**
 * Runs on the service's worker thread once the job's work is queued behind it: the job is done.
 */
public class JobFinishCallback implements Runnable {
    public final JobFinishRunnable owner;

    public JobFinishCallback(JobFinishRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.service.jobFinished(owner.parameters, false);
    }
}
