/*
 * One side of a result pair: handleResult calls only the success callback, with the stored value,
 * and never the failure one.
 */
package unnamed;

/**
 * The successful outcome of a call, holding its value.
 */
public class Success<S, F> extends ResultPairHandler<S, F> {
    public final S value;

    public Success(S value) {
        this.value = value;
    }

    public S getValue() {
        return value;
    }

    @Override
    public void handleResult(ResultCallback<S> successCallback, ResultCallback<F> failureCallback) {
        successCallback.onResult(value);
    }
}
