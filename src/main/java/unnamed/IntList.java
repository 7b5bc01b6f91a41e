/*
 * addInt lets a caller append an int without boxing it to an Integer first.
 */
package unnamed;

/**
 * A repeated int field with an unboxed append.
 */
public interface IntList extends ValueBuilder<Integer> {
    void addInt(int value);
}
