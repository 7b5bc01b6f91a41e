/*
 * Runs one-time tasks on a TaskExecutor that comes from the coroutine executor provider when the
 * model is built. Results are delivered as LiveData, and the executor is stopped when the model is
 * released.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class CoroutineViewModel extends BaseViewModel {

    public final TaskExecutor taskExecutor;

    public CoroutineViewModel() {
        TaskExecutor executor = CoroutinesExecutorProvider.getDefaultTaskExecutor();
        Preconditions2.checkExpressionNotNull((Object) executor, "CoroutinesExecutorProvid….getDefaultTaskExecutor()");
        this.taskExecutor = executor;
    }

    @Override
    public void release() {
        super.release();
        // The base release runs first, and then the shared executor is stopped.
        this.taskExecutor.stop();
    }

    public final <Result> LiveData<Result> launchAndObserve(OneTimeTask<Result> receiver) {
        Preconditions2.checkParameterNotNull(receiver, "$this$launchAndObserve");
        return OneTimeTaskKt.subscribeAsLiveData(receiver, this.taskExecutor);
    }
}
