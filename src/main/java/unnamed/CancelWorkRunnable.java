/*
 * Cancels a work item and each id that the database lookup returns for its id, all inside one
 * transaction, then optionally cleans up. doCancel overrides the CancelWorkBase entry point and
 * uses its cancel and cleanUp helpers.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;

public final class CancelWorkRunnable extends CancelWorkBase {
    public final WorkManagerCore mWorkManager;
    public final String mWorkSpecId;
    public final boolean mDeleteAfter;

    public CancelWorkRunnable(WorkManagerCore workManager, String workSpecId, boolean deleteAfter) {
        this.mWorkManager = workManager;
        this.mWorkSpecId = workSpecId;
        this.mDeleteAfter = deleteAfter;
    }

    @Override
    public void doCancel() {
        WorkDatabase workDatabase = this.mWorkManager.getWorkDatabase();
        workDatabase.beginTransaction();
        try {
            Iterator<String> iterator = workDatabase.r().a(this.mWorkSpecId).iterator();
            while (iterator.hasNext()) {
                cancel(this.mWorkManager, iterator.next());
            }
            workDatabase.setTransactionSuccessful();
        }
        finally {
            // Running this in finally ends the transaction even if a cancel throws, and the
            // transaction then commits nothing because setTransactionSuccessful was never reached.
            workDatabase.endTransaction();
        }
        // Cleanup runs only after the transaction has closed, and only when deleteAfter was true.
        if (this.mDeleteAfter) {
            cleanUp(this.mWorkManager);
        }
    }
}
