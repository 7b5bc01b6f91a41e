/*
 * A single shared instance forwards any notification object to the Callback2 bus and returns the
 * bus's result unchanged.
 */
package unnamed;

/**
 * The SDK's listener bus seen from the ad and permission code: notifications go through the
 * Callback2 bus (registry) to the listeners registered for their class.
 */
public final class ListenerDispatcher {

    /** A notification delivered to one listener. */
    public interface Notification<T> extends Callback2.Action<T> {
        void deliver(T listener);

        @Override
        default void apply(T listener) {
            // Bridges the bus's apply to deliver, so implementations write deliver alone.
            deliver(listener);
        }
    }

    private static final ListenerDispatcher INSTANCE = new ListenerDispatcher();

    /**
     * Fetched once, when the singleton is built.
     */
    public final Callback2.Bus registry = Callback2.getInstance();

    private ListenerDispatcher() {
    }

    public static ListenerDispatcher getInstance() {
        return INSTANCE;
    }

    public int dispatch(Object notification) {
        return registry.post(notification);
    }
}
