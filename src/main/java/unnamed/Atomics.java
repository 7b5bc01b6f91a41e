/*
 * Static factory; ref wraps a starting value in a new AtomicRef.
 */
package unnamed;

/**
 * Creates atomic holders.
 */
public final class Atomics {

    private Atomics() {
    }

    public static <T> AtomicRef<T> ref(T initialValue) {
        return new AtomicRef<T>(initialValue);
    }
}
