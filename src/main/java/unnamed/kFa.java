/*
 * Implementations answer, for each number, whether it maps to a constant of an enum.
 */
package unnamed;

/**
 * Tells whether a number is a known value of an enum.
 */
public interface kFa {
    boolean zza(int number);
}
