/*
 * Lookup from a number to its PriorityProvider value; it gives null when the number is unknown.
 */
package unnamed;

/**
 * Finds the enum value that has a given number, or null when none has.
 */
public interface EnumMapper {
    PriorityProvider forNumber(int number);
}
