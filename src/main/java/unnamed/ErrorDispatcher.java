/*
 * Holds a callback and the target object, so an error can later be reported together with that
 * target.
 */
package unnamed;

/**
 * Hands an error to a callback together with the target it concerns.
 */
public class ErrorDispatcher {

    public interface Callback {
        void onError(Object target, Throwable error);
    }

    public final Callback callback;
    public final Object target;

    public ErrorDispatcher(Callback callback, Object target) {
        this.callback = callback;
        this.target = target;
    }
}
