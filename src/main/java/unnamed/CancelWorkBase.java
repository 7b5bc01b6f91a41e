package unnamed;

import androidx.work.WorkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Cancels work: unfinished work is marked cancelled and its running worker stopped; cleanUp then
 * removes the cancelled work from the store.
 */
public abstract class CancelWorkBase implements Runnable {
    public final List<String> cancelledIds = new ArrayList<>();

    public abstract void doCancel();

    @Override
    public void run() {
        doCancel();
    }

    public void cancel(WorkManagerCore workManager, String workSpecId) {
        WorkDao dao = workManager.getWorkDatabase().workSpecDao();
        WorkInfo.State state = dao.getState(workSpecId);
        if (state != null && !state.isFinished()) {
            dao.setState(WorkInfo.State.CANCELLED, workSpecId);
            cancelledIds.add(workSpecId);
        }
        workManager.getProcessor().stopWork(workSpecId);
    }

    public void cleanUp(WorkManagerCore workManager) {
        WorkDao dao = workManager.getWorkDatabase().workSpecDao();
        for (String workSpecId : cancelledIds) {
            dao.delete(workSpecId);
        }
        cancelledIds.clear();
    }
}
