/*
 * Implementations turn an input node into an object and write an object into an output node; every
 * method may throw.
 */
package unnamed;

/**
 * Reads the value of a node and writes a value into one.
 */
public interface NodeConverter {
    Object read(InputNode node) throws Exception;

    /**
     * Reads the node into the value given, when there is one.
     */
    Object read(InputNode node, Object value) throws Exception;

    void write(OutputNode node, Object value) throws Exception;
}
