/*
 * Wraps a Node reference unchanged; wrap and the constructor do the same, and getNode returns the
 * very node given.
 */
package unnamed;

import com.google.firebase.database.snapshot.Node;

/**
 * A node of the data tree as a snapshot holds it.
 */
public final class OrderedNode {
    public final Node node;

    public OrderedNode(Node node) {
        this.node = node;
    }

    public static OrderedNode wrap(Node node) {
        return new OrderedNode(node);
    }

    public Node getNode() {
        return node;
    }
}
