/*
 * Pairs a database node with its key, so a child can be passed around without losing the name it
 * sits under.
 */
package unnamed;

import com.google.firebase.database.snapshot.Node;

/**
 * A child node of the data tree together with its key.
 */
public final class KeyedNode {
    public final NodeKey key;
    public final Node node;

    public KeyedNode(NodeKey key, Node node) {
        this.key = key;
        this.node = node;
    }

    public NodeKey getKey() {
        return key;
    }

    public Node getNode() {
        return node;
    }
}
