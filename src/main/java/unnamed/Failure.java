/*
 * Carries the error of a failed call; dispatching the result on it always invokes the failure
 * callback with that error and never the success one.
 */
package unnamed;

/**
 * The failed outcome of a call, holding its error.
 */
public class Failure<S, F> extends ResultPairHandler<S, F> {
    public final F error;

    public Failure(F error) {
        this.error = error;
    }

    public F getError() {
        return error;
    }

    @Override
    public void handleResult(ResultCallback<S> successCallback, ResultCallback<F> failureCallback) {
        failureCallback.onResult(error);
    }
}
