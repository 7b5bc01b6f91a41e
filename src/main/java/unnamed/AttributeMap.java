/*
 * Generic interface whose single method returns the owning node of type T.
 */
package unnamed;

/**
 * The attributes of a node, with the node they belong to.
 */
public interface AttributeMap<T> {
    T getNode();
}
