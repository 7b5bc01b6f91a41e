/*
 * Implements CallbackRunner without computing anything: notifyBoolResult ignores its boolean and
 * calls the failure listener with null, while runOnExecutor queues a task on the executor that
 * passes null to the result listener.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public class ImmediateCallbackRunner implements CallbackRunner {
    @Override
    public void notifyBoolResult(boolean result, CallbackRunner.FailureListener failureListener) {
        failureListener.onFailure(null);
    }

    @Override
    public void runOnExecutor(ExecutorService executorService, CallbackRunner.ResultListener resultListener) {
        executorService.execute(() -> notifyNullResult(resultListener));
    }

    public static void notifyNullResult(CallbackRunner.ResultListener resultListener) {
        resultListener.onResult(null);
    }
}
