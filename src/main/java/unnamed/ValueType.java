/*
 * Reports the class of a value a strategy reads or writes.
 */
package unnamed;

/**
 * The type of a value a strategy reads or writes.
 */
public interface ValueType {
    Class getType();
}
