/*
 * Subclass of AtomicLong whose getValue reads the current value exactly as get does.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A long that threads read and swap atomically.
 */
public class AtomicLongRef extends AtomicLong {

    public AtomicLongRef(long initialValue) {
        super(initialValue);
    }

    public long getValue() {
        return get();
    }
}
