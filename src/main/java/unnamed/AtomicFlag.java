/*
 * Thin subclass of AtomicBoolean that only passes the starting value up; all atomic behaviour is
 * inherited.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A boolean that threads read and change atomically.
 */
public class AtomicFlag extends AtomicBoolean {

    public AtomicFlag(boolean initialValue) {
        super(initialValue);
    }
}
