/*
 * Holds the object a read value goes into, readable and settable once valid.
 */
package unnamed;

/**
 * The object a value is read into: valid once known.
 */
public interface ValueInstance {
    boolean isValid();

    Object getValue() throws Exception;

    void setValue(Object value) throws Exception;
}
