/*
 * getType returns a raw Class, so callers get no compile-time check on the values.
 */
package unnamed;

/**
 * A member whose values are of a type.
 */
public interface Contact {
    Class getType();
}
