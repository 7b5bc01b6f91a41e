/*
 * Adapts a FailureCallbacks.FailureListener to ErrorHandler. The listener is stored by the
 * constructor or by create, and each onFailure call hands that listener and the exception to
 * TaskErrorDispatcher.dispatch.
 */
package unnamed;

/**
 * Passes a {@link #onFailure(Exception) failure} on to {@link
 * TaskErrorDispatcher#dispatch(FailureCallbacks.FailureListener, Exception)}.
 */
public final class FailureCallbackAdapter implements ErrorHandler {
  public final FailureCallbacks.FailureListener callback;

  public FailureCallbackAdapter(FailureCallbacks.FailureListener callback) {
    this.callback = callback;
  }

  public static ErrorHandler create(FailureCallbacks.FailureListener callback) {
    return new FailureCallbackAdapter(callback);
  }

  @Override
  public void onFailure(Exception e) {
    TaskErrorDispatcher.dispatch(callback, e);
  }
}
