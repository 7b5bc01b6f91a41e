package unnamed;

/**
 * A path of child keys from the root of the realtime database's data tree.
 */
public final class NodePath {
}
