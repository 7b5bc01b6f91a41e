// Stand-in for androidx.work.WorkerParameters (AndroidX work-runtime): what a worker is told when it is made.
package androidx.work;

import java.util.UUID;

public final class WorkerParameters {
    private final UUID id;
    private final int runAttemptCount;

    public WorkerParameters(UUID id, int runAttemptCount) {
        this.id = id;
        this.runAttemptCount = runAttemptCount;
    }

    public UUID getId() {
        return id;
    }

    public int getRunAttemptCount() {
        return runAttemptCount;
    }
}
