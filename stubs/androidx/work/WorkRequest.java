// Stand-in for androidx.work.WorkRequest (AndroidX work-runtime): a worker class to run, with its constraints
// and initial delay.
package androidx.work;

import java.util.UUID;

public abstract class WorkRequest {
    final UUID id = UUID.randomUUID();
    final Class<? extends ListenableWorker> workerClass;
    final Constraints constraints;
    final long initialDelayMillis;

    WorkRequest(Class<? extends ListenableWorker> workerClass, Constraints constraints, long initialDelayMillis) {
        this.workerClass = workerClass;
        this.constraints = constraints;
        this.initialDelayMillis = initialDelayMillis;
    }

    public UUID getId() {
        return id;
    }
}
