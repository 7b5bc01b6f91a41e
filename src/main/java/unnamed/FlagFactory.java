/*
 * Static factory that wraps the given starting value in a new AtomicFlag.
 */
package unnamed;

/**
 * Creates atomic flags.
 */
public final class FlagFactory {

    private FlagFactory() {
    }

    public static AtomicFlag create(boolean initialValue) {
        return new AtomicFlag(initialValue);
    }
}
