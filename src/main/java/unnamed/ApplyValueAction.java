/*
 * Stores a task and an account name, then passes both to a listener's onRejected when applied as a
 * Callback2 action.
 */
package unnamed;

public final class ApplyValueAction
implements Callback2.Action<ResultListener> {
    public BaseTask applyValueTask;
    public String accountName;

    public ApplyValueAction(BaseTask baseTask, String accountName) {
        this.applyValueTask = baseTask;
        this.accountName = accountName;
    }

    @Override
    public void apply(ResultListener listener) {
        listener.onRejected(this.applyValueTask, this.accountName);
    }
}
