// Stand-in for androidx.work.WorkInfo (AndroidX work-runtime): what became of a piece of work.
package androidx.work;

import java.util.UUID;

public final class WorkInfo {
    /** The states of work, in the order of their stored numbers (ENQUEUED is 0, RUNNING 1, ...). */
    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

        public boolean isFinished() {
            return this == SUCCEEDED || this == FAILED || this == CANCELLED;
        }
    }

    private final UUID id;
    private final State state;

    /**
     * Holds only an id and a state; the library's WorkInfo also holds output data and tags.
     */
    public WorkInfo(UUID id, State state) {
        this.id = id;
        this.state = state;
    }

    public UUID getId() {
        return id;
    }

    public State getState() {
        return state;
    }
}
