/*
 * Carries a task and a string so that, applied to each listener in turn, every listener gets the
 * same pair through onAccepted.
 */
package unnamed;

/**
 * Event posted when a token refresh has ended; listeners registered for it get the task back.
 */
public final class KvStateCallback implements Callback2<ResultListener> {
    public final BaseTask task;
    public final String value;

    public KvStateCallback(BaseTask task, String value) {
        this.task = task;
        this.value = value;
    }

    @Override
    public void apply(ResultListener listener) {
        listener.onAccepted(task, value);
    }
}
