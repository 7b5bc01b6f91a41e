/*
 * Four boolean feature flags, each read through its own accessor.
 */
package unnamed;

/**
 * Four feature flags.
 */
public interface FlagHolder {
    boolean flagOne();

    boolean flagTwo();

    boolean flagThree();

    boolean flagFour();
}
