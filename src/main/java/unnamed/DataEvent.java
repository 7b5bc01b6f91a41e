/*
 * Wraps a value for one-shot delivery; the handled flag starts false and, once set, never resets.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Data delivered once: handle and consume pass it to the given function the first time only, while
 * getData always returns it.
 */
public class DataEvent<T> {
    public final T data;
    public boolean handled;

    public DataEvent(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    /**
     * Passes the data to the function unless it was handled before.
     */
    public void handle(Function1<? super T, Unit> function) {
        // Check and set happen together under the lock so that two threads can't both pass; the
        // function itself runs outside the lock.
        synchronized (this) {
            if (handled) {
                return;
            }
            handled = true;
        }
        function.invoke(data);
    }

    public void consume(Function1<? super T, Unit> function) {
        handle(function);
    }
}
