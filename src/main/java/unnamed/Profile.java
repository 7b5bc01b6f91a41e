/*
 * Plain holders for work records. Profile carries a piece of work's id, state and constraints, and
 * StatusEntry carries the id, state and output that a status query returns.
 */
package unnamed;

import androidx.work.WorkInfo;

/**
 * One piece of work as the work store and the condition filters see it: its id, its state and the
 * conditions it needs.
 */
public class Profile {
    public final String id;
    /**
     * The only field that can change after construction; id and constraints stay fixed.
     */
    public WorkInfo.State state;
    public final WorkConstraints constraints;

    public Profile(String id, WorkInfo.State state, WorkConstraints constraints) {
        this.id = id;
        this.state = state;
        this.constraints = constraints;
    }

    /**
     * The id, state and output of one piece of work, as a status query returns them.
     */
    public static final class StatusEntry {
        public final String id;
        public final WorkInfo.State state;
        public final WorkData output;

        public StatusEntry(String id, WorkInfo.State state, WorkData output) {
            this.id = id;
            this.state = state;
            this.output = output;
        }
    }
}
