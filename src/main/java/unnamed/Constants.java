/*
 * Holds a fixed version number and a two-element array of integers.
 */
package unnamed;

public final class Constants {
    public static final int VERSION = 2;
    public static final int[] VALUES = {1, 2};
}
