/*
 * One adapter, Callback2, whose default apply forwards to notifyListener, so a bus event
 * implements only that method.
 */
package unnamed;

/**
 * Events for the listener bus (unnamed.Callback2.getInstance()).
 */
public final class Listeners {

    private Listeners() {
    }

    /** An event that notifies one listener. */
    public interface Callback2<T> extends unnamed.Callback2.Action<T> {
        void notifyListener(T listener);

        @Override
        default void apply(T listener) {
            notifyListener(listener);
        }
    }
}
