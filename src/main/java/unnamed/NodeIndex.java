package unnamed;

/**
 * The order in which a query sorts the children of a node.
 */
public interface NodeIndex {
}
