/*
 * Exposes only the node's attributes, as an AttributeMap of write nodes.
 */
package unnamed;

/**
 * A node being written, as strategies see it.
 */
public interface WriteNode {
    AttributeMap<WriteNode> getAttributes();
}
