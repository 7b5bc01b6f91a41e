/*
 * Generic over a success type S and a failure type F; each implementation decides in handle which
 * callback receives its value.
 */
package unnamed;

/**
 * The outcome of a call: either a value of type S or an error of type F. handle hands it to the
 * matching callback. Success and Failure (through ResultPairHandler) are its two forms.
 */
public interface ResultBase<S, F> {

    void handle(ResultCallback<S> successCallback, ResultCallback<F> failureCallback);
}
