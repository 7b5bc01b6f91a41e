/*
 * Two adapters onto Callback2.Action whose default apply forwards to call or to onResult, so an
 * event class implements only that one method; the two differ only in the method name.
 */
package unnamed;

/**
 * The kinds of event that the listener bus (unnamed.Callback2.getInstance()) hands to each
 * registered listener.
 */
public final class ListenerSet {

    private ListenerSet() {
    }

    /** An event that calls one listener. */
    public interface Action<T> extends unnamed.Callback2.Action<T> {
        void call(T listener);

        @Override
        default void apply(T listener) {
            call(listener);
        }
    }

    /** An event that hands its result to one listener. */
    public interface Callback2<T> extends unnamed.Callback2.Action<T> {
        void onResult(T listener);

        @Override
        default void apply(T listener) {
            onResult(listener);
        }
    }
}
