/*
 * One method, getType, which returns the raw Class the schema describes.
 */
package unnamed;

/**
 * The schema of a class as the writer and reader walk it.
 */
public interface SchemaNode {
    Class getType();
}
