/*
 * Subclass of AtomicReference adding getValue as a plain alias for get, read with volatile
 * semantics.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An object reference that threads read and swap atomically.
 */
public class AtomicRef<T> extends AtomicReference<T> {

    public AtomicRef(T initialValue) {
        super(initialValue);
    }

    public T getValue() {
        return get();
    }
}
