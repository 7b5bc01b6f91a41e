/*
 * A namespace whose nested Callback2 only re-exports the event type of the listener bus.
 */
package unnamed;

/**
 * A callback of the SDK. Callback2 is an event of its listener bus.
 */
public interface Callback {

    interface Callback2<T> extends unnamed.Callback2<T> {
    }
}
