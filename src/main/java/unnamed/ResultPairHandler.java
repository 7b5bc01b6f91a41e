/*
 * Result handler whose final handle method passes both callbacks unchanged to the subclass's
 * handleResult.
 */
package unnamed;

public abstract class ResultPairHandler<S, F> implements ResultBase<S, F> {


   public abstract void handleResult(ResultCallback<S> successCallback, ResultCallback<F> failureCallback);

   public final void handle(ResultCallback<S> successCallback, ResultCallback<F> failureCallback) {
      handleResult(successCallback, failureCallback);
   }

}
