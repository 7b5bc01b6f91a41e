/*
 * Holds only the Callback event type, which sends every entry of the Action default chain on to
 * call, so implementers write just call.
 */
package unnamed;

/**
 * In-app events posted on the SDK's listener bus.
 */
public final class CallbackDispatcher {

    private CallbackDispatcher() {
    }

    /** An event called on each listener registered for it. */
    public interface Callback<T> extends Callback2.Action<T> {
        void call(T listener);

        @Override
        default void apply(T listener) {
            call(listener);
        }
    }
}
