/*
 * Holds a thread-safe queue of pending binder callbacks, reached through a static accessor, plus
 * an event type for the listener bus.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Queue of the callbacks that arrived over the binder (see CallbackAdapter), waiting to be handled.
 */
public class CallbackRegistry {

    public final Queue<PendingCall> pendingCalls = new ConcurrentLinkedQueue<>();

    public static Queue<PendingCall> getPendingCalls(CallbackRegistry registry) {
        return registry.pendingCalls;
    }

    /**
     * An event of the listener bus (unnamed.Callback2.getInstance()); implementers name the call
     * apply, accept or onResult.
     */
    public interface Callback2<T> extends unnamed.Callback2.Action<T> {
        /**
         * With dispatch overridden, the chain runs apply, accept, dispatch, onResult and back to
         * apply, so implementers must override apply, accept or onResult, or a call recurses until
         * the stack overflows.
         */
        @Override
        default void dispatch(T listener) {
            onResult(listener);
        }

        default void onResult(T listener) {
            apply(listener);
        }
    }
}
