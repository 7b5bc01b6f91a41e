/*
 * Each call carries a list of work spec ids, so one callback can cover many pieces of work at
 * once.
 */
package unnamed;

import java.util.List;

/**
 * Hears which pieces of work have all their conditions met, and which no longer have.
 */
public interface ConstraintsCallback {
    void onAllConstraintsMet(List<String> workSpecIds);

    void onAllConstraintsNotMet(List<String> workSpecIds);
}
