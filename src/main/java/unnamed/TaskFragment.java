/*
 * Background task fragment that deletes one reservation profile entry by id through the loader. It
 * reports the outcome to TaskCallbacks: a zero result goes to onEmpty and any other result to
 * onSuccess. The notifyProgress hook is routed to onError.
 */
package unnamed;

import android.content.Context;

public class TaskFragment extends ResultTask2<TaskFragment.TaskCallbacks, Integer, Integer> {
    public ReservationProfileStore loader;

    public void startTask(int reservationId) {
        // The id is boxed into the single-element varargs array that doWork reads at index 0.
        this.execute(new Integer[]{Integer.valueOf(reservationId)});
    }

    @Override
    public void onAttach(Context activity) {
        // initialize runs before super.onAttach, so the loader is in place before the task can
        // run.
        this.initialize();
        super.onAttach(activity);
    }

    @Override
    public void onStart(TaskFragment.TaskCallbacks callbacks) {
    }

    @Override
    public Integer doWork(Integer... integers) {
        // The returned count drives deliverResult. For example, 0 means nothing matched the id.
        return this.loader.delete(integers[0].intValue());
    }

    @Override
    public void onUpdate(TaskFragment.TaskCallbacks callbacks, Void... voids) {
    }

    @Override
    public void deliverResult(Integer rowId, TaskFragment.TaskCallbacks callbacks) {
        // 0 goes to onEmpty. Any other value, including a negative one, goes to onSuccess.
        if (rowId.intValue() == 0) {
            callbacks.onEmpty();
        } else {
            callbacks.onSuccess(rowId.intValue());
        }
    }

    @Override
    public void notifyProgress(Integer aInteger, TaskFragment.TaskCallbacks callbacks) {
        // The Integer argument is ignored. Only the error callback is fired.
        callbacks.onError();
    }

    public interface TaskCallbacks {
        void onSuccess(int count);

        void onEmpty();

        void onError();
    }
}
