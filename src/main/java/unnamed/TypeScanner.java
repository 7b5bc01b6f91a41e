/*
 * A read-only view of a class for XML; getType returns the class that is described.
 */
package unnamed;

/**
 * The XML description of a class: its element name and whether it is written as plain text.
 */
public interface TypeScanner {
    /**
     * The element name the class gives itself, or null.
     */
    String getName();

    Class getType();

    boolean isPrimitive();
}
