package unnamed;

/**
 * Hands its outcome to a success callback or a failure callback.
 */
public abstract class ResultPairHandler<S, F> {


   public abstract void handleResult(ResultCallback2<S> successCallback, ResultCallback2<F> failureCallback);

}
