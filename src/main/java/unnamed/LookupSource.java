/*
 * Maps an int number to the LookupResult that the implementation finds.
 */
package unnamed;

/**
 * Finds the value of a number.
 */
public interface LookupSource {
    LookupResult lookup(int number);
}
