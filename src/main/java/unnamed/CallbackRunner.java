/*
 * Declares two delivery paths: a boolean result handed over with a failure listener, and a result
 * listener run on a given executor service.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Delivers the results of requests to their listeners.
 */
public interface CallbackRunner {

    void notifyBoolResult(boolean result, FailureListener failureListener);

    void runOnExecutor(ExecutorService executorService, ResultListener resultListener);

    interface FailureListener {
        void onFailure(Exception failure);
    }

    interface ResultListener {
        void onResult(Object result);
    }
}
