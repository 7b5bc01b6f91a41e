/*
 * Supplies only the class a value is read or written as.
 */
package unnamed;

/**
 * The declared type of a value being read or written.
 */
public interface FieldType {
    Class getType();
}
