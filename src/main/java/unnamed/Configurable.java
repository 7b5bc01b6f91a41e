/*
 * The single setValue call leaves it to implementers what the String changes.
 */
package unnamed;

/**
 * Something that takes a String value (see StringApplier).
 */
public interface Configurable {
    void setValue(String value);
}
