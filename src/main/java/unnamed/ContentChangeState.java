/*
 * A single flag for the whole process. The private constructor stops instances, and every caller
 * shares the same AtomicBoolean, reading or resetting it atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The shared flag that ChangeFlagObserver raises when the observed content changes.
 */
public final class ContentChangeState {

    private static final AtomicBoolean changed = new AtomicBoolean();

    private ContentChangeState() {
    }

    public static AtomicBoolean changedFlag() {
        return changed;
    }
}
