/*
 * Gives access to the work database and to the processor that runs workers.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * What the work runnables reach of the work manager: its database and its processor.
 */
public interface WorkManagerContext {
    WorkDatabase getWorkDatabase();

    WorkProcessor getProcessor();
}
