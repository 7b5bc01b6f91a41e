/*
 * An event callback whose two methods forward to each other by default.
 */
package unnamed;

/**
 * Told of a tracked event: with its time and values, or as one piece of data. Implementers write
 * one of the two.
 */
public interface EventCallback {

    default void onEvent(long timestamp, String[] values) {
        onEvent(values);
    }

    default void onEvent(Object data) {
        // The time is taken now, and data that is not a String[] becomes a one-element array, e.g.
        // 42 gives {"42"}.
        onEvent(System.currentTimeMillis(), data instanceof String[] ? (String[]) data : new String[]{String.valueOf(data)});
    }
}
