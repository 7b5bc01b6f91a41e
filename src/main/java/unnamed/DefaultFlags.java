/*
 * Implements FlagHolder with all four flags hard-wired to false; the values never change at run
 * time.
 */
package unnamed;

/**
 * Default values of the four flags: all off. There is no flag service here, so each flag has its default value.
 */
public final class DefaultFlags implements FlagHolder {
    @Override
    public final boolean flagOne() {
        return false;
    }

    @Override
    public final boolean flagTwo() {
        return false;
    }

    @Override
    public final boolean flagThree() {
        return false;
    }

    @Override
    public final boolean flagFour() {
        return false;
    }
}
