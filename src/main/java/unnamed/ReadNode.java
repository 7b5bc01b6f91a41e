/*
 * One-method interface that returns the node's attributes, typed as AttributeMap<ReadNode>.
 */
package unnamed;

/**
 * A node being read, as strategies see it.
 */
public interface ReadNode {
    AttributeMap<ReadNode> getAttributes();
}
