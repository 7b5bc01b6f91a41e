// Stand-in for androidx.work.WorkContinuation (AndroidX work-runtime): unique work waiting to be enqueued.
package androidx.work;

import java.util.List;

public final class WorkContinuation {
    private final WorkManager workManager;
    private final String uniqueName;
    private final ExistingWorkPolicy policy;
    private final List<OneTimeWorkRequest> requests;

    WorkContinuation(WorkManager workManager, String uniqueName, ExistingWorkPolicy policy,
            List<OneTimeWorkRequest> requests) {
        this.workManager = workManager;
        this.uniqueName = uniqueName;
        this.policy = policy;
        this.requests = requests;
    }

    /**
     * Returns nothing, whereas the library's enqueue returns an Operation to follow.
     */
    public void enqueue() {
        workManager.enqueueUnique(uniqueName, policy, requests);
    }
}
