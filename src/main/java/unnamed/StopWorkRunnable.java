/*
 * Stops one piece of work by its spec id inside a single WorkDatabase transaction. A spec found
 * RUNNING is set back to ENQUEUED, then the processor is asked to stop it and the outcome is
 * logged.
 */
package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;

public class StopWorkRunnable implements Runnable {

    public static final String TAG = Logger3.tag("StopWorkRunnable");

    public WorkManagerContext workManager;

    public String workSpecId;

    public StopWorkRunnable(WorkManagerContext workManager, String workSpecId) {
        this.workManager = workManager;
        this.workSpecId = workSpecId;
    }

    @Override // java.lang.Runnable
    public void run() {
        WorkDatabase workDatabase = this.workManager.getWorkDatabase();
        WorkDao dao = workDatabase.workSpecDao();
        // If stopWork or the log call throws, setTransactionSuccessful is skipped and
        // endTransaction in finally rolls back the state change.
        workDatabase.beginTransaction();
        try {
            if (dao.getState(this.workSpecId) == WorkInfo.State.RUNNING) {
                dao.setState(WorkInfo.State.ENQUEUED, this.workSpecId);
            }
            boolean stopped = this.workManager.getProcessor().stopWork(this.workSpecId);
            Logger3.get().log(TAG, String.format("StopWorkRunnable for %s; Processor.stopWork = %s", this.workSpecId, Boolean.valueOf(stopped)));
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }
}
